/*
 * Keeps a right compound drawable in step with the text through a watcher, and treats an ACTION_UP
 * inside the right padding area as a tap on that drawable.
 */
package com.pelsanix.shoppingguide.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app863741.R;

/**
 * An edit box showing a clear control at its right end while it holds text; a tap on the control
 * empties the box.
 */
public class CleanableEditText extends EditText {
    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The drawable is set only while there is text, and 0 removes it, so the null
                // check in onTouchEvent matches an empty box.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, s.length() > 0 ? R.drawable.placeholder_error : 0, 0);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the drawable. For example, a width of 600 with a total
        // right padding of 80 clears the box on a release with x above 520.
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // setText fires the watcher above, which removes the drawable again.
            setText("");
            // Handled here, so the edit text's own touch handling does not run for this tap.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
