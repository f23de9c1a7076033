/*
 * Hosts seven page fragments in one container behind a bottom bar built from a string array.
 * onCreate records the push classify, makes the pages, swaps in any the fragment manager restored
 * under the tags "page0" to "page6", then shows the saved tab or tab 0. selectTab hides the
 * current page and shows or adds the chosen one in a single transaction committed at once, then
 * redraws the bar. onKeyDown offers the key to the shown page's static handler before the default
 * handling.
 */
package com.pelsanix.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.cache.classify.CurrentCidStore;
import com.pelsanix.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.pelsanix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.pelsanix.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.pelsanix.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.pelsanix.shoppingguide.page.index.home.IndexHomeFragment;
import com.pelsanix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.pelsanix.shoppingguide.page.index.personal.IndexPersonalFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: the seven index pages behind a bottom bar of tabs. A tab shows its page and hides
 * the others; the back key goes to the shown page's key handler first. Recreated, it keeps its
 * restored pages and shown tab. Launched by a push with the extra "push_cid", it keeps that
 * classify for the home page to open.
 */
public class IndexActivity extends AppCompatActivity {
    /**
     * Static and public, so other classes can read it; it is reset on every onCreate and is true
     * only when the launching intent carried "push_cid".
     */
    public static boolean fromPush = false;
    /**
     * Indexed by tab in the order onCreate fills it; the case numbers in onKeyDown follow the same
     * order.
     */
    private final Fragment[] pages = new Fragment[7];
    private final List<String> tabTitles = new ArrayList<>();
    private LinearLayout tabBar;
    /**
     * -1 means no page is shown yet, so selectTab skips the hide.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabBar = (LinearLayout) findViewById(R.id.index_tab_bar);
        String pushCid = getIntent().getStringExtra("push_cid");
        // A null extra marks an ordinary launch, and the stored cid is then left as it was.
        fromPush = pushCid != null;
        if (fromPush) {
            CurrentCidStore.setCid(pushCid);
        }
        // Fresh pages are always created, then replaced by any restored ones in the loop below.
        pages[0] = IndexHomeFragment.newInstance("home");
        pages[1] = IndexCategoryPro1Fg.newInstance();
        pages[2] = IndexNineNewFragment.newInstance("nine");
        pages[3] = IndexDdqNewFragment.newInstance("ddq");
        pages[4] = new IndexEditorSayFragment();
        pages[5] = IndexCollectFragment.newInstance("collect");
        pages[6] = IndexPersonalFragment.newInstance("personal");
        // recreated, the fragment manager has restored the pages it held and the shown tab
        for (int i = 0; i < pages.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("page" + i);
            // Using the restored fragment keeps a second copy from being added under the same tag;
            // the fresh instance is dropped.
            pages[i] = restored == null ? pages[i] : restored;
        }
        // Bundle.getInt gives 0 for a missing key, and a saved -1 from a state before any tab was
        // shown ends at tab 0 through Math.max below.
        currentTab = savedInstanceState == null ? -1 : savedInstanceState.getInt("tab");
        // The titles must load before selectTab, because its refreshIndexViews draws from them.
        refreshIndexData();
        // With a restored tab 2, currentTab is already 2, so selectTab(2) hides pages[2] and shows
        // it again in the same transaction, leaving it shown.
        selectTab(Math.max(currentTab, 0));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", currentTab);
    }

    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(pages[currentTab]);
        }
        // A page is added only on its first selection and kept afterwards, so its views and state
        // persist while it is hidden.
        if (pages[index].isAdded()) {
            transaction.show(pages[index]);
        } else {
            // The tag lets onCreate find this page again after the activity is recreated.
            transaction.add(R.id.index_content, pages[index], "page" + index);
        }
        // commitNow applies the change synchronously, so isAdded is already true on the next
        // selectTab.
        transaction.commitNow();
        // Set after the commit because refreshIndexViews reads it to light the tab.
        currentTab = index;
        refreshIndexViews();
    }

    /**
     * Returns the instance held in pages, which after recreation is the restored fragment.
     */
    public Fragment getPage(int index) {
        return pages[index];
    }

    /**
     * Reloads the bottom bar's titles.
     */
    public void refreshIndexData() {
        // Cleared first so that a repeated call does not append duplicate titles.
        tabTitles.clear();
        tabTitles.addAll(Arrays.asList(getResources().getStringArray(R.array.index_tab_titles)));
    }

    /**
     * Redraws the bottom bar from its titles, lighting the shown tab.
     */
    public void refreshIndexViews() {
        // Every tab view is rebuilt on each call, new listeners included; weight 1 on a width of 0
        // gives each tab an equal share.
        tabBar.removeAllViews();
        for (int i = 0; i < tabTitles.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(tabTitles.get(i));
            tab.setGravity(Gravity.CENTER);
            // R.color.bd for the shown tab, R.color.ab for the others.
            tab.setTextColor(ContextCompat.getColor(this, i == currentTab ? R.color.bd : R.color.ab));
            // Copied to a final local so the anonymous listener can use it.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A handler's true means it took the key; tabs 4 and 5 have no handler and fall to the
        // default.
        boolean consumed;
        switch (currentTab) {
            case 0:
                consumed = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                consumed = IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
                break;
            case 2:
                consumed = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                consumed = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 6:
                consumed = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                consumed = false;
        }
        // Through ||, super.onKeyDown runs only when the page's handler did not take the key.
        return consumed || super.onKeyDown(keyCode, event);
    }
}
