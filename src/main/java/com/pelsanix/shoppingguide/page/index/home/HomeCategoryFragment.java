/*
 * A home-screen tab fragment that shows one category's goods as a two-column grid, with
 * pull-to-refresh, an order-by bar and loading and error panels. The category id and name go from
 * newInstance through the fragment arguments into fields that inflateLayout fills. ButterKnife
 * wires the views in onCreateView, initView sets up the grid, and lazyLoad hands the list to a
 * CategoryPresenter, which reaches the views back through the IndexListViews getters. The floating
 * buttons and the empty cover come from static getters on IndexHomeFragment, so every tab uses the
 * same views. Page-stay statistics start in onVisible and end in onInvisible.
 */
package com.pelsanix.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.pelsanix.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.pelsanix.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelsanix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.pelsanix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.pelsanix.shoppingguide.util.PageStatUtil;
import com.pelsanix.shoppingguide.util.common.LogUtil;
import com.pelsanix.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.core.StatAgent;

public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener,
        IndexListViews {
    /**
     * Created in initPresenter; lazyLoad and onRefresh call it, so it must exist before either of
     * them runs.
     */
    private CategoryPresenter presenter;
    @Bind(R.id.vh)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rz)
    GoodsListOrderByView orderView;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    private String categoryId = "";
    private String categoryName = "";
    private GridLayoutManager layoutManager;

    /**
     * Both values are stored as strings, so the id 12 becomes "12". A null name becomes the text
     * "null", which inflateLayout's empty check does not replace.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        Bundle args = new Bundle();
        args.putString("category_id", "" + categoryId);
        args.putString("category_name", "" + categoryName);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end calls run only when BaseFragment's isStatStarted flag is set, which keeps them
        // matched to the start calls made in onVisible.
        if (isStatStarted) {
            //页面停留统计结束
            StatAgent.onPageEnd();
            //百度页面停留统计结束
            StatService.onPageEnd(mActivity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void lazyLoad() {
        // Nothing loads until initView has set isPrepared and the tab is visible to the user.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        presenter.setListPosition(1);
        // With no adapter yet, the list and order bar are prepared and a first load is made with
        // code 70002. Once an adapter is set, returning to the tab loads nothing and only reports
        // where the grid is scrolled, so a first visible item of 14 replaces the default position
        // 1 set above.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.prepareList();
            presenter.prepareOrderBy();
            //首次加载
            presenter.loadData(70002);
        } else {
            presenter.setListPosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // The presenter receives this manager through getLayoutManager, and lazyLoad reads it for
        // the scroll position.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(
                new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // isPrepared must be set before lazyLoad is called, or its guard would return; if the tab
        // is already visible, the call loads at once.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getPageTitle() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The float button views come from static getters on IndexHomeFragment and are shared by
     * every tab.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding the view returned by the superclass fills every @Bind field through
        // HomeCategoryFragment$$ViewBinder; a missing view makes bind throw.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getEmptyView() {
        return IndexHomeFragment.getViewCover();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts both page-stay timers and records the page view under the category name;
        // onInvisible closes these starts.
        StatAgent.onPageStart("首页列表_" + categoryName);
        //百度页面停留开始
        StatService.onPageStart(mActivity.getApplicationContext(), categoryName);
        PageStatUtil.recordPage(getContext(), categoryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.bu, container, false);
        // getString gives null for a missing key, and TextUtils.isEmpty treats null as empty, so a
        // missing or empty argument leaves the field as an empty string.
        String retrieveID = this.getArguments().getString("category_id");
        if (!TextUtils.isEmpty(retrieveID)) {
            categoryId = retrieveID;
        }
        String retrieveName = this.getArguments().getString("category_name");
        if (!TextUtils.isEmpty(retrieveName)) {
            categoryName = retrieveName;
        }
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so they must not be used until onCreateView binds
        // them again.
        ButterKnife.unbind(this);
    }

    /**
     * Reloads with code 70001 instead of the first-load code and does not prepare the list or
     * order bar again.
     */
    @Override
    public void onRefresh() {
        //下拉刷新
        presenter.loadData(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
