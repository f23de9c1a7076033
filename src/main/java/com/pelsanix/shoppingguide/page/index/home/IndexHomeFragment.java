/*
 * Hosts the home screen: a title bar with search and footprint entries, a tab strip over a paging
 * view of category pages, a category grid panel that slides open over a dim layer, an error and
 * reload area, and a draggable float view. inflateLayout stores most panel and float-button views
 * in static fields, ButterKnife fills the annotated ones, and initView then wires the clicks and
 * asks the static presenter to build the title, tabs, categories and float view. Because the
 * views, the presenter and panelState are static, static entry points such as refreshData,
 * restorePushPage and handleBackKey act on the views and presenter set by the most recent
 * instance. togglePanel keeps panelState in step with whether the dim layer is shown.
 */
package com.pelsanix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.cache.classify.CurrentCidStore;
import com.pelsanix.shoppingguide.model.db.Today_Classify;
import com.pelsanix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;
import com.pelsanix.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.pelsanix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.pelsanix.shoppingguide.ui.widget.DragFloatView;
import com.pelsanix.shoppingguide.ui.widget.HackyViewPager;
import com.pelsanix.shoppingguide.ui.widget.MyGridView;
import com.pelsanix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.pelsanix.shoppingguide.util.PageStatUtil;
import com.pelsanix.shoppingguide.util.common.DpUtil;
import com.pelsanix.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

import java.util.List;

/**
 * Description Home Page
 */

