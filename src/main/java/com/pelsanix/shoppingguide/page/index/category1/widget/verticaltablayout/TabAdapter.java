/*
 * Describes each tab of a vertical tab layout by position: how many tabs, and each tab's title,
 * badge, level and span.
 */
package com.pelsanix.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabAdapter {

    int getCount();

    TabModels.TabTitle getTabTitle(int position);

    TabModels.TabBadge getTabBadge(int position);

    int getTabLevel(int position);

    int getItemSpan(int position);
}
