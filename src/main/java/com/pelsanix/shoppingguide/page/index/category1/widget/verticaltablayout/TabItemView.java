/*
 * Base type for one tab view: a frame layout that can be checked and unchecked, with subclasses
 * supplying the check state.
 */
package com.pelsanix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class TabItemView extends FrameLayout implements Checkable {

    public TabItemView(Context context) {
        super(context);
    }
}
