package com.pelsanix.shoppingguide.page.index.ddq.presenter;

import com.pelsanix.shoppingguide.page.index.ddq.IndexDdqView;

/**
 * Loads the flash-sale rounds and their goods pages.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
