/*
 * Shows one round's goods as a plain list. newInstance stores the goods as JSON in the arguments;
 * onCreateView parses them back and binds each row through GoodsListAdapter.bind. The float button
 * views belong to the parent IndexDdqNewFragment and are shared by every round page. So
 * attachFloatButton hands them to this list only once the list exists and the page is the visible
 * one. It runs from both onCreateView and setUserVisibleHint, so whichever comes last does the
 * attaching.
 */
package com.pelsanix.shoppingguide.page.index.ddq;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app863741.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsanix.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.pelsanix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.pelsanix.shoppingguide.util.recycler.ListFloatButton;

import java.util.List;

/**
 * One flash-sale round's page: its goods as goods cards. While it is the pager's shown page it
 * drives the float button of the flash-sale page.
 */
public class DdqRoundFragment extends Fragment {
    /**
     * Null until onCreateView runs; attachFloatButton checks it because setUserVisibleHint can be
     * called before the view exists.
     */
    private RecyclerView list;

    public static DdqRoundFragment newInstance(List<DdqNewListBean.ListBean> goods) {
        Bundle args = new Bundle();
        // Kept in the arguments, so a page recreated from saved state can rebuild its list.
        args.putString("goods", new Gson().toJson(goods));
        DdqRoundFragment fragment = new DdqRoundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<DdqNewListBean.ListBean> goods = new Gson().fromJson(getArguments().getString("goods"),
                new TypeToken<List<DdqNewListBean.ListBean>>() {
                }.getType());
        list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_goods, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                DdqNewListBean.ListBean item = goods.get(position);
                GoodsListAdapter.bind(holder.itemView, item.getTitle(), item.getPrice(), item.getCoupon_value(),
                        item.getSell_num());
            }

            @Override
            public int getItemCount() {
                return goods.size();
            }
        });
        attachFloatButton();
        return list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        attachFloatButton();
    }

    /**
     * Hands the float button to this page's list once the list exists and the page is shown.
     */
    private void attachFloatButton() {
        if (list != null && getUserVisibleHint()) {
            // Runs each time the page is shown, so clearing first stops this list from collecting
            // scroll listeners from earlier shows.
            list.clearOnScrollListeners();
            // The cast needs the parent fragment to be an IndexDdqNewFragment.
            IndexDdqNewFragment page = (IndexDdqNewFragment) getParentFragment();
            page.getRelativeFloatBtn().setVisibility(View.GONE);
            ListFloatButton.attach(list, page.getRelativeFloatBtn(), page.getLinearFloatBtnNum(), page.getTvFloatBtnNumCurrent(),
                    page.getTvFloatBtnNumTotal(), page.getLinearFloatBtnToTop());
        }
    }
}
