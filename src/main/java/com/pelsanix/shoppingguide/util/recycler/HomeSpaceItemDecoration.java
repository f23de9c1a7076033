/*
 * A SpaceItemDecoration with type 0 and the given dp, so every item gets half that space on each
 * side.
 */
package com.pelsanix.shoppingguide.util.recycler;

import android.content.Context;

/**
 * The space around the items of the home page's grids.
 */
public class HomeSpaceItemDecoration extends SpaceItemDecoration {
    public HomeSpaceItemDecoration(Context context, int dp) {
        super(context, 0, dp);
    }
}
