/*
 * Shows the personal tab: it inflates its layout, binds its views, and hands them to a presenter
 * through the PersonalView getters, while the presenter does the loading and navigation.
 * onCreateView binds the views. initView then uses them to wire click listeners, calls
 * presenter.init, attaches the scroll listener, marks the fragment prepared and tries lazyLoad.
 * Each time the tab becomes visible it refreshes the presenter, starts page statistics and may
 * open the login screen once; becoming invisible ends those statistics. Clicks become presenter
 * calls chosen by view id, and onDestroyView releases the views.
 */
package com.pelsanix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.pelsanix.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.pelsanix.shoppingguide.page.personal.login.UserLoginActivity;
import com.pelsanix.shoppingguide.page.personal.setting.UserSettingActivity;
import com.pelsanix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.pelsanix.shoppingguide.ui.widget.NotifyingScrollView;
import com.pelsanix.shoppingguide.util.ScrollTitleHelper;
import com.pelsanix.shoppingguide.util.PageStatUtil;
import com.pelsanix.shoppingguide.util.common.LogUtil;
import com.pelsanix.shoppingguide.util.common.LoginChecker;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * Acts both as the presenter's view, by implementing PersonalView, and as the single click
 * listener for every clickable row, so all navigation from this page goes through onClick.
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, PersonalView {

    @Bind(R.id.op)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.oq)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.ua)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.fw)
    ImageView img_personal_user_logo;
    @Bind(R.id.za)
    TextView tv_personal_login_register;
    @Bind(R.id.zc)
    TextView tv_personal_user_name;
    @Bind(R.id.ol)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.zb)
    TextView tv_personal_save_money_value;
    @Bind(R.id.qq)
    LinearLayout linearToMyOrder;
    @Bind(R.id.qp)
    LinearLayout linearToMyCar;
    @Bind(R.id.oh)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.oi)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.oo)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.om)
    LinearLayout linearPersonalService;
    @Bind(R.id.oj)
    LinearLayout linear_personal_help;
    @Bind(R.id.on)
    LinearLayout linearPersonalShare;

    @Bind(R.id.or)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.r_)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.zh)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.zf)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.zd)
    TextView tvPersonalVersionNameNotificationOld;

    @Bind(R.id.os)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.ra)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.zi)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.zg)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.ze)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.lv)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.z9)
    TextView tv_personal_app_update_download_status;

    @Bind(R.id.oe)
    LinearLayout linearPersonalAboutUs;

    /**
     * Created in initPresenter with this fragment as its view. lazyLoad, onVisible, initView and
     * onClick all call it without a null check, so initPresenter must run before any of them.
     */
    private IndexPersonalPresenter presenter;
    /**
     * The first visible pass through promptLoginIfNeeded sets this flag whether or not the user is
     * logged in, and nothing resets it, so the login screen opens at most once per fragment
     * instance.
     */
    private boolean loginChecked = false;

    /**
     * Returns true for every key code except KEYCODE_BACK; the event argument does not affect the
     * result.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /*创建实例并传入tag参数*/
    public static IndexPersonalFragment newInstance(String tag) {
        // The tag goes into the arguments Bundle so it survives when the framework recreates the
        // fragment through its no-argument constructor and restores the arguments.
        Bundle args = new Bundle();
        args.putString("tag", tag);

        IndexPersonalFragment personalFragment = new IndexPersonalFragment();
        personalFragment.setArguments(args);

        return personalFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void initPresenter() {
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when both flags hold. isVisibleToUser comes from the base class, and
        // isPrepared is set only in initView, which calls this right after setting it, so a
        // fragment that is already visible loads at that point. Any exception from loadData is
        // logged and swallowed, so the page stays up without data.
        if (isVisibleToUser && isPrepared) {
            try {
                presenter.loadData();
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // isAdded guards the getActivity and getContext calls below, which return null once the
        // fragment is detached.
        if (isAdded()) {
            presenter.refresh();
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // StatService.onPageEnd in onInvisible uses this same page label, and
            // StatAgent.onPageEnd there closes the StatAgent page started on the next line.
            StatService.onPageStart(getActivity(), "我的页面");
            StatAgent.onPageStart(getClass().getSimpleName() + "_我的页面");

            // 提示Fragment登录（已登录则不显示登录提示）
            promptLoginIfNeeded();
            PageStatUtil.recordPage(getContext(), "我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isAdded()) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
            // A failure in either end call is only logged at debug level, so it cannot break the
            // switch away from this tab.
            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.debug("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view, and ButterKnife.bind then fills every @Bind field
        // from it. Those fields stay null until this line has run, so any code that reads them
        // must come after it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Like the other PersonalView getters, this returns the bound field itself, so it is null
     * before onCreateView binds and after onDestroyView unbinds.
     */
    @Override
    public TextView getSaveMoneyValue() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOld() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    protected void initView() {
        // These twelve rows are the only ones that get a listener, and their ids are exactly the
        // cases in onClick. Taps on other bound views do nothing here.
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        // presenter.init runs before isPrepared is set, and lazyLoad cannot load until isPrepared
        // is true, so init always precedes the first loadData.
        presenter.init();
        setupScrollListener();

        isPrepared = true;
        lazyLoad();
    }

    /*设置滚动监听*/

    private void setupScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView s, int x, int y, int oldX, int oldY) {
                // Forwards only the new and previous vertical offsets, along with the title bar
                // layout, for ScrollTitleHelper to update; the horizontal offsets are dropped.
                ScrollTitleHelper.updateTitleBar(getContext(), y, oldY, linear_personal_title_base);
            }
        });
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the inherited rootView. attachToRoot is false because the fragment framework
        // attaches the returned view to the container itself.
        rootView = inflater.inflate(R.layout.bn, container, false);
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every view field, so the presenter must not use the
        // PersonalView getters once the view is destroyed.
        ButterKnife.unbind(this);
    }

    /*提示Fragment登录*/

    private void promptLoginIfNeeded() {
        // For example, the first visible pass while logged out opens UserLoginActivity and sets
        // the flag. Returning from login, and every later pass, skips the check even if the user
        // is still logged out.
        if (!loginChecked) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                Intent intentPersonalLogin = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intentPersonalLogin);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    /*点击事件*/
    @Override
    public void onClick(View v) {
        // The numbers passed to the presenter select which trade or personal page it opens.
        // Settings is the only row handled here directly, and an id with no case is ignored.
        switch (v.getId()) {
            // 设置
            case R.id.oq:
                openSettings();
                break;
            // 订单
            case R.id.qq:
                presenter.openTradePage(30002);
                break;
            // 购物车
            case R.id.qp:
                presenter.openTradePage(30001);
                break;
            // 收藏
            case R.id.oh:
                presenter.openPersonalPage(20005);
                break;
            // 足迹
            case R.id.oi:
                presenter.openPersonalPage(20006);
                break;
            // 意见反馈
            case R.id.oo:
                presenter.openPersonalPage(20007);
                break;
            // 客服
            case R.id.om:
                presenter.openPersonalPage(20008);
                break;
            // 帮助
            case R.id.oj:
                presenter.openPersonalPage(20010);
                break;
            // 分享
            case R.id.on:
                presenter.share();
                break;
            // 关于我们
            case R.id.oe:
                presenter.openPersonalPage(20009);
                break;
            // 旧版本更新
            case R.id.or:
                presenter.updateOldVersion();
                break;
            // Pro版本更新
            case R.id.os:
                presenter.updateProVersion();
                break;
        }
    }

    /*跳转到设置页*/

    private void openSettings() {
        Intent intentUserSettings = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intentUserSettings);
    }

    @Override
    public TextView getVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusText() {
        return tv_personal_app_update_download_status;
    }
}
