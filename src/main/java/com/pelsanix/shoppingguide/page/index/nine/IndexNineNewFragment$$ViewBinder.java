/*
 * Connects IndexNineNewFragment's eight view fields to views found by resource id, and disconnects
 * them again. bind looks up each required view in source through ButterKnife's Finder, casts it to
 * the field's type and assigns it. unbind sets the same eight fields back to null.
 * ButterKnife.unbind on the fragment, called from its onDestroyView, reaches unbind.
 */
package com.pelsanix.shoppingguide.page.index.nine;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app863741.R;

/**
 * Has to be in the fragment's package because the fields it writes are package-private.
 */
public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an exception when the id is missing from source, and the
        // quoted field name appears in that error. castView also fails if the view's class does
        // not match the field's type, so a layout change can break binding at this point.
        target.recyclerNineNewNavigation = finder.castView((View) finder.findRequiredView(source, R.id.recycler_nine_new_navigation, "field 'recyclerNineNewNavigation'"), R.id.recycler_nine_new_navigation, "field 'recyclerNineNewNavigation'");
        target.indicatorBase = finder.castView((View) finder.findRequiredView(source, R.id.indicator_base, "field 'indicatorBase'"), R.id.indicator_base, "field 'indicatorBase'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.linearLoading = finder.castView((View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.imageErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set, so any field added to bind also has to be added
        // here.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
