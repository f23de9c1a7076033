/*
 * Binds each view field of a HomeCategoryFragment to its view in a layout by resource id, and
 * releases those references again. bind looks up eight required views in the given source, casts
 * each one to its field's type and stores it on the target. unbind sets the same eight fields back
 * to null. The quoted field names are the description used in the error raised when a view is
 * missing or has the wrong type.
 */
package com.pelsanix.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.pelsanix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class HomeCategoryFragment$$ViewBinder<T extends HomeCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and castView
        // checks the view's type, so once bind returns every field is non-null.
        view = (View) finder.findRequiredView(source, R.id.vh, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView(view, R.id.vh, "field 'recyclerGoodsList'");
        view = (View) finder.findRequiredView(source, R.id.ve, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.ve, "field 'mSwipeToLoadLayout'");
        view = (View) finder.findRequiredView(source, R.id.rz, "field 'orderView'");
        target.orderView = (GoodsListOrderByView) finder.castView(view, R.id.rz, "field 'orderView'");
        view = (View) finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.ag, "field 'btnErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.ly, "field 'linearErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.nv, "field 'linearLoading'");
        target.linearLoading = (LinearLayout) finder.castView(view, R.id.nv, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's hold on the destroyed view tree; until the next
        // bind, any use of these fields meets null.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.orderView = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}
