/*
 * Contract of the whole-web search page: wire the bar, take a handed-over keyword and run a
 * search.
 */
package com.pelsanix.shoppingguide.page.search.presenter;

import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;

public interface AllSearchPresenter {
    void init();

    void changeKeyword(Goods_Search_Hot_New record);

    void search(Goods_Search_Hot_New record);
}
