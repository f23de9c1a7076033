/*
 * Robolectric tests for the page on tab 2 of the index activity. open checks that the loading
 * layout shows until the tab layout has tabs. The first test checks that the navigation list and
 * the tabs show the same five categories, that clicking a navigation item selects its tab, and
 * that every price among that category's goods is at most 9.9. The second test checks that refresh
 * is enabled only while the app bar is expanded, that a refresh installs a new pager adapter, and
 * that a failed refresh offers a reload.
 */
package com.pelsanix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;
import com.pelsanix.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineNewTest {
    private IndexNineNewFragment open() throws Exception {
        TestUtil.server();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(2).performClick();
        IndexNineNewFragment page = (IndexNineNewFragment) activity.getPage(2);
        // This is checked right after the click, before any wait, so the loading layout must
        // appear without delay.
        assertTrue(page.getLoadingLayout().isShown());
        TestUtil.waitUntil(() -> page.getTabLayout().getTabCount() > 0);
        assertFalse(page.getLoadingLayout().isShown());
        return page;
    }

    @Test
    public void showsNineCategoriesAndOnlyTheirGoodsAtMostNinePointNine() throws Exception {
        IndexNineNewFragment page = open();
        List<String> categories = Arrays.asList("女装", "美食", "美妆", "居家", "数码");
        // The navigation list fills asynchronously, so the test waits for the exact category order
        // before comparing it with the tabs.
        TestUtil.waitUntil(() -> TestUtil.shownTexts(page.getRecyclerNavigation()).equals(categories));
        assertEquals(categories, TestUtil.shownTexts(page.getTabLayout()));
        // Clicking child 2 of the navigation list must select tab 2.
        page.getRecyclerNavigation().getChildAt(2).performClick();
        assertTrue(page.getTabLayout().getTabAt(2).isSelected());
        View goods = page.getViewPager();
        TestUtil.waitUntil(() -> TestUtil.shownTexts(goods).contains("补水保湿面膜 10片"));
        List<String> texts = TestUtil.shownTexts(goods);
        assertTrue(texts.contains("卸妆湿巾 3包"));
        // A title that must be absent from the shown goods.
        assertFalse(texts.contains("氨基酸洗面奶"));
        for (String text : texts) {
            // Only texts that start with ¥ count as prices, and the rest of such a text must parse
            // as a number; ¥9.9 passes and ¥10.5 fails.
            assertTrue(text, !text.startsWith("¥") || Double.parseDouble(text.substring(1)) <= 9.9);
        }
    }

    @Test
    public void refreshOnlyWhenExpandedReloadsAndFailureOffersReload() throws Exception {
        IndexNineNewFragment page = open();
        TestUtil.waitUntil(() -> page.getSwipeToLoadLayout().isRefreshEnabled());
        // With animate false the app bar changes at once, so only the refresh flag has to be
        // awaited.
        page.appBarLayout.setExpanded(false, false);
        TestUtil.waitUntil(() -> !page.getSwipeToLoadLayout().isRefreshEnabled());
        page.appBarLayout.setExpanded(true, false);
        TestUtil.waitUntil(() -> page.getSwipeToLoadLayout().isRefreshEnabled());

        PagerAdapter before = page.getViewPager().getAdapter();
        page.getSwipeToLoadLayout().setRefreshing(true);
        TestUtil.waitUntil(() -> !page.getSwipeToLoadLayout().isRefreshing());
        // A finished refresh must have replaced the adapter and must still have five tabs.
        assertNotSame(before, page.getViewPager().getAdapter());
        assertEquals(5, page.getTabLayout().getTabCount());

        TestUtil.breakServer();
        page.getSwipeToLoadLayout().setRefreshing(true);
        TestUtil.waitUntil(() -> page.getErrorReloadLayout().isShown());
        // A failed refresh must stop refreshing as well as show the reload layout.
        assertFalse(page.getSwipeToLoadLayout().isRefreshing());
        TestUtil.server();
        before = page.getViewPager().getAdapter();
        page.getBtnErrorReload().performClick();
        // Copied into a local that is never reassigned, so the lambda can capture it while before
        // is reused.
        PagerAdapter failed = before;
        TestUtil.waitUntil(() -> page.getViewPager().getAdapter() != failed);
        assertFalse(page.getErrorReloadLayout().isShown());
        assertEquals(5, page.getTabLayout().getTabCount());
    }
}
