package com.pelsanix.shoppingguide.page.index.home.presenter;

import com.pelsanix.shoppingguide.page.index.home.IndexRecyclerViews;

/**
 * Loads the pick goods into the pick page.
 */
public class PickPresenterImpl implements PickPresenter {
    private final IndexRecyclerViews view;

    public PickPresenterImpl(IndexRecyclerViews view) {
        this.view = view;
    }

    @Override
    public void setListPosition(int position) {
    }

    @Override
    public void loadData() {
    }
}
