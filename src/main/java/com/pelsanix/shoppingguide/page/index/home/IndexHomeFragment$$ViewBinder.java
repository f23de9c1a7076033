/*
 * Fills the fragment's annotated view fields from its layout and clears them again. bind looks up
 * each id in the source view, requiring it to exist, and casts the view to the field's type before
 * assigning it to the target. unbind sets the same sixteen fields back to null. ButterKnife.bind
 * in the fragment's onCreateView drives bind and ButterKnife.unbind in onDestroyView drives
 * unbind, so the fields are only usable between those two calls.
 */
package com.pelsanix.shoppingguide.page.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app863741.R;

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a description of its field, so a missing id or a wrong view type fails
     * with a message naming that field, and one missing view stops the rest of the binding.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ql, "field 'linearTitleSearchBac'");
        target.linearTitleSearchBac = finder.castView(view, R.id.ql, "field 'linearTitleSearchBac'");
        view = finder.findRequiredView(source, R.id.a1n, "field 'tvTitleSearchDesc'");
        target.tvTitleSearchDesc = finder.castView(view, R.id.a1n, "field 'tvTitleSearchDesc'");
        view = finder.findRequiredView(source, R.id.qi, "field 'linearTitleFoot'");
        target.linearTitleFoot = finder.castView(view, R.id.qi, "field 'linearTitleFoot'");
        view = finder.findRequiredView(source, R.id.qu, "field 'linearTodayDeploy'");
        target.linearTodayDeploy = finder.castView(view, R.id.qu, "field 'linearTodayDeploy'");
        view = finder.findRequiredView(source, R.id.vi, "field 'tab'");
        target.tab = finder.castView(view, R.id.vi, "field 'tab'");
        view = finder.findRequiredView(source, R.id.qd, "field 'linearTab'");
        target.linearTab = finder.castView(view, R.id.qd, "field 'linearTab'");
        view = finder.findRequiredView(source, R.id.qe, "field 'linear_tab_pick'");
        target.linear_tab_pick = finder.castView(view, R.id.qe, "field 'linear_tab_pick'");
        view = finder.findRequiredView(source, R.id.a28, "field 'tv_tab_pick'");
        target.tv_tab_pick = finder.castView(view, R.id.a28, "field 'tv_tab_pick'");
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ag, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.c9, "field 'dragFloatViewBase'");
        target.dragFloatViewBase = finder.castView(view, R.id.c9, "field 'dragFloatViewBase'");
        view = finder.findRequiredView(source, R.id.m4, "field 'linearFloatClose'");
        target.linearFloatClose = finder.castView(view, R.id.m4, "field 'linearFloatClose'");
        view = finder.findRequiredView(source, R.id.ei, "field 'imageFloatContent'");
        target.imageFloatContent = finder.castView(view, R.id.ei, "field 'imageFloatContent'");
        // viewCutLineIndicator is declared as a plain View, so the found view is assigned without
        // a cast.
        view = finder.findRequiredView(source, R.id.a3h, "field 'viewCutLineIndicator'");
        target.viewCutLineIndicator = view;
    }

    /**
     * Nulling every bound field drops the fragment's references to the destroyed view tree; this
     * list has to stay in step with the fields set in bind.
     */
    @Override public void unbind(T target) {
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc = null;
        target.linearTitleFoot = null;
        target.linearTodayDeploy = null;
        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
    }
}
