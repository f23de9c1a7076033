/*
 * Robolectric tests of tab 6 of IndexActivity, built through UserPageBase.open, which stores a
 * login token and then opens the tab; each test first calls TestUtil.server so the app's requests
 * go to the local ApiServer. The first test logs in, reads the user data and logs out through
 * UserSettingActivity. The second clicks each entry and checks the Intent it started or the URL
 * its WebPageActivity loaded. The third waits for the version check, starts the download and reads
 * the file handed to the installer.
 */
package com.pelsanix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.pelsanix.shoppingguide.page.personal.login.UserLoginActivity;
import com.pelsanix.shoppingguide.page.personal.setting.UserSettingActivity;
import com.pelsanix.shoppingguide.page.personal.web.WebPageActivity;
import com.pelsanix.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest extends UserPageBase {
    @Test
    public void logInShowsUserAndSavingLogOutReturns() throws Exception {
        // Called for its side effect of setting api.base.url before open builds the activity; the
        // returned server is not needed here.
        TestUtil.server();
        // An empty token opens the tab logged out, so R.id.za must be shown and R.id.ol hidden.
        open(6, "");
        assertTrue(shown(R.id.za) && !shown(R.id.ol));
        assertEquals(UserLoginActivity.class.getName(), click(R.id.za).getComponent().getClassName());
        // The token is stored after the page was built, and the test relies on the pause and
        // resume cycle to bring it onto the page. The user data then arrives asynchronously, so
        // the next check polls rather than asserting at once.
        LoginChecker.setToken(controller.get(), "token-alice");
        controller.pause().resume();
        TestUtil.waitUntil(() -> text(R.id.zc).equals("alice") && shown(R.id.zc) && !shown(R.id.za));
        assertEquals("¥1288", text(R.id.zb));
        // click answers the Intent the entry started, and building UserSettingActivity from it
        // runs that screen so its logout view can be clicked.
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, click(R.id.oq)).setup().get();
        settings.findViewById(R.id.setting_logout).performClick();
        assertTrue(settings.isFinishing());
        // After logout finishes the settings screen, one more resume must show the logged-out
        // state at once, with no wait.
        controller.pause().resume();
        assertTrue(shown(R.id.za) && !shown(R.id.zc));
    }

    @Test
    public void eachCodeOpensItsPage() throws Exception {
        TestUtil.server();
        open(6, "token-bob");
        assertEquals(BrowseGoodsActivity.class.getName(), click(R.id.oi).getComponent().getClassName());
        // The ids and page names are paired by index. For R.id.oj the loaded URL must be the base
        // URL followed by page/help.
        int[] ids = {R.id.oo, R.id.om, R.id.oe, R.id.oj};
        String[] pages = {"feedback", "service", "about", "help"};
        for (int i = 0; i < 4; i++) {
            WebPageActivity web = Robolectric.buildActivity(WebPageActivity.class, click(ids[i])).setup().get();
            // The WebView is taken as the first child of the content root.
            WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(TestUtil.server().baseUrl() + "page/" + pages[i], shadowOf(view).getLastLoadedUrl());
        }
        assertEquals("orders", click(R.id.qq).getStringExtra("page"));
        assertEquals("cart", click(R.id.qp).getStringExtra("page"));
        // The started Intent wraps another under EXTRA_INTENT, and that inner Intent's text must
        // end with the about page URL.
        Intent send = click(R.id.on).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(TestUtil.server().baseUrl() + "page/about"));
        // R.id.oh starts no screen; the index must switch to page 5 instead.
        page.findViewById(R.id.oh).performClick();
        assertTrue(controller.get().getPage(5).getView().isShown());
    }

    @Test
    public void newerProVersionDownloadsForTheInstaller() throws Exception {
        TestUtil.server();
        open(6, "token-bob");
        // The version check answers asynchronously, so the other version texts are read only after
        // this text appears.
        TestUtil.waitUntil(() -> text(R.id.zi).equals("有新版本，点击更新"));
        assertEquals("v1.0.0", text(R.id.zf));
        assertEquals("已是最新版本", text(R.id.zh));
        page.findViewById(R.id.or).performClick();
        assertEquals("已是最新版本", text(R.id.z9));
        page.findViewById(R.id.os).performClick();
        // The download ends when R.id.z9 shows the completion text. The next started Intent must
        // carry the package archive MIME type and a URI whose first line is the downloaded file's
        // text.
        TestUtil.waitUntil(() -> text(R.id.z9).equals("下载完成"));
        Intent install = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("stand-in package of version 2.1.0",
                new Scanner(controller.get().getContentResolver().openInputStream(install.getData())).nextLine());
    }
}
