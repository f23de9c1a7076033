/*
 * Pick page actions: loading goods and reacting to the list position.
 */
package com.pelsanix.shoppingguide.page.index.home.presenter;

public interface PickPresenter {
    void setListPosition(int position);

    void loadData();
}
