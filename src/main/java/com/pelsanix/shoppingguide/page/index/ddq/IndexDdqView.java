/*
 * Lists what IndexDdqPresenterImpl needs from the page: the loading and error layouts with the
 * reload button, the tab background, the pager with the child fragment manager that feeds it, the
 * round indicator, and the host activity used for request parameters.
 */
package com.pelsanix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.pelsanix.shoppingguide.ui.widget.HackyViewPager;
import com.pelsanix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * What IndexDdqPresenterImpl reaches of the flash-sale page.
 */
public interface IndexDdqView {
    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    RelativeLayout getTabBackground();

    HackyViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager getChildManager();

    RecyclerIndicatorView getRecIndicator();

    LinearLayout getLinearLoading();
}
