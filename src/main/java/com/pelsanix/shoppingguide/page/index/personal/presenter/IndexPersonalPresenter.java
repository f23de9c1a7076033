/*
 * The personal page's actions: user and version loading, coded page openings, sharing and updates.
 */
package com.pelsanix.shoppingguide.page.index.personal.presenter;

public interface IndexPersonalPresenter {
    void init();

    void loadData();

    void refresh();

    void openTradePage(int code);

    void openPersonalPage(int code);

    void share();

    void updateOldVersion();

    void updateProVersion();
}
