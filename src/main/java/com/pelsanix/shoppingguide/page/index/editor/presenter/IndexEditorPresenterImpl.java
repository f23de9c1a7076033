package com.pelsanix.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelsanix.shoppingguide.net.ApiClient;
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
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
                view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
    }

    @Override
    public void loadPage() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getWebView().loadUrl(ApiClient.baseUrl(ApiClient.BASE_URL) + "editor");
    }

    @Override
    public void refreshPage() {
        view.getWebView().reload();
        view.getSwipeLayout().setRefreshing(false);
    }
}
