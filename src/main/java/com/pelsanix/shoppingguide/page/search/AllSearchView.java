/*
 * Lets the presenter reach the host activity and the search bar's widgets: the edit box, the
 * layout holding the keyword label, the label itself and the search icon.
 */
package com.pelsanix.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pelsanix.shoppingguide.ui.widget.CleanableEditText;

/**
 * What AllSearchPresenterImpl reaches of the whole-web search page.
 */
public interface AllSearchView {
    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTvBackLayout();

    TextView getKeywordTextView();

    LinearLayout getRightIconLayout();
}
