/*
 * Gives every item the same offset on all four sides, half of the converted space each, so two
 * neighbors end up a full space apart and the list edges get half. For example, 8dp at density 2
 * is 16px, so each side gets 8px.
 */
package com.pelsanix.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelsanix.shoppingguide.util.common.DpUtil;

/**
 * An even space of the given dp around each item of a list; the type names the list's kind.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(Context context, int type, int dp) {
        space = DpUtil.dp2px(dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
