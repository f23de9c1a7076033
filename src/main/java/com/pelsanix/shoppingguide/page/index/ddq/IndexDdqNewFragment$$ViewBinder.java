/*
 * Connects the fragment's eight view fields to the views of its inflated layout, and later lets go
 * of them. bind looks up each id in source through the finder and casts the view to the field's
 * type. unbind sets the same eight fields back to null so the fragment no longer holds its views.
 * bind must run on an inflated view before the fragment reads these fields; after unbind, every
 * getter that returns one of them gives null.
 */
package com.pelsanix.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.ui.widget.HackyViewPager;
import com.pelsanix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id, or a view of the wrong type, makes the finder throw
   * with the field's description in the message. Fields after the failing one then stay
   * unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tp, "field 'relativeTabBac'");
    target.relativeTabBac = (RelativeLayout) finder.castView(view, R.id.tp, "field 'relativeTabBac'");
    view = finder.findRequiredView(source, R.id.su, "field 'recIndicator'");
    target.recIndicator = (RecyclerIndicatorView) finder.castView(view, R.id.su, "field 'recIndicator'");
    view = finder.findRequiredView(source, R.id.a3x, "field 'viewpager'");
    target.viewpager = (HackyViewPager) finder.castView(view, R.id.a3x, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.nv, "field 'linearLoading'");
    target.linearLoading = (LinearLayout) finder.castView(view, R.id.nv, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = (ImageView) finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
    target.tvErrorReminder = (TextView) finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
    target.btnErrorReload = (Button) finder.castView(view, R.id.ag, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.ly, "field 'linearErrorReload'");
  }

  /**
   * Clears exactly the fields that bind sets, so any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.relativeTabBac = null;
    target.recIndicator = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
