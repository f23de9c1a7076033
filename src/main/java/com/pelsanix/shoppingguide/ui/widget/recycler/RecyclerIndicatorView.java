/*
 * Shows a list of strings as a horizontal row of centered text items and keeps one position as the
 * selected one. setItems replaces the list and then selects a position. select stores the
 * position, rebinds every item so that only that one is drawn selected and opaque, and scrolls the
 * row to it. A click on an item goes through select first and then reports the new position to the
 * listener.
 */
package com.pelsanix.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsanix.shoppingguide.util.common.DpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of text items with one selected (white, the others pale); a click selects an
 * item and tells the listener.
 */
public class RecyclerIndicatorView extends RecyclerView {
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final List<String> items = new ArrayList<>();
    /**
     * onBindViewHolder compares each position with this value, so a value outside the list
     * highlights no item.
     */
    private int selected;
    private OnItemSelectedListener listener;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                // 12dp on each side is converted to pixels, so the gap looks the same on every
                // screen density.
                text.setPadding(DpUtil.dp2px(12), 0, DpUtil.dp2px(12), 0);
                text.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                return new ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                TextView text = (TextView) holder.itemView;
                text.setText(items.get(position));
                text.setSelected(position == selected);
                // Selected text is white at alpha 0xFF; the rest use the same white at alpha 0x99.
                text.setTextColor(position == selected ? 0xFFFFFFFF : 0x99FFFFFF);
                text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the holder at click time, so the listener gets
                        // where the item sits at that moment.
                        select(holder.getAdapterPosition());
                        // select runs first, so selected already holds the clicked position when
                        // it is passed on.
                        listener.onItemSelected(selected);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void setItems(List<String> texts, int position) {
        items.clear();
        items.addAll(texts);
        // The items are replaced before select, so the notifyDataSetChanged inside select binds
        // the new list.
        select(position);
    }

    public void select(int position) {
        selected = position;
        // Rebinding every item redraws both the old and the new selection with their colors.
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
