/*
 * Feeds the home pick route's goods into one GoodsListAdapter that lives as long as the presenter.
 * Each loadData answer replaces the adapter's data and stops the swipe refresh, and a failure
 * stops it too. setListPosition and each answer both recheck the empty view, which depends on
 * whether the list has been attached.
 */
package com.pelsanix.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelsanix.shoppingguide.model.ResponseData;
import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.page.index.home.IndexRecyclerViews;
import com.pelsanix.shoppingguide.page.index.home.bean.HomePickGoods;
import com.pelsanix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.pelsanix.shoppingguide.util.common.LogUtil;
import com.pelsanix.shoppingguide.util.recycler.ListFloatButton;

import java.util.HashMap;

import rx.functions.Action1;

/**
 * Loads the pick goods into the pick page; the list is attached once its first answer arrives.
 */
public class PickPresenterImpl implements PickPresenter {
    private final IndexRecyclerViews view;
    /**
     * Kept across reloads so that it never has to be attached a second time.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    public PickPresenterImpl(IndexRecyclerViews view) {
        this.view = view;
    }

    @Override
    public void setListPosition(int position) {
        ListFloatButton.front(view.getRecyclerView(), view.getRelativeFloatBtn(), view.getLinearFloatBtnToTop(), position);
        showEmpty();
    }

    private void showEmpty() {
        // Before the first answer the adapter isn't attached, so the empty view stays hidden
        // instead of showing for a list that hasn't loaded.
        view.getEmptyView().setVisibility(view.getRecyclerView().getAdapter() != null
                && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {
        ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).getHomePick(
                IndexHomePresenter.params("home/pick", new HashMap<String, Object>(), view.getHostActivity())),
                new Action1<ResponseData<HomePickGoods>>() {
                    @Override
                    public void call(ResponseData<HomePickGoods> response) {
                        RecyclerView list = view.getRecyclerView();
                        // Only the first answer attaches the adapter and the float button, so
                        // ListFloatButton.attach runs once per list.
                        if (list.getAdapter() == null) {
                            list.setAdapter(adapter);
                            ListFloatButton.attach(list, view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                                    view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop());
                        }
                        adapter.setData(response.getData().getList());
                        showEmpty();
                        view.getSwipeLayout().setRefreshing(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("PickPresenterImpl_loadData-->" + throwable);
                        // Stops the refresh indicator on failure too; the data already shown
                        // stays.
                        view.getSwipeLayout().setRefreshing(false);
                    }
                });
    }
}
