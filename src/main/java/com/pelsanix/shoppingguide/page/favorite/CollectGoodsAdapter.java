/*
 * Extends the goods list adapter with a manage flag and a set of ticks keyed by goods id.
 * setManage and check change the set and redraw every card. onBindViewHolder reads the set for
 * each card, and a box's click writes to it directly without a redraw. CollectPresenterImpl reads
 * getChecked to build its delete request.
 */
package com.pelsanix.shoppingguide.page.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.model.CollectGoodsBean;
import com.pelsanix.shoppingguide.model.NormGoodsBean;
import com.pelsanix.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * The collected goods' cards: each marks an expired offer and, in manage mode, has a check box.
 */
public class CollectGoodsAdapter extends GoodsListAdapter {
    /**
     * Holds ids, not positions, so a tick follows its goods item through a reload; ids that have
     * left the list stay in the set until the next setManage.
     */
    private final Set<String> checked = new HashSet<>();
    private boolean manage;

    /**
     * The ids of the ticked goods.
     */
    public Set<String> getChecked() {
        // Returns the live set, not a copy; a caller's change shows on the next bind.
        return checked;
    }

    /**
     * Shows or hides the check boxes; either way nothing stays ticked.
     */
    public void setManage(boolean manage) {
        this.manage = manage;
        checked.clear();
        notifyDataSetChanged();
    }

    /**
     * Ticks or unticks every goods item, or only the expired ones.
     */
    public void check(boolean expiredOnly, boolean tick) {
        for (NormGoodsBean item : getGoods()) {
            // The cast assumes every item is a CollectGoodsBean, and because of || it is only
            // evaluated when expiredOnly is true.
            if (!expiredOnly || ((CollectGoodsBean) item).isExpired()) {
                if (tick) {
                    checked.add(item.getId());
                } else {
                    checked.remove(item.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because onBindViewHolder looks up its views by id on
        // every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collect_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind fills the shared goods fields first; this one only adds the box and the
        // expired mark.
        super.onBindViewHolder(holder, position);
        CollectGoodsBean item = (CollectGoodsBean) getGoods().get(position);
        final String id = item.getId();
        CheckBox box = (CheckBox) holder.itemView.findViewById(R.id.collect_check);
        box.setVisibility(manage ? View.VISIBLE : View.GONE);
        // Set from the tick set on every bind, because a recycled view still carries the previous
        // card's box state.
        box.setChecked(checked.contains(id));
        // The listener reads the box after the click has toggled it and updates the set without
        // notifying, since the box already shows the new state.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    checked.add(id);
                } else {
                    checked.remove(id);
                }
            }
        });
        holder.itemView.findViewById(R.id.collect_expired).setVisibility(item.isExpired() ? View.VISIBLE : View.GONE);
    }
}
