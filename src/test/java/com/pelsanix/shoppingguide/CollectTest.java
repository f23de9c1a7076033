/*
 * Robolectric tests for the page reached through tab 5 of the index activity, using open, page,
 * controller, shown, text and click from UserPageBase. One test follows a logged-out open through
 * login and a deletion; another covers a failed load and its retry; a third covers a logout from
 * the settings page reached through tab 6. Each checks the list count and the R.id.wm and R.id.wq
 * texts.
 */
package com.pelsanix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.personal.login.UserLoginActivity;
import com.pelsanix.shoppingguide.page.personal.setting.UserSettingActivity;
import com.pelsanix.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectTest extends UserPageBase {
    /**
     * Item count of the RecyclerView R.id.vh on the current page.
     */
    int count() {
        return ((RecyclerView) page.findViewById(R.id.vh)).getAdapter().getItemCount();
    }

    @Test
    public void logInThenDeleteTheExpiredGoods() throws Exception {
        TestUtil.server();
        // Opened with an empty string where the other tests pass token-alice, which is the value
        // login later stores as the token.
        open(5, "");
        // The page must already have started UserLoginActivity by itself.
        String prompt = shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName();
        assertEquals(UserLoginActivity.class.getName(), prompt);
        assertTrue(shown(R.id.o3));
        // The login activity is built from the intent that clicking R.id.al returns.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, click(R.id.al)).setup().get();
        login.findViewById(R.id.login_submit).performClick();
        // Submitting without a name must show this toast and leave the activity open.
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.login_name)).setText("alice");
        login.findViewById(R.id.login_submit).performClick();
        // Login finishes asynchronously, so the test waits for isFinishing before it reads the
        // stored token.
        TestUtil.waitUntil(login::isFinishing);
        assertEquals("token-alice", LoginChecker.getToken(login));

        // After a pause and resume cycle of the index activity, the test requires the list to
        // reach four items.
        controller.pause().resume();
        TestUtil.waitUntil(() -> count() == 4);
        assertFalse(shown(R.id.o3));
        // The two texts are checked as one string, here 4 and 2.
        assertEquals("4 2", text(R.id.wm) + " " + text(R.id.wq));

        page.findViewById(R.id.lj).performClick();
        assertTrue(shown(R.id.li));
        // Clicks R.id.lj, then R.id.aw, then R.id.li. After that, two items must remain, the texts
        // must read 2 and 0, and R.id.li must be hidden again.
        page.findViewById(R.id.aw).performClick();
        page.findViewById(R.id.li).performClick();
        TestUtil.waitUntil(() -> count() == 2);
        assertEquals("2 0", text(R.id.wm) + " " + text(R.id.wq));
        assertFalse(shown(R.id.li));
    }

    @Test
    public void failedLoadShowsErrorAndReloadRetries() throws Exception {
        TestUtil.breakServer();
        open(5, "token-alice");
        TestUtil.waitUntil(() -> shown(R.id.ly));
        // The server is restored only after R.id.ly appears, so the click on R.id.ag is what has
        // to bring the items back.
        TestUtil.server();
        page.findViewById(R.id.ag).performClick();
        TestUtil.waitUntil(() -> count() > 0 && !shown(R.id.ly));
    }

    @Test
    public void afterLogOutNoGoodsOrCountsOfThePreviousUserStay() throws Exception {
        TestUtil.server();
        open(5, "token-alice");
        TestUtil.waitUntil(() -> count() > 0);
        ViewGroup tabBar = (ViewGroup) controller.get().findViewById(R.id.index_tab_bar);
        // Tab 6's R.id.oq click must start UserSettingActivity, which is then built from that
        // intent so its logout button can be clicked.
        tabBar.getChildAt(6).performClick();
        controller.get().getPage(6).getView().findViewById(R.id.oq).performClick();
        Robolectric.buildActivity(UserSettingActivity.class, shadowOf(controller.get()).getNextStartedActivity())
                .setup().get().findViewById(R.id.setting_logout).performClick();
        ((ViewGroup) controller.get().findViewById(R.id.index_tab_bar)).getChildAt(5).performClick();
        // Back on tab 5, no items and no texts may remain from the previous user.
        assertTrue(shown(R.id.o3));
        assertEquals(0, count());
        assertEquals("", text(R.id.wm) + text(R.id.wq));
    }
}
