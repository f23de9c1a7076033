/*
 * Binds the fragment's search bar, loading panel, category container and error-reload widgets to
 * its fields, and clears them again on unbind.
 */
package com.pelsanix.shoppingguide.page.index.category1;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app863741.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id in source and cast to the field's type; the quoted text names
     * the field in the error thrown when the id is absent, so layout and fields must stay in step.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ql, "field 'linearSearchKeywordBac'");
        target.linearSearchKeywordBac =
                finder.castView(view, R.id.ql, "field 'linearSearchKeywordBac'");
        view = finder.findRequiredView(source, R.id.a1n, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.a1n, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.nv, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nv, "field 'linearLoading'"
        );
        view = finder.findRequiredView(source, R.id.le, "field 'linearCategoryBase'");
        target.linearCategoryBase = finder.castView(view, R.id.le, "field 'linearCategoryBase'");
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ag, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    }

    /**
     * Drops all eight view references set in bind, so the fragment holds no views once its view is
     * gone.
     */
    @Override public void unbind(T target) {
        target.linearSearchKeywordBac = null;
        target.tvSearch = null;
        target.linearLoading = null;
        target.linearCategoryBase = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
