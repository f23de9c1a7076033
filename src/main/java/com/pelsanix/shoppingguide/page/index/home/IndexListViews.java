/*
 * Declares what a goods-list page must expose: its host activity, a recycler view with its grid
 * layout manager, a swipe refresh and load layout, the float button with its current and total
 * counters and to-top area, error, loading and empty views, a sort bar, a reload button and a page
 * title.
 */
package com.pelsanix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelsanix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.pelsanix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexListViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getPageTitle();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getEmptyView();

}
