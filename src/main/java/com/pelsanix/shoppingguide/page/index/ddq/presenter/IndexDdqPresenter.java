/*
 * Lets the page ask for the rounds to be loaded, or loaded again.
 */
package com.pelsanix.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {
    void loadData();
}
