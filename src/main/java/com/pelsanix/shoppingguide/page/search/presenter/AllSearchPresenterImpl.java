package com.pelsanix.shoppingguide.page.search.presenter;

import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.page.search.AllSearchView;

/**
 * Searches every shop's goods.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {
    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void changeKeyword(Goods_Search_Hot_New record) {
    }

    @Override
    public void search(Goods_Search_Hot_New record) {
    }
}
