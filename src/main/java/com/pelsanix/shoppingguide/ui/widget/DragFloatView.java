/*
 * Takes move gestures away from its children in onInterceptTouchEvent and moves itself by
 * translation in onTouchEvent, using raw screen coordinates kept between events.
 */
package com.pelsanix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame the user can drag around its parent.
 */
public class DragFloatView extends FrameLayout {
    private float lastX;
    private float lastY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw coordinates are used because the view's own coordinates shift as it translates.
            lastX = event.getRawX();
            lastY = event.getRawY();
        }
        // Taps still reach the children; only a move is taken over.
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: a last raw x of 100 and a current one of 130 add 30 to the translation.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Updated after every event, so each move adds only the change since the previous event.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
