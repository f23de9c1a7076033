/*
 * Holds one list of goods and shows each one as a card from item_goods. setData replaces the list
 * and addData appends to it, and each is followed by a full refresh. bind is static and public, so
 * any item_goods view can be filled without an adapter instance.
 */
package com.pelsanix.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods cards: image placeholder, title, price after coupon, coupon value and sales.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<NormGoodsBean> goods = new ArrayList<>();

    public List<NormGoodsBean> getGoods() {
        // Returns the adapter's own list, so changes made through it are not followed by
        // notifyDataSetChanged.
        return goods;
    }

    public void setData(List<NormGoodsBean> data) {
        // The list is cleared before adding, so setData with an empty list leaves no cards.
        goods.clear();
        addData(data);
    }

    public void addData(List<NormGoodsBean> data) {
        goods.addAll(data);
        // Every change refreshes the whole list.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass, since ViewHolder is abstract; the card's views are looked up
        // again at each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NormGoodsBean item = goods.get(position);
        // price, coupon and sales are passed as Object and printed through string concatenation;
        // for example, a price of 9.9 shows as ¥9.9.
        bind(holder.itemView, item.getTitle(), item.getPrice(), item.getCoupon_value(), item.getSales());
    }

    /**
     * Fills a goods card (layout item_goods).
     */
    public static void bind(View view, String title, Object price, Object coupon, Object sales) {
        ((TextView) view.findViewById(R.id.goods_title)).setText(title);
        ((TextView) view.findViewById(R.id.goods_price)).setText("¥" + price);
        ((TextView) view.findViewById(R.id.goods_coupon)).setText("券 ¥" + coupon);
        ((TextView) view.findViewById(R.id.goods_sales)).setText("已售 " + sales);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
