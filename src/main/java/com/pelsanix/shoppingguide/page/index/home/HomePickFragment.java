/*
 * A home-screen tab fragment that shows a two-column grid filled by a PickPresenter, with
 * pull-to-refresh and an error panel. ButterKnife binds the views in onCreateView, and initView
 * configures the grid and triggers lazyLoad. The presenter reads the views back through the
 * IndexRecyclerViews getters. The floating buttons and the empty cover are IndexHomeFragment's
 * static views, used by the other tabs as well. A pull refresh also calls refreshes on
 * IndexHomeFragment and on the host IndexActivity, and page-stay statistics open in onVisible and
 * close in onInvisible.
 */
package com.pelsanix.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;
import com.pelsanix.shoppingguide.page.index.home.presenter.PickPresenter;
import com.pelsanix.shoppingguide.page.index.home.presenter.PickPresenterImpl;
import com.pelsanix.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelsanix.shoppingguide.util.PageStatUtil;
import com.pelsanix.shoppingguide.util.common.LogUtil;
import com.pelsanix.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.core.StatAgent;

public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        OnRefreshListener,
        IndexRecyclerViews {
    @Bind(R.id.vh)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    /**
     * Created in initPresenter and used by lazyLoad and onRefresh.
     */
    private PickPresenter presenter;
    private boolean isOtherBuyTimerStart = false;
    /**
     * Set true in lazyLoad and onVisible and false in onInvisible, so it follows whether the tab
     * is on screen; it appears in the debug logs.
     */
    private boolean isShowTop = false;
    private boolean isDataRequested = false;
    private GridLayoutManager layoutManager;
    /**
     * Read from the arguments in initView and passed to PageStatUtil as the page name in
     * onVisible.
     */
    private String pageName;

    /**
     * The page name is the only argument, and initView reads it back under the same key.
     */
    public static HomePickFragment newInstance(String pageName) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        // Cleared before the null check below, so it resets even when the statistics end is
        // skipped.
        isShowTop = false;
        if (isStatStarted) {
            // Without an attached activity there is no context for the statistics call, so both
            // end calls are skipped.
            if (mActivity == null) {
                return;
            }
            //页面停留统计结束
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        // Returns unless initView has prepared the views and the tab is visible to the user.
        if (!this.isVisibleToUser || !this.isPrepared) return;
        presenter.setListPosition(1);
        isOtherBuyTimerStart = true;
        isDataRequested = true;
        isShowTop = true;
        // With no adapter yet, the presenter loads the data. Once an adapter is set, nothing
        // reloads, and the grid's first visible position, such as 8 after scrolling, replaces the
        // default 1 set above.
        if (recyclerNewsArrival.getAdapter() == null) {
            presenter.loadData();
        } else {
            presenter.setListPosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initView() {
        pageName = getArguments().getString("page_name");
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(
                new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));
        // Marks the fragment ready and tries to load at once; lazyLoad does not touch the refresh
        // listener, so attaching it afterwards does not affect the first load.
        this.isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new PickPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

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
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getEmptyView() {
        return IndexHomeFragment.getViewCover();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // Returns before any statistics call when detached, and isShowTop keeps its earlier value.
        if (mActivity == null) return;
        isShowTop = true;
        // Opens the page-stay timers that onInvisible closes; the Baidu page name passed here is
        // the same one passed to onPageEnd.
        StatAgent.onPageStart("首页列表_精选");
        //百度页面停留开始
        StatService.onPageStart(mActivity.getApplicationContext(), "首页");
        PageStatUtil.recordPage(getContext(), pageName);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; this fragment reads its argument in initView.
        this.rootView = inflater.inflate(R.layout.bv, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Calls IndexHomeFragment.refreshData, reloads this grid, then asks the host to refresh
        // its data and views. The cast assumes the fragment sits in an IndexActivity and throws
        // ClassCastException otherwise.
        IndexHomeFragment.refreshData();
        presenter.loadData();
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.refreshIndexData();
        indexActivity.refreshIndexViews();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }
}
