/*
 * Contract of the app search page: wire the views, load the tags, redraw the history and run a
 * search.
 */
package com.pelsanix.shoppingguide.page.search.presenter;

import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {
    void init();

    void loadData();

    void refresh();

    void search(Goods_Search_Hot_New record);
}
