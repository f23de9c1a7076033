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
    private final DtkSearchFragment dtkSearch = DtkSearchFragment.newInstance("dtk");
    private final AllSearchFragment allSearch = AllSearchFragment.newInstance("all");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClipboardReader.init(this);
        setContentView(R.layout.activity_search);
        getSupportFragmentManager().beginTransaction().add(R.id.search_content, dtkSearch).commit();
        findViewById(R.id.search_tab_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(dtkSearch, allSearch);
                dtkSearch.setKeyword(allSearch.getKeyword());
            }
        });
        findViewById(R.id.search_tab_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(allSearch, dtkSearch);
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
            transaction.add(R.id.search_content, shown);
        }
        transaction.commitNow();
    }
}
