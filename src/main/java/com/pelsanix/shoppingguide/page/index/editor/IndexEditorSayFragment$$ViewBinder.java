/*
 * Connects the fragment's seven bound fields to views in an inflated layout and clears them again.
 * bind looks up each id with findRequiredView, which fails if the view is absent, and then casts
 * it to the field's type. unbind sets the same seven fields back to null, so the fragment must not
 * use them between unbind and the next bind.
 */
package com.pelsanix.shoppingguide.page.index.editor;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app863741.R;

public class IndexEditorSayFragment$$ViewBinder<T extends com.pelsanix.shoppingguide.page.index.editor.IndexEditorSayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the quoted text names the target field only for error
    // messages.
    View view;
    view = finder.findRequiredView(source, R.id.gj, "field 'tvWebTitle'");
    target.tvWebTitle = finder.castView(view, R.id.gj, "field 'tvWebTitle'");
    view = finder.findRequiredView(source, R.id.se, "field 'progressBarWeb'");
    target.progressBarWeb = finder.castView(view, R.id.se, "field 'progressBarWeb'");
    view = finder.findRequiredView(source, R.id.ve, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.ve, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.ag, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind, which the fragment calls from onDestroyView.
    target.tvWebTitle = null;
    target.progressBarWeb = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
