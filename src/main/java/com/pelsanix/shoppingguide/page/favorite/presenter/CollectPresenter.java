/*
 * Contract the favourites page drives: call start once to wire the page, then call load for each
 * fetch.
 */
package com.pelsanix.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {
    void start();

    void load(int loadType);
}
