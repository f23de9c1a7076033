/*
 * Static helpers that wire a RecyclerView's scroll events to the views of a floating button.
 * attach installs a scroll listener that updates the button's visibility and its position counter,
 * and it also binds the to-top click. front sets the button's visibility for the given list and
 * points the to-top click at it. Both go through bindToTop, so the most recent call decides which
 * list the to-top click scrolls.
 */
package com.pelsanix.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Drives a list's float button (frame, position group with current and total, to-top): shown
 * once the list is scrolled past its first item; while the list moves it shows the position of
 * the last shown item and the total, at rest the to-top control, which scrolls back to the top.
 */
public class ListFloatButton {
    public static void attach(final RecyclerView list, final View frame, final View positionGroup,
                              final TextView current, final TextView total, final View toTop) {
        bindToTop(list, frame, toTop);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast requires a LinearLayoutManager or one of its subclasses, such as
                // GridLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
                // The button shows only when the first visible item is past index 0. It is hidden
                // at the very top and for an empty list, where the position is -1.
                frame.setVisibility(manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                // Positions are zero-based, so adding 1 gives a one-based count; with items 10 to
                // 19 visible, this shows 20.
                current.setText(String.valueOf(manager.findLastVisibleItemPosition() + 1));
                total.setText(String.valueOf(list.getAdapter().getItemCount()));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging and settling both count as moving; only the idle state shows the to-top
                // control instead of the counter.
                boolean moving = newState != RecyclerView.SCROLL_STATE_IDLE;
                positionGroup.setVisibility(moving ? View.VISIBLE : View.GONE);
                toTop.setVisibility(moving ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Hands the button to a list come to the front at the position: shown if the list is shown and
     * past its first item, to-top bound to it.
     */
    public static void front(RecyclerView list, View frame, View toTop, int position) {
        // A list with no adapter yet keeps the button hidden whatever the position is.
        frame.setVisibility(list.getAdapter() != null && position > 0 ? View.VISIBLE : View.GONE);
        bindToTop(list, frame, toTop);
    }

    /**
     * The to-top control scrolls the list back to its first item and hides the button.
     */
    private static void bindToTop(final RecyclerView list, final View frame, View toTop) {
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first item without animation and hides the button on the same
                // click.
                list.scrollToPosition(0);
                frame.setVisibility(View.GONE);
            }
        });
    }
}
