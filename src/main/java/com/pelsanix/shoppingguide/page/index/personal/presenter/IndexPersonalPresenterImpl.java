/*
 * Backs the personal page. init wires the login entry and shows the installed version and the
 * logged-out state. loadData refreshes the user and fetches the server's "old" and "pro" versions
 * into a map kept for later. Both version labels and both update actions compare a server version
 * name with the installed one through isNewer. Page openings map numeric codes to screens or to
 * server pages under the base URL. update downloads a package only after the versions have arrived
 * and a newer one exists, then passes the file to the installer through a FileProvider URI.
 */
package com.pelsanix.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.model.ResponseData;
import com.pelsanix.shoppingguide.model.UserBean;
import com.pelsanix.shoppingguide.model.VersionBean;
import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.net.RequestParams;
import com.pelsanix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;
import com.pelsanix.shoppingguide.page.index.personal.PersonalView;
import com.pelsanix.shoppingguide.page.personal.login.UserLoginActivity;
import com.pelsanix.shoppingguide.page.personal.web.WebPageActivity;
import com.pelsanix.shoppingguide.util.common.LogUtil;
import com.pelsanix.shoppingguide.util.common.LoginChecker;
import com.shop.trade.TradePageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action1;

/**
 * Shows the user (or the login entry), the money saved and the versions, opens the personal
 * pages, shares the app and downloads a newer version for the installer.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    /**
     * The server's pages of the codes 20007 to 20010.
     */
    private static final String[] PAGES = {"feedback", "service", "about", "help"};
    private final PersonalView view;
    /**
     * Null until the versions answer arrives; update does nothing until then.
     */
    private Map<String, VersionBean> versions;
    /**
     * Shared by the requests whose failure only needs logging.
     */
    private final Action1<Throwable> logError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("IndexPersonalPresenter-->" + throwable);
        }
    };

    public IndexPersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getLoginRegisterView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = view.getHostActivity();
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
        // The installed version shows at once; the server versions come with loadData.
        view.getVersionNameOld().setText("v" + installedVersion());
        // Starts logged out; refresh replaces this state once a user answer arrives.
        showUser(null);
    }

    @Override
    public void loadData() {
        // refresh starts the user request before the versions request is sent.
        refresh();
        Map<String, Object> map = new HashMap<>();
        map.put("r", "app/versions");
        ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).getVersions(
                RequestParams.buildParams(map, view.getHostActivity())),
                new Action1<ResponseData<Map<String, VersionBean>>>() {
                    @Override
                    public void call(ResponseData<Map<String, VersionBean>> response) {
                        versions = response.getData();
                        // The answer must hold both an "old" and a "pro" entry, since the labels
                        // read each one.
                        VersionBean old = versions.get("old");
                        VersionBean pro = versions.get("pro");
                        view.getVersionNameNotificationOld().setText("最新 v" + old.getVersion_name() + " " + old.getNotes());
                        // Each remind label compares that entry's version name with the installed
                        // one.
                        view.getVersionNameRemindOld().setText(remind(old));
                        view.getVersionNamePro().setText("v" + pro.getVersion_name());
                        view.getVersionNameNotificationPro().setText(pro.getNotes());
                        view.getVersionNameRemindPro().setText(remind(pro));
                    }
                }, logError);
    }

    /**
     * Shows the logged-out state, or asks the server for the logged-in user.
     */
    @Override
    public void refresh() {
        if (!LoginChecker.isLoggedIn(view.getHostActivity())) {
            showUser(null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("r", "user/info");
        ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).getUserInfo(
                RequestParams.buildParams(map, view.getHostActivity())),
                new Action1<ResponseData<UserBean>>() {
                    @Override
                    public void call(ResponseData<UserBean> response) {
                        showUser(response.getData());
                    }
                }, logError);
    }

    @Override
    public void openTradePage(int code) {
        // 30002 opens the orders page; every other code opens the cart.
        TradePageActivity.show(view.getHostActivity(), code == 30002 ? "orders" : "cart");
    }

    @Override
    public void openPersonalPage(int code) {
        Activity activity = view.getHostActivity();
        // 20005 switches the host, which must be an IndexActivity, to its tab 5, and 20006 opens
        // the browsed goods. Any other code indexes PAGES by code - 20007, so 20009 opens
        // page/about under the base URL.
        if (code == 20005) {
            ((IndexActivity) activity).selectTab(5);
        } else if (code == 20006) {
            activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
        } else {
            activity.startActivity(new Intent(activity, WebPageActivity.class)
                    .putExtra("url", ApiClient.baseUrl(ApiClient.BASE_URL) + "page/" + PAGES[code - 20007]));
        }
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        // The shared text joins the app name, a fixed line and the about page's URL.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.app_name) + "：领券购物更省钱 "
                        + ApiClient.baseUrl(ApiClient.BASE_URL) + "page/about");
        activity.startActivity(Intent.createChooser(send, "分享给好友"));
    }

    @Override
    public void updateOldVersion() {
        update("old");
    }

    @Override
    public void updateProVersion() {
        update("pro");
    }

    /**
     * The user's name, logo and money saved, or the login entry when user is null.
     */
    private void showUser(UserBean user) {
        // Exactly one of the login entry and the user views is visible.
        view.getLoginRegisterView().setVisibility(user == null ? View.VISIBLE : View.GONE);
        view.getUserNameView().setVisibility(user == null ? View.GONE : View.VISIBLE);
        view.getSaveMoneyBaseLayout().setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user != null) {
            // The logo always shows the placeholder, whatever the user answer holds.
            view.getUserLogoView().setImageResource(R.drawable.placeholder_icon);
            view.getUserNameView().setText(user.getName());
            view.getSaveMoneyValue().setText("¥" + user.getSaving());
        }
    }

    private String installedVersion() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // With no package info the installed version counts as "0", so any server version with
            // a part above zero is newer.
            return "0";
        }
    }

    private String remind(VersionBean version) {
        return isNewer(version) ? "有新版本，点击更新" : "已是最新版本";
    }

    /**
     * Whether the version is newer than the installed one, comparing number by number.
     */
    private boolean isNewer(VersionBean version) {
        // Splits on dots and pads the shorter side with zeros. "1.10" against an installed "1.9"
        // gives 1-1=0, then 10-9=1, so the result is true; "2.0" against "2" ties and gives false.
        // Every part must be a decimal integer, or Integer.parseInt throws.
        String[] newest = version.getVersion_name().split("\\.");
        String[] installed = installedVersion().split("\\.");
        for (int i = 0; i < Math.max(newest.length, installed.length); i++) {
            int difference = (i < newest.length ? Integer.parseInt(newest[i]) : 0)
                    - (i < installed.length ? Integer.parseInt(installed[i]) : 0);
            if (difference != 0) {
                return difference > 0;
            }
        }
        // Equal versions are not newer.
        return false;
    }

    /**
     * Downloads the newer package of the kind ("old" or "pro") into the app's files, showing the
     * status, and hands it to the installer.
     */
    private void update(final String kind) {
        // A tap before the versions answer is ignored and shows no status.
        if (versions == null) {
            return;
        }
        view.getDownloadStatusLayout().setVisibility(View.VISIBLE);
        // When the version isn't newer, the status layout already shown just reports the
        // up-to-date text.
        if (!isNewer(versions.get(kind))) {
            view.getDownloadStatusText().setText("已是最新版本");
            return;
        }
        view.getDownloadStatusText().setText("正在下载 v" + versions.get(kind).getVersion_name() + "…");
        final Activity activity = view.getHostActivity();
        // One file per kind under the app's files directory; a later download of the same kind
        // overwrites it.
        final File file = new File(activity.getFilesDir(), "update/" + kind + ".apk");
        ApiClient.request(Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                // Creates the update directory on first use.
                file.getParentFile().mkdirs();
                InputStream in = new URL(ApiClient.baseUrl(ApiClient.BASE_URL) + "download/" + kind).openStream();
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                // read waits for at least one byte or returns -1 at the end, so the loop copies
                // the whole response.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
                return file;
            }
        }),
                new Action1<File>() {
                    @Override
                    public void call(File file) {
                        view.getDownloadStatusText().setText("下载完成");
                        // The authority packageName + ".files" must match a FileProvider the app
                        // declares, and the file's folder must be among its paths; getUriForFile
                        // throws otherwise.
                        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(
                                activity, activity.getPackageName() + ".files", file), "application/vnd.android.package-archive");
                        // The installer reads the package through the content URI, so it needs
                        // this read grant.
                        activity.startActivity(install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed download shows a retry message in the status.
                        view.getDownloadStatusText().setText("下载失败，请稍后重试");
                    }
                });
    }
}
