/*
 * Builds one text tab per page of a ViewPager inside a horizontal strip and keeps the tabs and the
 * pager in step both ways. setViewPager rebuilds the strip from the pager's adapter, wires each
 * tab's click to setCurrentItem and attaches a page listener. The pager's page selection then
 * calls select, which styles every tab by whether it is the chosen one and smooth-scrolls so that
 * the tab's left edge plus scrollOffset becomes the scroll position. Text sizes and the offset are
 * read at select time, so set them before setViewPager for the first styling to use them.
 */
package com.pelsanix.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app863741.R;

/**
 * A horizontally scrolling row of the pager's page titles: a click on a title selects its page,
 * and a selected page lights its title and scrolls it into view.
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * The only child of this scroll view; it holds the tabs in page order, so a child's index
     * equals its page index.
     */
    private final LinearLayout strip;
    private float selectedTextSize = 14f;
    private float normalTextSize = 14f;
    /**
     * Added to the selected tab's left edge when scrolling; for example, a tab at 300px with
     * offset -100 scrolls to 200, which leaves 100px of space before the tab.
     */
    private int scrollOffset;
    /**
     * Kept as one field so setViewPager can remove this same instance before adding it again.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selectedSize, float normalSize) {
        selectedTextSize = selectedSize;
        normalTextSize = normalSize;
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    public TextView getTabAt(int position) {
        return (TextView) strip.getChildAt(position);
    }

    public void setViewPager(final ViewPager viewPager) {
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 10dp is converted to pixels; at density 2.0 this gives 20px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // bound again when the pages change: one listener per pager
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // Styles the tab of the page that is already current, because onPageSelected fires only on
        // later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = getTabAt(i);
            tab.setSelected(i == position);
            tab.setTextSize(i == position ? selectedTextSize : normalTextSize);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.bd : R.color.ab));
        }
        // getChildAt returns null for a position outside the strip, for example when the pager has
        // no pages, and the scroll is skipped then.
        View selected = strip.getChildAt(position);
        if (selected != null) {
            smoothScrollTo(selected.getLeft() + scrollOffset, 0);
        }
    }
}
