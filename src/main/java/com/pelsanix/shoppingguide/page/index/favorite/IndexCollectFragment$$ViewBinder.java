/*
 * Connects the favorites fragment's view fields to the views inside an inflated layout, and later
 * detaches them. bind looks up each id in the source and casts the view to the field's declared
 * type, taking the fields in their declaration order. unbind sets the same 34 fields back to null.
 * ButterKnife must call bind after the layout exists and before the fragment reads any field. It
 * must call unbind once those views are no longer used.
 */
package com.pelsanix.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app863741.R;

/**
 * The bound T is the fragment class itself. Its fields have package access, so this class, in the
 * same package, can assign them directly.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It holds a view only between its find and cast
        // calls, so no view outlives this method through it.
        View view;
        view = finder.findRequiredView(source, R.id.xz, "field 'tvGoodsListTitle'");
        // castView converts the found view to the type of the field it is assigned to. A view of
        // the wrong class fails here, and the error carries the same description as the lookup.
        target.tvGoodsListTitle = finder.castView(view, R.id.xz, "field 'tvGoodsListTitle'");
        view = finder.findRequiredView(source, R.id.ns, "field 'linearRightBack'");
        target.linearRightBack = finder.castView(view, R.id.ns, "field 'linearRightBack'");
        view = finder.findRequiredView(source, R.id.lj, "field 'linear_collect_manage'");
        target.linear_collect_manage = finder.castView(view, R.id.lj, "field 'linear_collect_manage'");
        view = finder.findRequiredView(source, R.id.ws, "field 'tv_collect_manage'");
        target.tv_collect_manage = finder.castView(view, R.id.ws, "field 'tv_collect_manage'");
        // The invalid-items group is a container, a checkbox wrapper, a checkbox, a reminder text,
        // and a count between two bracket texts. The presenter reaches these through the
        // fragment's getters.
        view = finder.findRequiredView(source, R.id.nb, "field 'linear_invalid_base'");
        target.linear_invalid_base = finder.castView(view, R.id.nb, "field 'linear_invalid_base'");
        view = finder.findRequiredView(source, R.id.nc, "field 'linear_invalid_cbx'");
        target.linear_invalid_cbx = finder.castView(view, R.id.nc, "field 'linear_invalid_cbx'");
        view = finder.findRequiredView(source, R.id.aw, "field 'checkbox_collect_invalid'");
        target.checkbox_collect_invalid = finder.castView(view, R.id.aw, "field 'checkbox_collect_invalid'");
        view = finder.findRequiredView(source, R.id.wr, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_remind = finder.castView(view, R.id.wr, "field 'tv_collect_invalid_remind'");
        view = finder.findRequiredView(source, R.id.wo, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.wo, "field 'tv_collect_invalid_bracket1'");
        view = finder.findRequiredView(source, R.id.wq, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_num = finder.castView(view, R.id.wq, "field 'tv_collect_invalid_num'");
        view = finder.findRequiredView(source, R.id.wp, "field 'tv_collect_invalid_bracket2'");
        target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.wp, "field 'tv_collect_invalid_bracket2'");
        // The all-items group repeats that structure with its own container, wrapper, checkbox,
        // reminder, count and brackets.
        view = finder.findRequiredView(source, R.id.l9, "field 'linear_all_base'");
        target.linear_all_base = finder.castView(view, R.id.l9, "field 'linear_all_base'");
        view = finder.findRequiredView(source, R.id.l_, "field 'linear_all_cbx'");
        target.linear_all_cbx = finder.castView(view, R.id.l_, "field 'linear_all_cbx'");
        view = finder.findRequiredView(source, R.id.av, "field 'checkbox_collect_all'");
        target.checkbox_collect_all = finder.castView(view, R.id.av, "field 'checkbox_collect_all'");
        view = finder.findRequiredView(source, R.id.wn, "field 'tv_collect_all_remind'");
        target.tv_collect_all_remind = finder.castView(view, R.id.wn, "field 'tv_collect_all_remind'");
        view = finder.findRequiredView(source, R.id.wk, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_bracket1 = finder.castView(view, R.id.wk, "field 'tv_collect_all_bracket1'");
        view = finder.findRequiredView(source, R.id.wm, "field 'tv_collect_all_num'");
        target.tv_collect_all_num = finder.castView(view, R.id.wm, "field 'tv_collect_all_num'");
        view = finder.findRequiredView(source, R.id.wl, "field 'tv_collect_all_bracket2'");
        target.tv_collect_all_bracket2 = finder.castView(view, R.id.wl, "field 'tv_collect_all_bracket2'");
        view = finder.findRequiredView(source, R.id.li, "field 'linear_collect_delete'");
        target.linear_collect_delete = finder.castView(view, R.id.li, "field 'linear_collect_delete'");
        // The list and the swipe layout must be bound before initView, because initView registers
        // the refresh listener on mSwipeToLoadLayout.
        view = finder.findRequiredView(source, R.id.vh, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.vh, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.ve, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.ve, "field 'mSwipeToLoadLayout'");
        // The floating button includes a current/total count block and a back-to-top block. The
        // fragment exposes none of them through getters.
        view = finder.findRequiredView(source, R.id.t3, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.t3, "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.m2, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.m2, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.xj, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.xj, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.xk, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.xk, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.m3, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.m3, "field 'linearFloatBtnToTop'");
        // The error, loading and not-logged-in panels are bound like every other view. Whether
        // each one shows is left to the code that reads them through the getters.
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ag, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.nv, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nv, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.bq, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = finder.castView(view, R.id.bq, "field 'tvLoadingMessage'");
        view = finder.findRequiredView(source, R.id.o3, "field 'linear_not_login'");
        target.linear_not_login = finder.castView(view, R.id.o3, "field 'linear_not_login'");
        view = finder.findRequiredView(source, R.id.al, "field 'btn_to_login'");
        target.btn_to_login = finder.castView(view, R.id.al, "field 'btn_to_login'");
    }

    @Override
    public void unbind(T target) {
        // This clears exactly the fields that bind set, in the same order. After it runs, any
        // getter on the fragment returns null until the next bind.
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        target.btn_to_login = null;
    }
}
