/*
 * Builds a tab cell in code from a centred TextView that fills it. The text colour and the tab's
 * background switch between two looks as the checked state changes. VerticalTabLayout creates
 * these tabs and flips them through setChecked.
 */
package com.pelsanix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app863741.R;

/**
 * A tab of the VerticalTabLayout: its title, lit while checked.
 */
public class TabView extends TabItemView {
    private final TextView title;
    private boolean checked;

    public TabView(Context context) {
        super(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Gives a new tab the unchecked colours from the start instead of the defaults.
        setChecked(false);
    }

    /**
     * Returns this, so a tab can be created and titled in one expression.
     */
    public TabView setTitle(TabModels.TabTitle tabTitle) {
        title.setText(tabTitle.getContent());
        return this;
    }

    public TextView getTitleView() {
        return title;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        title.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.bd : R.color.ab));
        // The background is opaque white when checked and opaque light grey otherwise.
        setBackgroundColor(checked ? 0xFFFFFFFF : 0xFFF2F2F2);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
