/*
 * Drives the whole-web search bar. init wires the icon, the keyboard's search key and the keyword
 * label. Every search path ends in search(), which swaps the box for the label and starts
 * WebPageActivity with the built address. changeKeyword does exactly what search does, so a
 * handed-over keyword also opens the page.
 */
package com.pelsanix.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.page.personal.web.WebPageActivity;
import com.pelsanix.shoppingguide.page.search.AllSearchView;
import com.pelsanix.shoppingguide.util.common.KeyboardUtil;

/**
 * Searches every shop's goods. The page has no results of its own: a search shows its keyword in
 * the bar's keyword label in place of the box and opens the API server's whole-web search page of
 * the keyword; a tap on the label brings the box back.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {
    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // The icon and the keyboard's search key both run searchBox, which reads the box's text.
        SearchBox.onSearch(view.getRightIconLayout(), view.getSearchEditText(), new Runnable() {
            @Override
            public void run() {
                searchBox();
            }
        });
        view.getSearchTvBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the visibility changes; the box still holds the last keyword, set in
                // search.
                view.getSearchTvBackLayout().setVisibility(View.GONE);
                view.getSearchEditText().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void changeKeyword(Goods_Search_Hot_New record) {
        search(record);
    }

    @Override
    public void search(Goods_Search_Hot_New record) {
        view.getSearchEditText().setText(record.getName());
        view.getKeywordTextView().setText(record.getName());
        KeyboardUtil.toggleSoftInput(view.getSearchEditText(), 0);
        view.getSearchEditText().setVisibility(View.GONE);
        view.getSearchTvBackLayout().setVisibility(View.VISIBLE);
        Activity activity = view.getHostActivity();
        // Example: the keyword "red tea" is encoded by Uri.encode as "red%20tea", giving the
        // baseUrl result followed by "search?keyword=red%20tea".
        activity.startActivity(new Intent(activity, WebPageActivity.class).putExtra("url",
                ApiClient.baseUrl(ApiClient.BASE_URL) + "search?keyword=" + Uri.encode(record.getName())));
    }

    private void searchBox() {
        // Input that is blank after trimming does nothing here; unlike the app search, there is no
        // hint to fall back on.
        String text = view.getSearchEditText().getText().toString().trim();
        if (text.length() > 0) {
            search(SearchBox.record(text));
        }
    }
}
