/*
 * Wraps AlertDialog.Builder in a nested builder that offers only a message and a positive and a
 * negative button, each with its own click listener. Every setter passes straight through to the
 * wrapped builder, so the caller sets what it needs and then calls create for the dialog; create
 * only builds it and does not show it.
 */
package com.pelsanix.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with a confirm and a cancel button.
 */
public class ConfirmDialog {
    public static class ConfirmDialogBuilder {
        private final AlertDialog.Builder builder;

        public ConfirmDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public void setMessage(CharSequence message) {
            builder.setMessage(message);
        }

        public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
        }

        public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
        }

        public AlertDialog create() {
            return builder.create();
        }
    }
}
