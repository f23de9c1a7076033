/*
 * Fills a ScrollView's single vertical LinearLayout with TabView tabs built from a TabAdapter,
 * keeping at most one checked. setTabAdapter rebuilds all tabs and selects the first. Each tap
 * goes through setTabSelected, which unchecks the old tab, checks the new one, scrolls to it and
 * notifies the listeners. A tap on the tab that is already selected only sends a reselect.
 */
package com.pelsanix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical column of tabs from a TabAdapter; a click selects its tab and tells the listeners.
 */
public class VerticalTabLayout extends ScrollView {
    /**
     * The ScrollView's only child; it holds the tabs in adapter order, so a child index equals the
     * tab position.
     */
    private final LinearLayout container;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * The height each tab gets when setTabAdapter adds it; call setTabHeight before setTabAdapter,
     * since tabs already built keep their height.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Position of the checked tab, or -1 when none is checked.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabItemView tab, int position);

        void onTabReselected(TabItemView tab, int position);
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public int getTabCount() {
        return container.getChildCount();
    }

    public TabView getTabAt(int position) {
        // The cast needs every child to be a TabView; getChildAt gives null for a position outside
        // 0 to count minus 1.
        return (TabView) container.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void setTabAdapter(TabAdapter adapter) {
        // Clearing the old tabs and the selection first makes the later setTabSelected(0) a new
        // selection, so it fires onTabSelected rather than onTabReselected.
        container.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext()).setTitle(adapter.getTabTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        // An empty adapter leaves no tab selected, with selected at -1.
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        // A repeat tap on the checked tab changes no state and only sends onTabReselected.
        if (position == selected) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        if (selected >= 0) {
            getTabAt(selected).setChecked(false);
        }
        selected = position;
        tab.setChecked(true);
        // Scrolls so the new tab's top edge meets the column's top, as far as the scroll range
        // allows.
        smoothScrollTo(0, tab.getTop());
        // Listeners run after selected is updated, so getSelectedTabPosition inside a listener
        // already returns the new position.
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab, position);
        }
    }
}
