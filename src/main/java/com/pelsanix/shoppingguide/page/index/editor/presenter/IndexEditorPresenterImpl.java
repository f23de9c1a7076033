/*
 * Sets up the web view once in initWebView. After that, loadPage opens the editor address built on
 * the API base, and refreshPage reloads the current page. The chrome client drives the progress
 * bar. The web client tracks errors in failed so that the error layout, once shown by an error,
 * stays up through onPageFinished.
 */
package com.pelsanix.shoppingguide.page.index.editor.presenter;

import android.graphics.Bitmap;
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
    /**
     * True from an error until the next page start.
     */
    private boolean failed;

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
                // At 100 the bar hides; any lower value, such as 40, shows it.
                view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                failed = false;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                failed = true;
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }

            /**
             * Loaded (or failed): the refresh ends, and a page that loaded hides the error layout.
             */
            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getSwipeLayout().setRefreshing(false);
                if (!failed) {
                    view.getErrorReloadLayout().setVisibility(View.GONE);
                }
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the editor address again rather than reloading whatever page failed.
                loadPage();
            }
        });
    }

    @Override
    public void loadPage() {
        // Hidden first; onReceivedError shows it again if this load fails.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getWebView().loadUrl(ApiClient.baseUrl(ApiClient.BASE_URL) + "editor");
    }

    @Override
    public void refreshPage() {
        // Reloads the current page; onPageFinished then stops the swipe refresh spinner.
        view.getWebView().reload();
    }
}
