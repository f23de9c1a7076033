/*
 * Interface through which CollectPresenterImpl reaches the favourites page. It has one getter per
 * widget the presenter shows, hides or wires, plus the activity for context and navigation, and
 * the CompositeSubscription that holds the presenter's requests so they can be cancelled together.
 */
package com.pelsanix.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import rx.subscriptions.CompositeSubscription;

/**
 * What CollectPresenterImpl reaches of the favourites page.
 */
public interface CollectView {
    CheckBox getCheckboxCollectAll();

    TextView getTvCollectAllRemind();

    LinearLayout getLinearCollectDelete();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearCollectManage();

    LinearLayout getLinearErrorReload();

    TextView getTvCollectManage();

    Button getBtnErrorReload();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearLoading();

    LinearLayout getLinearInvalidCbx();

    TextView getTvLoadingMessage();

    TextView getTvCollectInvalidNum();

    LinearLayout getLinearNotLogin();

    LinearLayout getLinearAllBase();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    Activity getCurrentActivity();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllCbx();

    /**
     * Every request the presenter starts is added here; once it is unsubscribed, pending answers
     * no longer reach the views.
     */
    CompositeSubscription getCompositeSubscription();
}
