/*
 * Binds and releases the six search header views of AllSearchFragment. bind finds each view by its
 * id in the source, checks it against the field's type and stores it in the fragment. unbind sets
 * the same six fields back to null. The fragment calls these through ButterKnife.bind and
 * ButterKnife.unbind, so the fields hold views only between those two calls.
 */
package com.pelsanix.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.ui.widget.CleanableEditText;

public class AllSearchFragment$$ViewBinder<T extends AllSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each found view is cast and stored before the
        // next lookup replaces it.
        View view;
        // field 'linear_left_back'
        // ns
        view = (View) finder.findRequiredView(source, R.id.ns, "field 'linear_left_back'");
        target.linear_left_back = (LinearLayout) finder.castView(view, R.id.ns, "field 'linear_left_back'");
        // field 'linearSearchEditBac'
        // pu
        view = (View) finder.findRequiredView(source, R.id.pu, "field 'linearSearchEditBac'");
        target.linearSearchEditBac = (LinearLayout) finder.castView(view, R.id.pu, "field 'linearSearchEditBac'");
        // field 'edtSearchKeyword'
        // cq
        view = (View) finder.findRequiredView(source, R.id.cq, "field 'edtSearchKeyword'");
        target.edtSearchKeyword = (CleanableEditText) finder.castView(view, R.id.cq, "field 'edtSearchKeyword'");
        // field 'linearSearchTvBac'
        // pv
        view = (View) finder.findRequiredView(source, R.id.pv, "field 'linearSearchTvBac'");
        target.linearSearchTvBac = (LinearLayout) finder.castView(view, R.id.pv, "field 'linearSearchTvBac'");
        // field 'tvSearchKeyword'
        // a1n
        view = (View) finder.findRequiredView(source, R.id.a1n, "field 'tvSearchKeyword'");
        target.tvSearchKeyword = (TextView) finder.castView(view, R.id.a1n, "field 'tvSearchKeyword'");
        // field 'linearRightIconSearchAll'
        // pn
        view = (View) finder.findRequiredView(source, R.id.pn, "field 'linearRightIconSearchAll'");
        target.linearRightIconSearchAll = (LinearLayout) finder.castView(view, R.id.pn, "field 'linearRightIconSearchAll'");
    }

    @Override
    public void unbind(T target) {
        // Drops every view reference so the fragment keeps no views after its view is destroyed;
        // this is why the fragment null-checks edtSearchKeyword.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearchAll = null;
    }
}
