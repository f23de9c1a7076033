/*
 * Shows a two-column grid of goods for the one category whose cid comes in the arguments.
 * newInstance stores the cid, inflateLayout builds the grid with the adapter already attached, and
 * initView sends the nine goods route with that cid and hands the answer to the adapter.
 */
package com.pelsanix.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelsanix.shoppingguide.model.ResponseGoods;
import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.net.RequestParams;
import com.pelsanix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.pelsanix.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelsanix.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * One tab of the 9.9 page: the 9.9 goods of the category "cid".
 */
public class NineGoodsFragment extends BaseFragment {
    /**
     * Attached in inflateLayout, so an answer only needs setData.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    public static NineGoodsFragment newInstance(String cid) {
        Bundle bundle = new Bundle();
        // Read back under the same key in initView.
        bundle.putString("cid", cid);
        NineGoodsFragment fragment = new NineGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page's whole view is this RecyclerView; no layout file is inflated.
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.setAdapter(adapter);
        rootView = list;
    }

    @Override
    protected void initView() {
        Map<String, Object> map = new HashMap<>();
        // The route goes under "r", together with the common parameters that buildParams adds.
        map.put("r", "nine/goods");
        // The cid travels as a string, as newInstance stored it.
        map.put("cid", getArguments().getString("cid"));
        ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).getNineGoods(
                RequestParams.buildParams(map, getActivity())),
                new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        // Each answer replaces the grid's whole content.
                        adapter.setData(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // the page stays empty; a pull to refresh reloads it
                        LogUtil.error("NineGoodsFragment-->" + throwable);
                    }
                });
    }
}
