package com.pelsanix.shoppingguide.page.index.home.presenter;

import com.pelsanix.shoppingguide.page.index.home.IndexListViews;

/**
 * Loads a classify's goods into its page.
 */
public class CategoryPresenterImpl implements CategoryPresenter {
    private final IndexListViews view;

    public CategoryPresenterImpl(IndexListViews view) {
        this.view = view;
    }

    @Override
    public void setListPosition(int position) {
    }

    @Override
    public void prepareList() {
    }

    @Override
    public void prepareOrderBy() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
