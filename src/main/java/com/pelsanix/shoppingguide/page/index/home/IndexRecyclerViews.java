/*
 * Declares a smaller set of accessors for a recycler page: host activity, a plain RecyclerView
 * with a grid layout manager, a swipe layout, the float button with its counters and to-top area,
 * and an empty view. Unlike IndexListViews it has no title, sort bar, loading or error views.
 */
package com.pelsanix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexRecyclerViews {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    View getEmptyView();

    GridLayoutManager getLayoutManager();

}
