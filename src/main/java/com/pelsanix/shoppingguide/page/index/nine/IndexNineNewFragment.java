/*
 * Shows a navigation list, a tab strip and a view pager of child pages, and hands all data loading
 * to a NineNewPresenterImpl that receives this fragment as its view and reaches the widgets
 * through the getters. inflateLayout inflates the layout and finds the swipe, coordinator and
 * app-bar views. initView adds the tab indicator, registers the refresh and app-bar offset
 * listeners, marks the fragment prepared and tries a first load. lazyLoad sends the first request
 * only when the fragment is visible and prepared and the pager has no adapter yet, while pulling
 * to refresh calls presenter.refresh. Becoming visible starts statistics for the page, and
 * becoming invisible ends them.
 */
package com.pelsanix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.pelsanix.shoppingguide.page.index.nine.presenter.NineNewPresenterImpl;
import com.pelsanix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.pelsanix.shoppingguide.ui.widget.HackyViewPager;
import com.pelsanix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.pelsanix.shoppingguide.util.PageStatUtil;
import com.pelsanix.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * 描述	      ：首页 - 九块九分页新版 - 分类Tab
 */
public class IndexNineNewFragment extends BaseChildFragment implements
        View.OnClickListener,
        OnRefreshListener, NineNewView {

    /**
     * Created in initPresenter. lazyLoad and onRefresh both dereference it, so initPresenter must
     * have run before either is called.
     */
    NineNewPresenter presenter;

    @Bind(R.id.recycler_nine_new_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.indicator_base)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Found inside the indicator that initView inflates, so getTabLayout returns null before
     * initView runs.
     */
    private CustomTabLayout tabLayout;
    /**
     * These header views and the layouts below are this instance's; inflateLayout and initView set
     * them.
     */
    private LinearLayout headerLeftLayout;
    private TextView headerLeftText;
    private LinearLayout headerRightLayout;
    private TextView headerRightText;
    private RelativeLayout headerLayout;
    /**
     * These three public views are found in inflateLayout, not bound by ButterKnife, so
     * ButterKnife.unbind does not null them.
     */
    public SwipeToLoadLayout swipeToLoadLayout;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    /**
     * Static, so it is shared by every instance and holds the last offset that any instance's app
     * bar reported. AppBarLayout reports 0 when fully expanded and negative values as it
     * collapses.
     */
    public static int verticalOffset = 0;

    public LinearLayout getHeaderLeftLayout() {
        return headerLeftLayout;
    }

    public RelativeLayout getHeaderLayout() {
        return headerLayout;
    }

    public LinearLayout getHeaderRightLayout() {
        return headerRightLayout;
    }

    /**
     * The tag is stored under the argument key "tag". A null tag is stored as null.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initPresenter() {
        // Passes this fragment as the view, so the presenter drives the loading, error and pager
        // views through the NineNewView getters.
        presenter = new NineNewPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // first load once the view exists and is visible, unless the pager already has an adapter
        if (isVisibleToUser && isPrepared) {
            // Any exception from the adapter check or the request is logged, and the page stays
            // unchanged.
            try {
                // Once the pager has an adapter, later visibility changes do not request again.
                // 70002 is passed to requestData as given.
                if (viewpager.getAdapter() == null) {
                    this.presenter.requestData(70002);
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the class's simple name joined by an underscore to a fixed suffix. A
        // separate page record is written through PageStatUtil.
        StatAgent.onPageStart(getClass().getSimpleName() + "_九块九");
        PageStatUtil.recordPage(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is called only while isStatStarted is true.
        if (isStatStarted) {
            StatAgent.onPageEnd();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initView() {
        // The indicator is inflated with attachToRoot false and then added explicitly, so
        // tab_layout can be looked up in indicatorBase only after it has been added.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_indicator, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.tab_layout);
        // Both sizes are the same, so the tab text size does not change between the two states
        // this call sets.
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        // swipeToLoadLayout and appBarLayout are assigned in inflateLayout, so inflateLayout must
        // run before initView. Refresh starts disabled until the app bar reports its offset.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false);

        // The header views are looked up from rootView rather than bound.
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.header_layout);
        headerLeftLayout = (LinearLayout) rootView.findViewById(R.id.header_left_layout);
        headerRightLayout = (LinearLayout) rootView.findViewById(R.id.header_right_layout);
        headerLeftText = (TextView) rootView.findViewById(R.id.header_left_text);
        headerRightText = (TextView) rootView.findViewById(R.id.header_right_text);
        // Pull-to-refresh works only while the app bar is fully expanded. For example, an offset
        // of 0 enables refresh and an offset of -120 disables it, so a pull in the middle of a
        // scroll does not start a reload.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffsets) {
                verticalOffset = verticalOffsets;
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // Set before lazyLoad so its gate can pass. If the fragment is not visible yet, no request
        // is sent here, and the load waits for a later lazyLoad call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container does not receive the view at this
        // point.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinator_layout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // Uses the child fragment manager so the pager's pages belong to this fragment rather than
        // to the activity.
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Called by swipeToLoadLayout, which initView registers this fragment with, and only while
        // refresh is enabled.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }


    /**
     * Returns true for every key except back and ignores the event. For example, KEYCODE_BACK
     * gives false, and KEYCODE_MENU gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
