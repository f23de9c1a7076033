/*
 * Robolectric tests of the home tab of IndexActivity: the classify tabs in R.id.bs, the panel,
 * push_cid, footprints, and the goods pages inside the home pager with their float button,
 * reordering, refresh and error reload. launch trims the static lists IndexHomePresenter keeps
 * across activities and builds the activity; start also sets the server URL and waits for six
 * tabs. page clicks a tab and polls the child fragment manager for the fragment under the tag a
 * FragmentPagerAdapter gives its pages. adapter, ids and refresh then work on that page's
 * RecyclerView R.id.vh.
 */
package com.pelsanix.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.TestUtil;
import com.pelsanix.shoppingguide.model.NormGoodsBean;
import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;
import com.pelsanix.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.pelsanix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.pelsanix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.pelsanix.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    private void start(Intent intent) throws Exception {
        TestUtil.server();
        launch(intent);
        // Six is the one classify entry launch keeps plus five from the server, matching the tab
        // texts checked below.
        TestUtil.waitUntil(() -> tabs().getTabCount() == 6);
    }

    private void launch(Intent intent) {
        // These presenter lists are static and outlive the activity, so earlier tests leave
        // entries behind. All but the first classify entry and every hot search are dropped before
        // each build; subList(1, size) throws if the list is empty, so it must hold at least one
        // entry.
        List<?> classifies = IndexHomePresenter.todayClassifyList;
        classifies.subList(1, classifies.size()).clear();
        IndexHomePresenter.hotSearchList.clear();
        controller = Robolectric.buildActivity(IndexActivity.class, intent).setup();
        activity = controller.get();
    }

    private CustomTabLayout tabs() {
        return (CustomTabLayout) activity.findViewById(R.id.bs);
    }

    private List<String> texts(int id) {
        return TestUtil.shownTexts(activity.findViewById(id));
    }

    @Test
    public void homeShowsClassifyTabsTitleFloatAndSearch() throws Exception {
        start(null);
        assertEquals("[精选, 女装, 美食, 美妆, 居家, 数码]", texts(R.id.qd).toString());
        assertEquals("[连衣裙]", texts(R.id.a1n).toString());
        View floatView = activity.findViewById(R.id.c9);
        // The float view is not shown right after start, so it is polled; R.id.m4 hides it at
        // once.
        TestUtil.waitUntil(floatView::isShown);
        activity.findViewById(R.id.m4).performClick();
        assertFalse(floatView.isShown());
        activity.findViewById(R.id.ql).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertTrue(search.getComponent().getClassName().endsWith("GoodsSearchProActivity"));
        assertEquals("连衣裙", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void panelOpensPickShowsPageBackCloses() throws Exception {
        start(null);
        View dim = activity.findViewById(R.id.kx);
        // R.id.qu opens the panel and shows R.id.kx, and the panel grid must hold one item per
        // classify tab, six.
        activity.findViewById(R.id.qu).performClick();
        assertTrue(dim.isShown());
        GridView grid = (GridView) activity.findViewById(R.id.dy);
        assertEquals(6, grid.getAdapter().getCount());
        // Picking item 3 switches the home pager at once, while R.id.kx hides only later, hence
        // the wait.
        grid.performItemClick(null, 3, 3);
        assertEquals(3, IndexHomeFragment.viewPager.getCurrentItem());
        TestUtil.waitUntil(() -> !dim.isShown());
        activity.findViewById(R.id.qu).performClick();
        // Back with the panel open must close it rather than finish the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestUtil.waitUntil(() -> !dim.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pushCidOpensItsPage() throws Exception {
        // push_cid 4 must bring the home pager to page 4 and leave the static
        // IndexActivity.fromPush false.
        start(new Intent().putExtra("push_cid", "4"));
        TestUtil.waitUntil(() -> IndexHomeFragment.viewPager.getCurrentItem() == 4);
        assertFalse(IndexActivity.fromPush);
    }

    @Test
    public void footprintListsBrowsedGoodsOrNotice() throws Exception {
        start(null);
        activity.findViewById(R.id.qi).performClick();
        Intent footprint = shadowOf(activity).getNextStartedActivity();
        // One footprint Intent is reused under three tokens; only the third must list goods, three
        // of them, and the others must show zero.
        for (String token : new String[]{"", "token-bob", "token-alice"}) {
            LoginChecker.setToken(activity, token);
            BrowseGoodsActivity browse = Robolectric.buildActivity(BrowseGoodsActivity.class, footprint).setup().get();
            RecyclerView list = (RecyclerView) browse.findViewById(R.id.browse_list);
            View notice = browse.findViewById(R.id.browse_notice);
            // Either the notice or a filled list ends the wait, and the count then tells which one
            // it was.
            TestUtil.waitUntil(() -> notice.isShown() || list.getAdapter().getItemCount() > 0);
            assertEquals(token.equals("token-alice") ? 3 : 0, list.getAdapter().getItemCount());
        }
    }

    private View page(int position) throws Exception {
        tabs().getTabAt(position).performClick();
        // A one-element array lets the lambda keep the found fragment, since a lambda can only
        // read effectively final locals.
        Fragment[] page = new Fragment[1];
        // The fragment must exist and its list must already have an adapter before the page is
        // used.
        TestUtil.waitUntil(() -> (page[0] = activity.getPage(0).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.a3x + ":" + position)) != null
                && adapter(page[0].getView()) != null);
        return page[0].getView();
    }

    private static GoodsListAdapter adapter(View page) {
        return (GoodsListAdapter) ((RecyclerView) page.findViewById(R.id.vh)).getAdapter();
    }

    private static String ids(View page) {
        return adapter(page).getGoods().stream().map(NormGoodsBean::getId).collect(Collectors.joining(","));
    }

    private static void refresh(View page) throws Exception {
        // The goods are cleared first so any count or order afterwards comes from the reload. The
        // test relies on setRefreshing(true) to start the reload and waits until it is reset.
        adapter(page).getGoods().clear();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.ve);
        swipe.setRefreshing(true);
        TestUtil.waitUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void pickPageShowsGoodsFloatButtonAndRefreshReloadsAll() throws Exception {
        start(null);
        View pick = page(0);
        // Seven goods, ids 1001 to 1019 in steps of three.
        assertEquals("1001,1004,1007,1010,1013,1016,1019", ids(pick));
        RecyclerView list = (RecyclerView) pick.findViewById(R.id.vh);
        // Scrolling 3000 pixels down must show the float button with the total of seven.
        list.scrollBy(0, 3000);
        assertTrue(IndexHomeFragment.getRelativeFloatBtn().isShown());
        assertEquals("7", IndexHomeFragment.getTvFloatBtnNumTotal().getText());
        IndexHomeFragment.getLinearFloatBtnToTop().performClick();
        TestUtil.waitUntil(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        // The references are taken before the refresh; afterwards both the tab bar's first child
        // and classify tab 1 must be new views.
        View classifyTab = tabs().getTabAt(1);
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        View barTab = bar.getChildAt(0);
        refresh(pick);
        assertEquals(7, adapter(pick).getItemCount());
        assertTrue(barTab != bar.getChildAt(0));
        TestUtil.waitUntil(() -> tabs().getTabAt(1) != classifyTab);
    }

    @Test
    public void classifyPageShowsItsGoodsOrderedAndRefreshes() throws Exception {
        start(null);
        View page = page(2);
        TestUtil.waitUntil(() -> adapter(page).getItemCount() == 4);
        assertEquals("1005,1006,1007,1008", ids(page));
        ((ViewGroup) page.findViewById(R.id.rz)).getChildAt(1).performClick();
        // R.id.nv shows while the reorder loads. Neighbouring pairs then swap, 1005,1006,1007,1008
        // becoming 1006,1005,1008,1007, and a refresh keeps that order.
        assertTrue(page.findViewById(R.id.nv).isShown());
        TestUtil.waitUntil(() -> !page.findViewById(R.id.nv).isShown());
        assertEquals("1006,1005,1008,1007", ids(page));
        refresh(page);
        assertEquals("1006,1005,1008,1007", ids(page));
    }

    @Test
    public void failedLoadShowsReloadWhichRecovers() throws Exception {
        start(null);
        // The server is broken after start, so the tabs exist but page 3's first load fails; page
        // still returns, since it needs only the adapter to be set.
        TestUtil.breakServer();
        View page = page(3);
        View error = page.findViewById(R.id.ly);
        TestUtil.waitUntil(error::isShown);
        TestUtil.server();
        page.findViewById(R.id.ag).performClick();
        TestUtil.waitUntil(() -> adapter(page).getItemCount() == 4);
        assertFalse(error.isShown());
    }

    @Test
    public void failedStartShowsErrorAndReloadShowsTabs() throws Exception {
        TestUtil.breakServer();
        launch(null);
        // Without start there are no tabs, and the error view comes from the home fragment itself;
        // its R.id.ag retries, and six tabs must then appear.
        View error = ((IndexHomeFragment) activity.getPage(0)).getLinearErrorReload();
        TestUtil.waitUntil(error::isShown);
        TestUtil.server();
        error.findViewById(R.id.ag).performClick();
        TestUtil.waitUntil(() -> tabs().getTabCount() == 6);
        assertFalse(error.isShown());
    }

    @Test
    public void recreatedHomeKeepsItsTabsWorking() throws Exception {
        start(null);
        controller.recreate();
        // The field must point at the recreated activity, because tabs and page look views up
        // through it; the static viewPager must then follow the new pager.
        activity = controller.get();
        TestUtil.waitUntil(() -> tabs().getTabCount() == 6);
        View page = page(2);
        TestUtil.waitUntil(() -> adapter(page).getItemCount() == 4);
        assertEquals(2, IndexHomeFragment.viewPager.getCurrentItem());
    }
}
