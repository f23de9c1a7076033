package com.pelsanix.shoppingguide.page.favorite.presenter;

import com.pelsanix.shoppingguide.page.favorite.CollectView;

/**
 * Shows the user's collected goods.
 */
public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void load(int loadType) {
    }
}
