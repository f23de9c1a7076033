package com.pelsanix.shoppingguide.page.index.editor.presenter;

import com.pelsanix.shoppingguide.page.index.editor.IndexEditorView;

/**
 * Shows the editor's page in the web view.
 */
public class IndexEditorPresenterImpl implements IndexEditorPresenter {
    private final IndexEditorView view;

    public IndexEditorPresenterImpl(IndexEditorView view) {
        this.view = view;
    }

    @Override
    public void initWebView() {
    }

    @Override
    public void loadPage() {
    }

    @Override
    public void refreshPage() {
    }
}
