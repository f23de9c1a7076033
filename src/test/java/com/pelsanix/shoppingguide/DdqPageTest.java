/*
 * Robolectric tests for the page on tab 3 of the index activity, laid out at a width of 640dp. The
 * main test reads the expected rounds and goods from stubs/api-server/data.json and compares each
 * round with the current clock time. It checks that the pager opens on the last started round,
 * follows clicks on the indicator, shows its float button after a scroll and returns to the top,
 * and selects the matching indicator item when the pager moves. The other test checks that a
 * failed load offers a reload that recovers.
 */
package com.pelsanix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app863741.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;
import com.pelsanix.shoppingguide.page.index.ddq.IndexDdqNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileReader;
import java.time.LocalTime;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp")
public class DdqPageTest {
    private IndexDdqNewFragment open() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(3).performClick();
        return (IndexDdqNewFragment) activity.getPage(3);
    }

    /**
     * The current page is found by asking the adapter to instantiate the current item, which is
     * expected to return the fragment already shown; its root view is cast to RecyclerView.
     */
    private RecyclerView page(ViewPager pager) {
        return (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /**
     * Finds the first goods entry whose round equals the given one and checks that its title is
     * the first text shown on the current page; if no goods match, nothing is asserted.
     */
    private void assertGoods(JsonObject data, ViewPager pager, JsonElement round) {
        for (JsonElement item : data.getAsJsonArray("goods")) {
            if (item.getAsJsonObject().get("round").equals(round)) {
                assertEquals(item.getAsJsonObject().get("title").getAsString(), TestUtil.shownTexts(page(pager)).get(0));
                return;
            }
        }
    }

    @Test
    public void showsRoundsOpensOnCurrentAndFollowsSelection() throws Exception {
        TestUtil.server();
        JsonObject data = new JsonParser().parse(new FileReader("stubs/api-server/data.json")).getAsJsonObject();
        JsonArray rounds = data.getAsJsonArray("ddq_rounds");
        // The local clock is reduced to its first five characters, so 09:30:12.345 becomes 09:30.
        String now = LocalTime.now().toString().substring(0, 5);
        IndexDdqNewFragment ddq = open();
        ViewPager pager = ddq.getViewPager();
        RecyclerView.LayoutManager items = ddq.getRecIndicator().getLayoutManager();
        TestUtil.waitUntil(() -> pager.getAdapter().getCount() == rounds.size());
        int latest = 0;
        for (int i = 0; i < rounds.size(); i++) {
            // Zero-padded HH:mm strings compare correctly as text, so at 09:30 a round at 09:00
            // counts as started and a round at 10:00 does not.
            boolean started = rounds.get(i).getAsString().compareTo(now) <= 0;
            // latest ends as the highest started index, or 0 if no round has started.
            latest = started ? i : latest;
            // Each indicator item must show the round time, a line break and either the started
            // label or the upcoming label.
            assertEquals(rounds.get(i).getAsString() + "\n" + (started ? "已开抢" : "即将开始"),
                    TestUtil.shownTexts(items.findViewByPosition(i)).get(0));
        }
        int current = latest;
        assertEquals(current, pager.getCurrentItem());
        assertTrue(items.findViewByPosition(current).isSelected());
        assertGoods(data, pager, rounds.get(current));

        // Picks a different round: the one before current, or round 1 when current is 0; this
        // needs at least two rounds.
        int other = current > 0 ? current - 1 : 1;
        items.findViewByPosition(other).performClick();
        TestUtil.waitUntil(() -> pager.getCurrentItem() == other);
        assertGoods(data, pager, rounds.get(other));

        // Scrolling 3000px down must move far enough for the float button to show.
        page(pager).scrollBy(0, 3000);
        TestUtil.waitUntil(() -> ddq.getRelativeFloatBtn().isShown());
        ddq.getLinearFloatBtnToTop().performClick();
        TestUtil.waitUntil(() -> !page(pager).canScrollVertically(-1));

        // Moving the pager directly, not through the indicator, must still select the matching
        // indicator item.
        pager.setCurrentItem(current);
        TestUtil.waitUntil(() -> items.findViewByPosition(current).isSelected());
    }

    @Test
    public void failureShowsReloadAndReloadRecovers() throws Exception {
        // With the server broken before the tab opens, the reload layout must appear; after the
        // server is restored, the reload button must bring pages back and hide it.
        TestUtil.breakServer();
        IndexDdqNewFragment ddq = open();
        TestUtil.waitUntil(() -> ddq.getLinearErrorReload().isShown());
        TestUtil.server();
        ddq.getBtnErrorReload().performClick();
        TestUtil.waitUntil(() -> ddq.getViewPager().getAdapter().getCount() > 0
                && !ddq.getLinearErrorReload().isShown());
    }
}
