package com.pelsanix.shoppingguide.page.search.presenter;

import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.page.search.DtkSearchView;

/**
 * Searches the app's goods.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void search(Goods_Search_Hot_New record) {
    }
}
