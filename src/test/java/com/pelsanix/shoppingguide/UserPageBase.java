/*
 * Base for tests of the index's tab pages. open builds IndexActivity, stores the token through
 * LoginChecker, clicks child tab of the tab bar and keeps that tab's view in page. text, shown and
 * click look ids up only inside page, so open must come first or they fail on null.
 */
package com.pelsanix.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;
import com.pelsanix.shoppingguide.util.common.LoginChecker;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app with a kept token (empty: logged out), opens a tab and reads its page.
 */
public abstract class UserPageBase {
    ActivityController<IndexActivity> controller;
    View page;

    void open(int tab, String token) {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        LoginChecker.setToken(controller.get(), token);
        ((ViewGroup) controller.get().findViewById(R.id.index_tab_bar)).getChildAt(tab).performClick();
        page = controller.get().getPage(tab).getView();
    }

    String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        return page.findViewById(id).isShown();
    }

    /**
     * Clicks the view and answers the screen it started.
     */
    Intent click(int id) {
        page.findViewById(id).performClick();
        // Returns null when the click started nothing. Each started Intent is taken from the queue
        // once, so the next call answers the next one.
        return shadowOf(controller.get()).getNextStartedActivity();
    }
}
