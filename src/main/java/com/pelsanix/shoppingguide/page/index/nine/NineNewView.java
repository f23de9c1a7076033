/*
 * The 9.9 page's views and context that the presenter drives: pager and tab strip, navigation
 * grid, and the refresh, loading and error layouts.
 */
package com.pelsanix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelsanix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * What NineNewPresenterImpl reaches of the 9.9 page.
 */
public interface NineNewView {
    RecyclerView getRecyclerNavigation();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    LinearLayout getErrorReloadLayout();

    /**
     * Context for requests, the navigation grid and its item views.
     */
    Activity getHostActivity();

    /**
     * Backs the category pages' FragmentStatePagerAdapter.
     */
    FragmentManager getPagerFragmentManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    /**
     * Gets its retry listener after each failed load.
     */
    Button getBtnErrorReload();
}
