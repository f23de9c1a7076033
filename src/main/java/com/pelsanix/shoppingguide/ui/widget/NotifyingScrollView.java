/*
 * Forwards every scroll change of a ScrollView to one optional listener, passing the view itself
 * along with the new and old x and y offsets. The listener sits in a single field, so a second
 * setter call replaces the first and null turns reporting off.
 */
package com.pelsanix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll changes.
 */
public class NotifyingScrollView extends ScrollView {
    private OnScrollChangedListener listener;

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView view, int x, int y, int oldX, int oldY);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
