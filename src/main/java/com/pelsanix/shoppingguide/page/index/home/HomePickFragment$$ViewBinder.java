/*
 * Binds each view field of a HomePickFragment to its view in the layout by resource id, and clears
 * them again on unbind. bind finds six required views in the source, casts each one to its field's
 * type and stores it on the target, and unbind sets the same six fields to null.
 */
package com.pelsanix.shoppingguide.page.index.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app863741.R;

public class HomePickFragment$$ViewBinder<T extends HomePickFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw, and a view of the wrong type makes castView
        // throw; either error names the field from the quoted string. A successful bind therefore
        // leaves no field null.
        view = (View) finder.findRequiredView(source, R.id.vh, "field 'recyclerNewsArrival'");
        target.recyclerNewsArrival = (RecyclerView) finder.castView(view, R.id.vh, "field 'recyclerNewsArrival'");
        view = (View) finder.findRequiredView(source, R.id.ve, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.ve, "field 'mSwipeToLoadLayout'");
        view = (View) finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.ag, "field 'btnErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these fields releases the destroyed view tree; they stay null until the next
        // bind.
        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
