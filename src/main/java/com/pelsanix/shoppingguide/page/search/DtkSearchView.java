/*
 * Exposes to the presenter the host activity and its launch intent, which carries the starting
 * keyword record. It also exposes the page's widgets: the search bar, the hot, category and
 * history tag rows with their flow layouts, the clear-history control and the related-words list.
 */
package com.pelsanix.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.pelsanix.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * What DtkSearchPresenterImpl reaches of the search page.
 */
public interface DtkSearchView {
    Activity getHostActivity();

    Intent getActivityIntent();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTvBackLayout();

    TextView getKeywordTextView();

    LinearLayout getRightIconLayout();

    /**
     * Each row layout is hidden by the presenter while its flow layout has no tags.
     */
    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getSearchWordLayout();

    /**
     * Filled with plain keyword strings, one adapter per related-words answer.
     */
    ListView getSearchWordListView();
}
