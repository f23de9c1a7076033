/*
 * Serves the TabAdapter that VerticalTabLayout.setTabAdapter reads. It gives one tab per list
 * entry, titled from that entry, with no badge, and level 1 and span 1 at every position.
 */
package com.pelsanix.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.pelsanix.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.pelsanix.shoppingguide.page.index.category1.widget.verticaltablayout.TabAdapter;
import com.pelsanix.shoppingguide.page.index.category1.widget.verticaltablayout.TabModels;

import java.util.List;

/**
 * One tab per top category, titled with its name.
 */
public class CategoryLevel1TabAdapter implements TabAdapter {
    /**
     * The caller's own list, read by getCount and getTabTitle; the tab column reads it only while
     * setTabAdapter builds the tabs.
     */
    private final List<CategoryLevel1> categories;

    public CategoryLevel1TabAdapter(Context context, List<CategoryLevel1> categories) {
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public TabModels.TabTitle getTabTitle(int position) {
        return new TabModels.TabTitle(categories.get(position).getTitle());
    }

    @Override
    public TabModels.TabBadge getTabBadge(int position) {
        // A badge number of 0 means no badge for every tab.
        return new TabModels.TabBadge(0);
    }

    @Override
    public int getTabLevel(int position) {
        return 1;
    }

    @Override
    public int getItemSpan(int position) {
        return 1;
    }
}
