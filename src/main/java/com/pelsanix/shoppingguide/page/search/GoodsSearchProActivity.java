/*
 * Hosts two search fragments in one container and switches between them with hide and show
 * transactions, so each keeps its state. The app page is added when the screen is first created.
 * The whole-web page is added only on the first switch to it. After recreation the fragment
 * manager restores the pages, so the fields are pointed at the restored instances by tag. Each
 * switch copies the keyword from the page being left into the page being shown.
 */
package com.pelsanix.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.util.common.ClipboardReader;

/**
 * The search screen: the app's search and, behind the second tab, the whole-web search; a tab
 * switch hands the box's keyword to the page shown. The pages read the keyword record under
 * "intent_search_data_from" from the intent. Back closes the screen.
 */
public class GoodsSearchProActivity extends AppCompatActivity {
    /**
     * Fresh instances are built with the activity; onCreate replaces them with the restored ones
     * after recreation.
     */
    private DtkSearchFragment dtkSearch = DtkSearchFragment.newInstance("dtk");
    private AllSearchFragment allSearch = AllSearchFragment.newInstance("all");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClipboardReader.init(this);
        setContentView(R.layout.activity_search);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.search_content, dtkSearch, "dtk").commit();
        } else {
            // recreated: the restored pages, the whole-web one if it had been added
            dtkSearch = (DtkSearchFragment) getSupportFragmentManager().findFragmentByTag("dtk");
            Fragment all = getSupportFragmentManager().findFragmentByTag("all");
            allSearch = all == null ? allSearch : (AllSearchFragment) all;
        }
        findViewById(R.id.search_tab_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(dtkSearch, allSearch);
                // showPage commits with commitNow, so the shown page is already added when it
                // receives the keyword.
                dtkSearch.setKeyword(allSearch.getKeyword());
            }
        });
        findViewById(R.id.search_tab_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(allSearch, dtkSearch);
                // On the first switch the whole-web page has just been added by showPage, and it
                // gets the keyword right away.
                allSearch.setKeyword(dtkSearch.getKeyword());
            }
        });
    }

    private void showPage(Fragment shown, Fragment hidden) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (hidden.isAdded()) {
            transaction.hide(hidden);
        }
        if (shown.isAdded()) {
            transaction.show(shown);
        } else {
            // only the whole-web page is added here; the app's page is added in onCreate
            transaction.add(R.id.search_content, shown, "all");
        }
        // commitNow applies the transaction at once, so isAdded reflects it before the keyword
        // hand-off and before the next tap.
        transaction.commitNow();
    }
}
