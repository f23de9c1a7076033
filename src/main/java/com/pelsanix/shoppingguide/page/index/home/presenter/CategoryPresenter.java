/*
 * The calls a classify's goods page makes: list and order setup, loading, and position restore.
 */
package com.pelsanix.shoppingguide.page.index.home.presenter;

public interface CategoryPresenter {
    void setListPosition(int position);

    void prepareList();

    void prepareOrderBy();

    void loadData(int loadType);
}
