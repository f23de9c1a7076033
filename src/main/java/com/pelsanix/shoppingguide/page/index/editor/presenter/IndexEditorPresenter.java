/*
 * The three calls a page makes to its web view presenter: initWebView once, then loadPage and
 * refreshPage.
 */
package com.pelsanix.shoppingguide.page.index.editor.presenter;

public interface IndexEditorPresenter {
    void initWebView();

    void loadPage();

    void refreshPage();
}
