/*
 * Lists the widgets and host activity that a presenter needs from the page's view. With these it
 * can drive the web view, progress bar, refresh and error-reload UI without depending on the
 * fragment type.
 */
package com.pelsanix.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface IndexEditorView {

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorReloadLayout();

    AdvancedWebView getWebView();

    Activity getHostActivity();

    ProgressBar getProgressBar();

    Button getReloadButton();

}
