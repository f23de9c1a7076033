/*
 * Binds and releases the nineteen views of DtkSearchFragment: the search header, a RelativeLayout
 * with a ListView, a ScrollView, and three groups each made of a LinearLayout, a TextView and a
 * TagFlowLayout. bind finds each view by id in the source, checks its type and stores it in the
 * matching fragment field. unbind resets all nineteen fields to null. The fragment calls these
 * from ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the fields
 * hold views only between those two points.
 */
package com.pelsanix.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each view is cast and stored before the next
        // lookup overwrites it.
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
        // field 'linearRightIconSearch'
        // pm
        view = (View) finder.findRequiredView(source, R.id.pm, "field 'linearRightIconSearch'");
        target.linearRightIconSearch = (LinearLayout) finder.castView(view, R.id.pm, "field 'linearRightIconSearch'");
        // field 'layout_search_word_relative'
        // kt
        view = (View) finder.findRequiredView(source, R.id.kt, "field 'layout_search_word_relative'");
        target.layout_search_word_relative = (RelativeLayout) finder.castView(view, R.id.kt, "field 'layout_search_word_relative'");
        // field 'list_relative_search_word'
        // rj
        view = (View) finder.findRequiredView(source, R.id.rj, "field 'list_relative_search_word'");
        target.list_relative_search_word = (ListView) finder.castView(view, R.id.rj, "field 'list_relative_search_word'");
        // field 'searchHistoryScrollview'
        // ul
        view = (View) finder.findRequiredView(source, R.id.ul, "field 'searchHistoryScrollview'");
        target.searchHistoryScrollview = (ScrollView) finder.castView(view, R.id.ul, "field 'searchHistoryScrollview'");
        // field 'linearHotList'
        // n8
        view = (View) finder.findRequiredView(source, R.id.n8, "field 'linearHotList'");
        target.linearHotList = (LinearLayout) finder.castView(view, R.id.n8, "field 'linearHotList'");
        // field 'tvSearchHot'
        // a1m
        view = (View) finder.findRequiredView(source, R.id.a1m, "field 'tvSearchHot'");
        target.tvSearchHot = (TextView) finder.castView(view, R.id.a1m, "field 'tvSearchHot'");
        // field 'flowlayoutSearchHot'
        // dh
        view = (View) finder.findRequiredView(source, R.id.dh, "field 'flowlayoutSearchHot'");
        target.flowlayoutSearchHot = (TagFlowLayout) finder.castView(view, R.id.dh, "field 'flowlayoutSearchHot'");
        // field 'linearCategoryList'
        // lg
        view = (View) finder.findRequiredView(source, R.id.lg, "field 'linearCategoryList'");
        target.linearCategoryList = (LinearLayout) finder.castView(view, R.id.lg, "field 'linearCategoryList'");
        // field 'tvSearchCategory'
        // a1k
        view = (View) finder.findRequiredView(source, R.id.a1k, "field 'tvSearchCategory'");
        target.tvSearchCategory = (TextView) finder.castView(view, R.id.a1k, "field 'tvSearchCategory'");
        // field 'flowlayoutSearchCategory'
        // df
        view = (View) finder.findRequiredView(source, R.id.df, "field 'flowlayoutSearchCategory'");
        target.flowlayoutSearchCategory = (TagFlowLayout) finder.castView(view, R.id.df, "field 'flowlayoutSearchCategory'");
        // field 'linearHistoryList'
        // mx
        view = (View) finder.findRequiredView(source, R.id.mx, "field 'linearHistoryList'");
        target.linearHistoryList = (LinearLayout) finder.castView(view, R.id.mx, "field 'linearHistoryList'");
        // field 'tvSearchHistory'
        // a1l
        view = (View) finder.findRequiredView(source, R.id.a1l, "field 'tvSearchHistory'");
        target.tvSearchHistory = (TextView) finder.castView(view, R.id.a1l, "field 'tvSearchHistory'");
        // field 'flowlayoutSearchHistory'
        // dg
        view = (View) finder.findRequiredView(source, R.id.dg, "field 'flowlayoutSearchHistory'");
        target.flowlayoutSearchHistory = (TagFlowLayout) finder.castView(view, R.id.dg, "field 'flowlayoutSearchHistory'");
        // field 'linearClearHistory'
        // lh
        view = (View) finder.findRequiredView(source, R.id.lh, "field 'linearClearHistory'");
        target.linearClearHistory = (LinearLayout) finder.castView(view, R.id.lh, "field 'linearClearHistory'");
    }

    @Override
    public void unbind(T target) {
        // Clears all nineteen fields in the order they were bound; the fragment's getters return
        // null afterwards.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
