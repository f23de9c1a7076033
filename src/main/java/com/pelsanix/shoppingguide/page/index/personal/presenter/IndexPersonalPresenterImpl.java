package com.pelsanix.shoppingguide.page.index.personal.presenter;

import com.pelsanix.shoppingguide.page.index.personal.PersonalView;

/**
 * Shows the user, the saved money and the versions, and opens the personal pages.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private final PersonalView view;

    public IndexPersonalPresenterImpl(PersonalView view) {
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
    public void openTradePage(int code) {
    }

    @Override
    public void openPersonalPage(int code) {
    }

    @Override
    public void share() {
    }

    @Override
    public void updateOldVersion() {
    }

    @Override
    public void updateProVersion() {
    }
}
