/*
 * 9.9 page loading: a first load, and a refresh.
 */
package com.pelsanix.shoppingguide.page.index.nine.presenter;

public interface NineNewPresenter {
    void requestData(int loadType);

    void refresh();
}
