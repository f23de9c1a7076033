/*
 * Robolectric tests of tab 1 of IndexActivity, which holds the vertical tab list R.id.vl and the
 * vertical pager R.id.a3a. They check that the tabs match the categories in
 * stubs/api-server/data.json and stay in step with the pager, and that a failed request shows a
 * reload that recovers. Pages must come back after recreate, and two activities must fill
 * independently. openCategoryTab keeps the controller and activity that the tests query, and
 * TestUtil.server or breakServer runs before it so the first request goes to the intended address.
 */
package com.pelsanix.shoppingguide.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app863741.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsanix.shoppingguide.TestUtil;
import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;
import com.pelsanix.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.pelsanix.shoppingguide.page.index.home.IndexHomeFragment;
import com.pelsanix.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.pelsanix.shoppingguide.page.search.GoodsSearchProActivity;
import com.pelsanix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryPageTest {
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    /**
     * Starts the app, shows the super category tab and answers its root view.
     */
    private View openCategoryTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(1).performClick();
        return activity.getPage(1).getView();
    }

    /**
     * Static and keyed by activity so the last test's condition can read either screen's tab list.
     */
    private static VerticalTabLayout tabs(IndexActivity screen) {
        return (VerticalTabLayout) screen.getPage(1).getView().findViewById(R.id.vl);
    }

    @Test
    public void showsServerCategoriesInStepAndOpensSearch() throws Exception {
        TestUtil.server();
        View page = openCategoryTab();
        final VerticalTabLayout tabs = (VerticalTabLayout) page.findViewById(R.id.vl);
        VerticalViewPager pager = (VerticalViewPager) page.findViewById(R.id.a3a);
        List<String> names = new ArrayList<>();
        List<String> firstPage = new ArrayList<>();
        // The expected values are read straight from the JSON file rather than written out. names
        // gets every category; firstPage gets only the first category's name followed by its sub
        // class names.
        for (JsonElement element : new JsonParser().parse(new FileReader("stubs/api-server/data.json"))
                .getAsJsonObject().getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            names.add(category.get("name").getAsString());
            // firstPage is empty only while the first category is read, so later categories go
            // only into names.
            if (firstPage.isEmpty()) {
                firstPage.add(category.get("name").getAsString());
                for (JsonElement sub : category.getAsJsonArray("sub_class")) {
                    firstPage.add(sub.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        // Tabs appear only after the server answers, so the count is awaited before any tab is
        // read.
        TestUtil.waitUntil(() -> tabs.getTabCount() == names.size());
        for (int i = 0; i < names.size(); i++) {
            assertEquals(names.get(i), tabs.getTabAt(i).getTitleView().getText().toString());
        }
        // Only the leading texts are compared, because the pager may already have laid out
        // following pages after the first.
        assertEquals(firstPage, TestUtil.shownTexts(pager).subList(0, firstPage.size()));

        // A tab click moves the pager and a pager move selects the tab, both without waiting.
        tabs.getTabAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(3, tabs.getSelectedTabPosition());

        // The search box must open the search screen with the hot search shown in R.id.a1n as its
        // extra.
        page.findViewById(R.id.ql).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(((TextView) page.findViewById(R.id.a1n)).getText().toString(),
                ((Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void failedRequestShowsReloadAndReloadShowsCategories() throws Exception {
        // The first request goes to the dead address, so the reload view must appear with no tabs.
        // server then restores the URL before R.id.ag retries.
        TestUtil.breakServer();
        View page = openCategoryTab();
        final View reload = page.findViewById(R.id.ly);
        final VerticalTabLayout tabs = (VerticalTabLayout) page.findViewById(R.id.vl);
        TestUtil.waitUntil(() -> reload.getVisibility() == View.VISIBLE);
        assertEquals(0, tabs.getTabCount());
        TestUtil.server();
        page.findViewById(R.id.ag).performClick();
        TestUtil.waitUntil(() -> tabs.getTabCount() > 0);
        assertTrue(page.findViewById(R.id.le).isShown());
    }

    @Test
    public void subClassJumpsToSearchAndBannerToItsClassifyOnHome() throws Exception {
        TestUtil.server();
        View page = openCategoryTab();
        // Waiting for the six home classify tabs ensures the home page is ready for the switch
        // made below.
        TestUtil.waitUntil(() -> ((CustomTabLayout) activity.findViewById(R.id.bs)).getTabCount() == 6);
        ViewGroup pager = (ViewGroup) page.findViewById(R.id.a3a);
        // Child 2 of the first page is clicked as a sub class and child 1 as the banner, so at
        // least three children must be laid out.
        TestUtil.waitUntil(() -> pager.getChildCount() > 0 && ((RecyclerView) pager.getChildAt(0)).getChildCount() > 2);
        RecyclerView items = (RecyclerView) pager.getChildAt(0);
        items.getChildAt(2).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("连衣裙", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        items.getChildAt(1).performClick();
        // The banner must switch to home page 0 and its classify page 1, read through the static
        // IndexHomeFragment.viewPager.
        assertTrue(activity.getPage(0).getView().isShown() && !page.isShown());
        assertEquals(1, IndexHomeFragment.viewPager.getCurrentItem());
    }

    @Test
    public void recreatedPageKeepsItsItems() throws Exception {
        TestUtil.server();
        ViewGroup pager = (ViewGroup) openCategoryTab().findViewById(R.id.a3a);
        TestUtil.waitUntil(() -> pager.getChildCount() > 0);
        // Texts taken before recreate must return in the new activity's pager, which is fetched
        // from the controller because the old activity is destroyed.
        List<String> items = TestUtil.shownTexts(pager);
        controller.recreate();
        View restored = controller.get().getPage(1).getView().findViewById(R.id.a3a);
        TestUtil.waitUntil(() -> TestUtil.shownTexts(restored).equals(items));
    }

    @Test
    public void eachOfTwoScreensShowsItsOwnCategories() throws Exception {
        TestUtil.server();
        IndexActivity first = Robolectric.buildActivity(IndexActivity.class).setup().get();
        IndexActivity second = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // both open the tab before either answer arrives
        ((ViewGroup) first.findViewById(R.id.index_tab_bar)).getChildAt(1).performClick();
        ((ViewGroup) second.findViewById(R.id.index_tab_bar)).getChildAt(1).performClick();
        // Both lists must fill; an answer for one screen must not be taken by the other.
        TestUtil.waitUntil(() -> tabs(first).getTabCount() > 0 && tabs(second).getTabCount() > 0);
    }
}
