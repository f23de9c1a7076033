package com.pelsanix.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.TestUtil;
import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;
import com.pelsanix.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.pelsanix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.pelsanix.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private IndexActivity activity;

    private void start(Intent intent) throws Exception {
        TestUtil.server();
        List<?> classifies = IndexHomePresenter.todayClassifyList;
        classifies.subList(1, classifies.size()).clear();
        IndexHomePresenter.hotSearchList.clear();
        activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        TestUtil.waitUntil(() -> tabs().getTabCount() == 6);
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
        activity.findViewById(R.id.qu).performClick();
        assertTrue(dim.isShown());
        GridView grid = (GridView) activity.findViewById(R.id.dy);
        assertEquals(6, grid.getAdapter().getCount());
        grid.performItemClick(null, 3, 3);
        assertEquals(3, IndexHomeFragment.viewPager.getCurrentItem());
        TestUtil.waitUntil(() -> !dim.isShown());
        activity.findViewById(R.id.qu).performClick();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestUtil.waitUntil(() -> !dim.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pushCidOpensItsPage() throws Exception {
        start(new Intent().putExtra("push_cid", "4"));
        TestUtil.waitUntil(() -> IndexHomeFragment.viewPager.getCurrentItem() == 4);
        assertFalse(IndexActivity.fromPush);
    }

    @Test
    public void footprintListsBrowsedGoodsOrNotice() throws Exception {
        start(null);
        activity.findViewById(R.id.qi).performClick();
        Intent footprint = shadowOf(activity).getNextStartedActivity();
        for (String token : new String[]{"", "token-bob", "token-alice"}) {
            LoginChecker.setToken(activity, token);
            BrowseGoodsActivity browse = Robolectric.buildActivity(BrowseGoodsActivity.class, footprint).setup().get();
            RecyclerView list = (RecyclerView) browse.findViewById(R.id.browse_list);
            View notice = browse.findViewById(R.id.browse_notice);
            TestUtil.waitUntil(() -> notice.isShown() || list.getAdapter().getItemCount() > 0);
            assertEquals(token.equals("token-alice") ? 3 : 0, list.getAdapter().getItemCount());
        }
    }
}
