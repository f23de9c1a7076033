/*
 * A tab page that shows the user's favorites. It inflates its layout and binds the views, then
 * hands the view to a CollectPresenterImpl. The presenter reads and changes the page only through
 * the CollectView getters. Loading is triggered from initView with one code, and from each visible
 * event and each pull-to-refresh with another. On first visibility the page also opens the login
 * screen once if the user is not logged in. The subscription set is created on each inflation and
 * unsubscribed when the view is destroyed.
 */
package com.pelsanix.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.favorite.CollectView;
import com.pelsanix.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.pelsanix.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.pelsanix.shoppingguide.page.personal.login.UserLoginActivity;
import com.pelsanix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.pelsanix.shoppingguide.util.PageStatUtil;
import com.pelsanix.shoppingguide.util.common.LoginChecker;
import com.pelsanix.shoppingguide.util.common.LogUtil;

import rx.subscriptions.CompositeSubscription;

/**
 * 收藏夹选项卡
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {
    /**
     * 标题显示
     */
    @Bind(R.id.xz)
    TextView tvGoodsListTitle;
    @Bind(R.id.ns)
    LinearLayout linearRightBack;
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;
    @Bind(R.id.ws)
    TextView tv_collect_manage;
    @Bind(R.id.nb)
    LinearLayout linear_invalid_base;
    @Bind(R.id.nc)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.aw)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.wr)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.wo)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.wq)
    TextView tv_collect_invalid_num;
    @Bind(R.id.wp)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.l9)
    LinearLayout linear_all_base;
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;
    @Bind(R.id.av)
    CheckBox checkbox_collect_all;
    @Bind(R.id.wn)
    TextView tv_collect_all_remind;
    @Bind(R.id.wk)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.wm)
    TextView tv_collect_all_num;
    @Bind(R.id.wl)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.li)
    LinearLayout linear_collect_delete;
    /**
     * 商品列表
     */
    @Bind(R.id.vh)
    RecyclerView recyclerGoodsList;
    /**
     * 加载更多设置
     */
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * 浮动按钮
     */
    @Bind(R.id.t3)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.xj)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.xk)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;
    /**
     * 异常提示
     */
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    /**
     * 加载中
     */
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    @Bind(R.id.bq)
    TextView tvLoadingMessage;

    /**
     * 未登录
     */
    @Bind(R.id.o3)
    LinearLayout linear_not_login;
    @Bind(R.id.al)
    TextView btn_to_login;


    /**
     * Holds the page's Rx subscriptions. It is replaced on every inflateLayout call and
     * unsubscribed in onDestroyView.
     */
    protected CompositeSubscription subscriptions;

    /**
     * Null until initPresenter runs. initView, onVisible and onRefresh all call into it without a
     * null check.
     */
    private CollectPresenter presenter;
    /**
     * Stays "Title" until initView replaces it. A page record taken in onVisible before initView
     * runs uses this default.
     */
    private String title = "Title";
    /**
     * Becomes true after the first checkLogin call whatever the login result, so the check runs at
     * most once per fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * The first call opens UserLoginActivity if LoginChecker reports no login. Either way, every
     * later call does nothing, even if the user returns without logging in. getActivity() must be
     * attached here, or startActivity throws.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * The title is stored in the arguments bundle under the key "tag". setArguments must come
     * before the fragment is attached, which is why it happens here right after construction.
     */
    public static IndexCollectFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * This and the other CollectView getters return the bound fields as they are. They give null
     * before ButterKnife.bind and after onDestroyView, and a presenter calling them must handle
     * that.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    /**
     * The presenter receives this fragment as its view. It must run before initView, whose first
     * presenter calls would otherwise throw NullPointerException.
     */
    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    /**
     * The block runs only when the view is prepared and the page is visible. Any exception inside
     * it is logged and not rethrown.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Runs each time the page becomes visible. It starts with a load, then does the once-only
     * login check, then records the page under the current title.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // Uses code 70001, the same code as onRefresh. It differs from the 70002 used once in
            // initView.
            presenter.load(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");

            checkLogin();
            PageStatUtil.recordPage(getContext(), title);
        }
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the root view, and the bind below fills the @Bind fields from it.
        // Until the bind returns, those fields hold null.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    protected void initView() {

        //标识已经完成了初始化控件操作
        isPrepared = true;

        // Registering here lets pull-to-refresh on the swipe layout call onRefresh. That requires
        // the layout to be bound already.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Setting the title here means later page records in onVisible use this text rather than
        // the default.
        title = "我的收藏";
        tvGoodsListTitle.setText(title);

        // start runs before the first load, so the presenter is set up before it fetches anything.
        presenter.start();
        presenter.load(70002);
        // Called after isPrepared is set, so the prepared half of the lazyLoad guard is already
        // met.
        lazyLoad();

    }

    /**
     * Runs on each inflation, and each run replaces the subscriptions field.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the root view itself. A new
        // subscription set is made on each inflation.
        rootView = inflater.inflate(R.layout.be, container, false);
        subscriptions = new CompositeSubscription();

    }

    /**
     * super runs first, then the subscriptions are released, then the views are unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. View getters called after this return null, so the page's
        // requests are dropped first.
        subscriptions.unsubscribe();
        ButterKnife.unbind(this);
    }



    /**
     * Called by mSwipeToLoadLayout after the listener registered in initView fires. It reloads
     * with the same code that onVisible uses.
     */
    @Override
    public void onRefresh() {

        presenter.load(70001);
    }

    /**
     * Gives the presenter the host activity. It is null while the fragment is detached.
     */
    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    /**
     * Returns the set from the latest inflation. A reference kept across a view rebuild points to
     * the unsubscribed set, and Rx unsubscribes right away anything added to such a set.
     */
    @Override
    public CompositeSubscription getCompositeSubscription() {
        return subscriptions;
    }



}
