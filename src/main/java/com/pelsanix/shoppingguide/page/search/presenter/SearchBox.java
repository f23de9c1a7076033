/*
 * Shared helpers that both presenters call: onSearch binds the icon and the keyboard to one
 * Runnable in init, and record wraps a keyword for their search paths.
 */
package com.pelsanix.shoppingguide.page.search.presenter;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * What both search pages share: the box's search triggers and the record of a typed keyword.
 */
class SearchBox {
    /**
     * Runs the search on a click of the search icon or on the keyboard's search key.
     */
    static void onSearch(View icon, TextView box, final Runnable search) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.run();
            }
        });
        box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled here; other actions return false, so the box's
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search.run();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The record of a keyword to search at once (act 1).
     */
    static Goods_Search_Hot_New record(String keyword) {
        Goods_Search_Hot_New record = new Goods_Search_Hot_New();
        record.setName(keyword);
        // Name and describe both hold the keyword, so either field reads the same word.
        record.setDescribe(keyword);
        // act 1 is the value DtkSearchPresenterImpl.init checks to search at once.
        record.setAct(1);
        return record;
    }
}
