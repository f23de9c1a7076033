/*
 * Shows one tabbed page and hands its pager, tab indicator, loading views and error views to a
 * presenter through getters. inflateLayout reads the float button views, the coordinator and the
 * app bar. initView must follow it: it tracks the app bar offset, marks the fragment prepared and
 * tries to load. lazyLoad asks the presenter for data only when the page is visible, prepared and
 * its pager has no adapter yet. Visibility changes start and end page statistics, and
 * onDestroyView releases the bound views.
 */
package com.pelsanix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.pelsanix.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.pelsanix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.pelsanix.shoppingguide.ui.widget.HackyViewPager;
import com.pelsanix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.pelsanix.shoppingguide.util.common.LogUtil;
import com.pelsanix.shoppingguide.util.PageStatUtil;
import com.xckj.stat.sdk.core.StatAgent;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {
    public AppBarLayout appBar;
    /**
     * Static, so every instance shares it and it holds the last offset any attached app bar
     * reported. It is 0 when the bar is fully expanded or before any report, and negative as the
     * bar scrolls up.
     */
    public static int verticalOffset = 0;
    public CoordinatorLayout coordinator;
    @Bind(R.id.tp)
    RelativeLayout relativeTabBac;
    @Bind(R.id.su)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a3x)
    HackyViewPager viewpager;
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    /**
     * Created by initPresenter. lazyLoad calls it without a null check, inside a try that logs any
     * exception.
     */
    private IndexDdqPresenter presenter;

    /**
     * These getters return null until inflateLayout has run.
     */
    private RelativeLayout relativeFloatBtn;
    private LinearLayout linearFloatBtnNum;
    private LinearLayout linearFloatBtnToTop;
    private TextView tvFloatBtnNumCurrent;
    private TextView tvFloatBtnNumTotal;

    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public CoordinatorLayout getCoordinator() {
        return coordinator;
    }

    public AppBarLayout getAppBar() {
        return appBar;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    /**
     * Returns false only for the back key code and true for every other code.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return KeyEvent.KEYCODE_BACK != keyCode;
    }

    /**
     * Stores tag in the arguments bundle under the key "tag", so it survives when the framework
     * recreates the fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag){
        Bundle args = new Bundle();
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold. initView sets isPrepared and then calls this method, so a page
        // that is already visible starts loading at that point.
        if (isVisibleToUser && isPrepared) {
            try {
                // Loads only while the pager has no adapter, so once one is set, later calls do
                // nothing. After onDestroyView the pager is null, and the call is skipped.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.debug("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports the page start to two statistics services and a local page record, all under the
        // same page name.
        StatService.onPageStart(getActivity(), "咚咚抢");
        StatAgent.onPageStart(getClass().getSimpleName() + "_咚咚抢");
        PageStatUtil.recordPage(getContext(), "咚咚抢");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the page in both services only when isStatStarted is true; otherwise hiding the
        // page reports nothing.
        if (isStatStarted) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    protected void initView() {
        // Reads the appBar that inflateLayout sets, so inflateLayout must run first.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                verticalOffset = i;
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bf, container, false);
        // Fills the float button fields that the getters read.
        relativeFloatBtn= (RelativeLayout) rootView.findViewById(R.id.t3);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xj);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xk);
        coordinator = (CoordinatorLayout) rootView.findViewById(R.id.b6);
        // If an id is missing from this layout, findViewById returns null. The matching getter
        // then returns null, and for appBar, initView throws.
        appBar = (AppBarLayout) rootView.findViewById(R.id.x);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so their getters return null afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getChildManager() {
        // Returns the child fragment manager, so fragments placed through it belong to this
        // fragment rather than to the activity.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }
}
