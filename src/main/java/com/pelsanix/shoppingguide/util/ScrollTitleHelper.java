/*
 * Sets a title bar's background to one color resource, with an alpha that grows linearly with the
 * scroll offset y.
 */
package com.pelsanix.shoppingguide.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.util.common.DpUtil;

/**
 * Fades a title bar's background in from clear to solid over the first 100dp of a page's scroll.
 */
public class ScrollTitleHelper {
    public static void updateTitleBar(Context context, int y, int oldY, View titleBar) {
        // y is scaled to 0–255 over 100dp and then clamped. For example, if 100dp is 300px, y =
        // 150 gives 150*255/300 = 127; any y past 300 gives 255, and any negative y gives 0.
        int alpha = Math.min(255, Math.max(0, y * 255 / DpUtil.dp2px(100)));
        int color = ContextCompat.getColor(context, R.color.bd);
        titleBar.setBackgroundColor((alpha << 24) | (color & 0xFFFFFF));
    }
}
