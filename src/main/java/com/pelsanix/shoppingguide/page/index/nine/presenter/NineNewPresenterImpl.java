package com.pelsanix.shoppingguide.page.index.nine.presenter;

import com.pelsanix.shoppingguide.page.index.nine.NineNewView;

/**
 * Loads the 9.9 categories and their goods pages.
 */
public class NineNewPresenterImpl implements NineNewPresenter {
    private final NineNewView view;

    public NineNewPresenterImpl(NineNewView view) {
        this.view = view;
    }

    @Override
    public void requestData(int loadType) {
    }

    @Override
    public void refresh() {
    }
}
