/*
 * Robolectric tests for the web page on tab 4 of the index activity. They check the loaded URL and
 * that JavaScript is enabled, and they fetch the same URL directly to check its HTML. They call
 * the WebView's chrome and view clients by hand through its shadow to check the progress bar,
 * pull-to-refresh and error handling. Finally they check that opening the tab a second time leaves
 * the first screen's refresh bound to its own WebView.
 */
package com.pelsanix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorPageTest {
    private View openEditorTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(4).performClick();
        return activity.getPage(4).getView();
    }

    @Test
    public void tabLoadsEditorPageAndRefreshReloads() throws Exception {
        String url = TestUtil.server().baseUrl() + "editor";
        View page = openEditorTab();
        WebView web = (WebView) page.findViewById(R.id.vh);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The \A delimiter makes Scanner return the whole stream as one token.
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The html is passed as the failure message, so a mismatch shows what was served.
        assertTrue(html, html.contains("冰丝防晒连衣裙") && html.contains("防晒又凉快，夏天必备"));

        ProgressBar bar = (ProgressBar) page.findViewById(R.id.se);
        // The shadow returns the chrome client that the page set, so progress can be fed without
        // loading anything: at 40 the bar must show 40, and at 100 it must be hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertTrue(bar.getProgress() == 40 && bar.isShown());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(bar.isShown());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.ve);
        // Starting a refresh must reload the WebView exactly once, and onPageFinished must then
        // end the refresh.
        swipe.setRefreshing(true);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void pageErrorShowsReloadAndReloadLoadsAgain() throws Exception {
        TestUtil.breakServer();
        View page = openEditorTab();
        WebView web = (WebView) page.findViewById(R.id.vh);
        // An error reported for the last loaded URL must show R.id.ly.
        shadowOf(web).getWebViewClient().onReceivedError(web, -6, "refused", shadowOf(web).getLastLoadedUrl());
        View error = page.findViewById(R.id.ly);
        assertTrue(error.isShown());

        String url = TestUtil.server().baseUrl() + "editor";
        // Clicking R.id.ag must load the editor URL again and hide R.id.ly.
        page.findViewById(R.id.ag).performClick();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertFalse(error.isShown());
    }

    @Test
    public void eachOfTwoScreensRefreshesItsOwnPage() throws Exception {
        TestUtil.server();
        View first = openEditorTab();
        // A second activity is opened with the same tab; the refresh of the first page's layout
        // must still reach the first page's own WebView.
        openEditorTab();
        ((SwipeToLoadLayout) first.findViewById(R.id.ve)).setRefreshing(true);
        assertEquals(1, shadowOf((WebView) first.findViewById(R.id.vh)).getReloadInvocations());
    }
}