public class IndexHomeFragment extends BaseChildFragment implements IndexHomeViews,
        View.OnClickListener {
    /**
     * Static so the static refreshData can reach it; each initPresenter call replaces it with a
     * presenter built around the newest fragment.
     */
    private static IndexHomePresenter presenter;
    // view
    public static HackyViewPager viewPager;
    private CustomTabLayout tabLayout; // home page tabLayout
    private static View viewCover;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;
    private static LinearLayout linearDimLayer;
    private static ImageView imageArrow;
    private static MyGridView gridClassify;
    private static Animation animArrow;
    private static Animation animGrid;
    private static Animation animFade;
    private static TextView textTabHint;
    private static View viewCloseArea;
    /**
     * Set to 1 only by togglePanel(true), back to 0 when togglePanel(false) finds the dim layer
     * shown, and reset to 0 in initView.
     */
    private static int panelState; // enum:0-close;1-open
    private static LinearLayout linearHeader;
    // data
    public static boolean tabVisible = false;
    /**
     * The fields from here to tv_tab_pick are filled by ButterKnife.bind in onCreateView and
     * nulled by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.qu)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.qd)
    LinearLayout linearTab;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.c9)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.m4)
    LinearLayout linearFloatClose;
    @Bind(R.id.ei)
    ImageView imageFloatContent;
    @Bind(R.id.a3h)
    View viewCutLineIndicator;
    @Bind(R.id.ql)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a1n)
    TextView tvTitleSearchDesc;
    @Bind(R.id.qi)
    LinearLayout linearTitleFoot;
    @Bind(R.id.vi)
    FrameLayout tab;
    @Bind(R.id.qe)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a28)
    TextView tv_tab_pick;

    /**
     * Null-checked before each call in onVisible and onInvisible.
     */
    private VisibilityListener visibilityListener;

    /**
     * The static float-button accessors below return views set in inflateLayout, so they hold null
     * until a layout has been inflated.
     */
    public static View getViewCover() {
        return viewCover;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * refresh data
     */
    public static void refreshData() {
        // Works only after initPresenter has set presenter; it reruns the same category-data
        // request as the reload button.
        presenter.loadClassifyData();
    }
    // 从通知栏进入app处理
    public static void restorePushPage() {
        // tabVisible becomes true only when a layout has been inflated (linearDimLayer set) and
        // the activity was opened from a notification.
        if (linearDimLayer == null) {
            tabVisible = false;
        } else if (IndexActivity.fromPush) {
            tabVisible = true;
        } else {
            tabVisible = false;
        }

        // Closes the panel, then looks for the page whose category id, as a string, equals the
        // stored current cid; with no match or an empty list it stays on page 0. For example, ids
        // 10, 25, 37 and a stored cid of "25" give page 1; if two entries match, the later index
        // wins.
        if (tabVisible) {
            togglePanel(false);
            List<Today_Classify> todayClassifyList = IndexHomePresenter.todayClassifyList;
            LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String currentCid = CurrentCidStore.getCid();
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (("" + todayClassifyList.get(i).getCid()).equals(currentCid)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.debug("push-currentPage-->" + currentPage);
            // Clearing fromPush means a later call leaves tabVisible false and does not jump
            // again.
            IndexActivity.fromPush = false;
            viewPager.scrollToPage(currentPage, true);
        }
    }

    /**
     * Callback told when this fragment becomes visible (true) or hidden (false).
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * @param position:页面
     * @Description click tab to direct to current page
     */
    private void selectPage(int position) {
        // Closes the panel first so the grid does not stay over the page being shown; the position
        // is used directly as the pager's page index, so grid items and pages share one order.
        togglePanel(false);
        viewPager.scrollToPage(position, true);
    }

    /**
     * @Description handling BackButton：shutup classification panel
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Starts as consumed, so any key other than Back is reported as handled; Back is consumed
        // only when the dim layer is shown, closing the panel, and otherwise passes on.
        // linearDimLayer must already be set by inflateLayout.
        boolean consume = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearDimLayer.isShown()) {
                togglePanel(false);
            } else {
                consume = false;
            }
        }
        return consume;
    }

    /**
     * @Description setup data for classification menu
     */
    private void setupClassifyGrid() {
        // Runs each time the deploy button opens the panel, so the grid is reloaded and its item
        // listener reinstalled on every opening.
        presenter.loadClassifyGrid();
        // select the category item
        gridClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Jumps to the chosen category's page; the float button is hidden here and
                // togglePanel(false) does not bring it back.
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * @Description click search-->statistic+goto search-page
     */
    private void onSearchClicked() {
        // Records the click before closing the panel and leaving for search.
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePanel(false);
        presenter.toSearch();
    }

    /**
     * @Descripotion click my footprint
     */
    private void onFootClicked() {
        // statistic
        StatAgent.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        // skip to:my footprint activity
        togglePanel(false);
        // Starts the footprint screen from the host activity after the panel has been closed.
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    public static IndexHomeFragment newInstance(String tag) {
        // Stores the tag under the "tag" argument key before the fragment is returned, so the
        // arguments are set when the fragment is created through this method.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param isOpen
     * @Description open/close classification panel
     */
    private static void togglePanel(boolean isOpen) {// true打开，false反之
        if (isOpen) {
            // Opening calls reset on animArrow, so it must already hold an animation; the deploy
            // click listener loads one just before calling this.
            animArrow.reset();
            animArrow = AnimationUtils.loadAnimation(activity, R.anim.a4);
            imageArrow.startAnimation(animArrow);
            linearDimLayer.setVisibility(View.VISIBLE);
            animGrid = AnimationUtils.loadAnimation(activity, R.anim.a1);
            gridClassify.startAnimation(animGrid);
            textTabHint.setVisibility(View.VISIBLE);
            panelState = 1;
            // The float button is hidden while the classify grid is open.
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // Closing does nothing unless the dim layer is on screen, so a call while closed
            // leaves panelState and the animations alone.
            if (linearDimLayer.isShown()) {
                animArrow.reset();
                animArrow = AnimationUtils.loadAnimation(activity, R.anim.a6);
                imageArrow.startAnimation(animArrow);
                animGrid = AnimationUtils.loadAnimation(activity, R.anim.a0);
                gridClassify.startAnimation(animGrid);
                animFade = AnimationUtils.loadAnimation(activity, R.anim.y);
                // 退出动画添加监听
                animGrid.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation a) {
                        // Makes the close area clickable again once the panel is fully gone.
                        viewCloseArea.setClickable(true);
                        linearDimLayer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        textTabHint.setVisibility(View.GONE);
                    }
                });
                // panelState drops to 0 as soon as closing starts, before the exit animation has
                // ended.
                panelState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts page statistics and records a page visit every time the fragment becomes visible,
        // then tells the listener.
        StatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        PageStatUtil.recordPage(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // onPageEnd is called only when isStatStarted is set, keeping it paired with onPageStart from
        // onVisible.
        if (isStatStarted) {
            StatAgent.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridClassify() {
        return gridClassify;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first, then the annotated fields are bound to it; they
        // stay null until this bind.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");

        return view;
    }

    @Override
    public TextView getTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initView() {
        // Needs both the static views from inflateLayout (viewPager, viewCloseArea,
        // linearDimLayer) and the bound fields (tab, the title views, the buttons). It inflates
        // the tab strip into the tab container, has the presenter set up the title, category data,
        // tabs and float view, then wires the click handlers; panelState is reset to 0 so the
        // panel starts closed.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        tab.addView(inflater.inflate(R.layout.go, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bs);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        // The offset is minus 28 dp, converted to pixels for the device.
        tabLayout.setScrollOffset(-DpUtil.dp2px(28.0));
        presenter.initTitle();
        presenter.loadClassifyData();
        presenter.initTabs();
        presenter.initFloatView();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        btnErrorReload.setOnClickListener(this);

        panelState = 0;
        // background/close
        viewCloseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePanel(false);
            }
        });

        linearDimLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(false);
            }
        });

        // more
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Loading animArrow here gives togglePanel(true) an animation to reset.
                animArrow = AnimationUtils.loadAnimation(activity, R.anim.a4);
                imageArrow.setAnimation(animArrow);
                // panelState picks the action: 0 builds the grid and opens the panel, 1 closes it
                // and makes the pager non-focusable.
                if (panelState == 0) {
                    setupClassifyGrid();
                    togglePanel(true);
                } else if (panelState == 1) {
                    togglePanel(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        // page change: highlight the pick tab on page 0
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gives R.color.bd; any other page gives R.color.ab.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getContext().getResources().getColor(R.color.bd));
                } else {
                    tv_tab_pick.setTextColor(getContext().getResources().getColor(R.color.ab));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start and shows page 0, the page
                // onPageSelected marks with the pick color.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return this.activity;
    }


    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the root layout and stores its views in static fields, replacing those of any
        // earlier instance; the float-button getters and the panel methods read these fields.
        rootView = inflater.inflate(R.layout.bi, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.a3x);
        linearDimLayer = (LinearLayout) rootView.findViewById(R.id.kx);
        imageArrow = (ImageView) rootView.findViewById(R.id.gf);
        gridClassify = (MyGridView) rootView.findViewById(R.id.dy);
        textTabHint = (TextView) rootView.findViewById(R.id.a2e);
        viewCloseArea = rootView.findViewById(R.id.a3p);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xj);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xk);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.t3);
        linearHeader = (LinearLayout) rootView.findViewById(R.id.qm);
        viewCover = rootView.findViewById(R.id.a3g);
    }

    @Override
    public Fragment getParentManager() {
        // Returns this fragment itself as the Fragment this interface asks for.
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the annotated fields; the stored cid is reset to "-1" and tabVisible is
        // cleared, while the static views keep their references.
        super.onDestroyView();
        ButterKnife.unbind(this);
        CurrentCidStore.setCid("-1");
        tabVisible = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View v) {
        // R.id.ql, R.id.qi and R.id.ag are the views bound to linearTitleSearchBac,
        // linearTitleFoot and btnErrorReload in initView.
        switch (v.getId()) {
            case R.id.ql:
                onSearchClicked();
                break;
            case R.id.qi:
                onFootClicked();
                break;
            case R.id.ag:
                // The reload button reruns the category-data request, as refreshData does.
                presenter.loadClassifyData();
                break;
            default:
                break;
        }
    }

}
