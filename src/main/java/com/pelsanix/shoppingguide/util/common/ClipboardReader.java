/*
 * Stores the application context passed to init in a static field and reads the text of the first
 * clip item from the system clipboard through it. init must run before getText, because getText
 * has no other context to use.
 */
package com.pelsanix.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the clipboard's text through the context given to init.
 */
public class ClipboardReader {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getText() {
        ClipboardManager manager = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        // No clip, an empty clip or a first item without text all return an empty string, so
        // callers never get null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}
