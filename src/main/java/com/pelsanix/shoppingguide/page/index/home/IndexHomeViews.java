/*
 * Declares what the home screen must expose: the category grid, the title search text, the float
 * image and drag view, a divider view, the pager, the tab layout, the error and float-close areas,
 * the host activity and a Fragment. IndexHomeFragment implements it, returning its bound or
 * inflated views.
 */
package com.pelsanix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsanix.shoppingguide.ui.widget.DragFloatView;
import com.pelsanix.shoppingguide.ui.widget.HackyViewPager;
import com.pelsanix.shoppingguide.ui.widget.MyGridView;
import com.pelsanix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeViews {
    MyGridView getGridClassify();

    TextView getTitleSearchDesc();

    ImageView getImageFloatContent();

    DragFloatView getDragFloatView();

    View getViewCutLineIndicator();

    Activity getHostActivity();

    /**
     * IndexHomeFragment returns itself here.
     */
    Fragment getParentManager();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatClose();

}
