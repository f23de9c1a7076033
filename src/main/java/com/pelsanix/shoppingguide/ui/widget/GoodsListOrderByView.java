/*
 * Builds three equal-width text choices in the constructor, reading ORDERS and NAMES by the same
 * index. A click recolours every child, so only the chosen one uses colour bd, then reports that
 * choice's order.
 */
package com.pelsanix.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app863741.R;

/**
 * A row of the goods list's sort choices (default, most sold, cheapest); a click lights the choice
 * and hands its order to the listener.
 */
public class GoodsListOrderByView extends LinearLayout {
    public static final String ORDER_DEFAULT = "default";
    /**
     * Same index order as NAMES: the choice at index i sends ORDERS[i].
     */
    private static final String[] ORDERS = {ORDER_DEFAULT, "sales", "price"};
    private static final String[] NAMES = {"综合", "销量", "价格"};
    private OnOrderChangeListener listener;

    public interface OnOrderChangeListener {
        void onOrderChange(String order);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < ORDERS.length; i++) {
            TextView choice = new TextView(context);
            choice.setText(NAMES[i]);
            choice.setGravity(Gravity.CENTER);
            // The padding is in pixels, not dp.
            choice.setPadding(0, 24, 0, 24);
            // A copy for the listener, because the anonymous class needs an effectively final
            // value.
            final int index = i;
            choice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    light(index);
                    // listener is read at click time, so it must be set before the first click.
                    listener.onOrderChange(ORDERS[index]);
                }
            });
            // A width of 0 with weight 1 splits the row into equal thirds.
            addView(choice, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The default order starts lit, without a call to the listener.
        light(0);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    private void light(int index) {
        // Walks every child, so the previously lit choice goes back to ab.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), i == index ? R.color.bd : R.color.ab));
        }
    }
}
