/*
 * Turns the ViewPager into a vertical pager. The page transformer cancels each page's horizontal
 * slide and moves the page vertically instead. Touch events are rescaled with x and y exchanged,
 * so the pager's horizontal drag handling reads a vertical swipe as a horizontal one.
 */
package com.pelsanix.shoppingguide.page.index.category1.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager paged vertically: each page is moved into place vertically, and touches are
 * handed to the pager with their axes swapped.
 */
public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // At position 1 on a 1080 by 1920 pager, the page gets translation (-1080, 1920).
                // This cancels the pager's own horizontal offset and places the page one height
                // below.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        // Changes the event in place: y is scaled onto the width and x onto the height, so on a
        // 1080 by 1920 view a touch at (108, 960) becomes (540, 192).
        event.setLocation(event.getY() / height * width, event.getX() / width * height);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // The second swap restores the original coordinates, because the same event goes on to the
        // children when it is not intercepted.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }
}
