/*
 * Robolectric test that clicks each of the seven children of the index tab bar in turn and checks
 * that only the matching page is added and shown. Then, from tab 0, it sends a back key down and
 * up and expects the activity to finish with IndexActivity.fromPush false.
 */
package com.pelsanix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    @Test
    public void eachTabShowsItsPageAndBackLeaves() throws Exception {
        TestUtil.server();
        final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        assertEquals(7, tabBar.getChildCount());
        for (int i = 0; i < 7; i++) {
            tabBar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
            tabBar.getChildAt(i).performClick();
            TestUtil.waitUntil(() -> true);
            for (int j = 0; j < 7; j++) {
                Fragment page = activity.getPage(j);
                // A page counts as shown only if it is added and its view is shown. The failure
                // message names the clicked tab and the checked page, for example tab 2 page 5.
                assertEquals("tab " + i + " page " + j, i == j, page.isAdded() && page.getView().isShown());
            }
        }
        tabBar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        tabBar.getChildAt(0).performClick();
        // Both the down and the up event are sent, so the back key arrives as a complete press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertFalse(IndexActivity.fromPush);
    }
}
