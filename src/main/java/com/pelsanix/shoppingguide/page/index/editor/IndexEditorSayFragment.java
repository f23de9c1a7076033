/*
 * Shows a web page inside a pull-to-refresh layout, with a title bar, a progress bar and an error
 * panel that has a reload button. The fragment inflates the layout and finds the web view itself,
 * while its other widgets are ButterKnife-bound fields. initView hands control to the presenter,
 * which sets up and loads the page, and a pull gets back to the presenter through onRefresh. The
 * presenter reaches every widget through the IndexEditorView getters, so initPresenter must have
 * run before initView or onRefresh.
 */
package com.pelsanix.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.page.index.editor.presenter.IndexEditorPresenter;
import com.pelsanix.shoppingguide.page.index.editor.presenter.IndexEditorPresenterImpl;
import com.pelsanix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.pelsanix.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexEditorView {
    /**
     * inflateLayout replaces it with each view, and the resume and pause hooks null-check it before
     * use.
     */
    AdvancedWebView webView = null;
    @Bind(R.id.gj)
    TextView tvWebTitle;
    @Bind(R.id.se)
    ProgressBar progressBarWeb;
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
     * Set only in initPresenter; initView and onRefresh dereference it without a check.
     */
    private IndexEditorPresenter presenter;

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the view, so the presenter works through the getters below.
        presenter = new IndexEditorPresenterImpl(this);
    }

    /**
     * Has no body, so the call from inflateLayout does no loading; the page is loaded from
     * initView instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // These start calls must stay paired with the end calls in onInvisible under the same page
        // name.
        StatService.onPageStart(getContext().getApplicationContext(), "小编说");
        // The second recorder tags the page with the class's simple name followed by the same
        // label.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_小编说");
        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Any exception from the end calls or the web view pause is logged and swallowed, so
        // onInvisible still returns normally.
        try {
            StatService.onPageEnd(getContext(), "小编说");
            StatAgent.onPageEnd();
            if (null != webView) {
                webView.onPause();
            }

        } catch (Exception e) {
            LogUtil.error("IndexPersonalFragment-->" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // initWebView runs before loadPage, so the web view is set up before any page is
        // requested.
        presenter.initWebView();
        presenter.loadPage();
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from the base class.
        return activity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // attachToRoot is false, so rootView is not yet added to container at this point.
        rootView = inflater.inflate(R.layout.bh, container, false);
        // Found by hand rather than bound, so unbind does not clear it and webView still holds the
        // reference after onDestroyView.
        webView = (AdvancedWebView) rootView.findViewById(R.id.vh);
        // isPrepared is set before lazyLoad so that call sees the layout as ready.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone and releases the web view.
        ButterKnife.unbind(this);
        webView.destroy();
    }

    @Override
    public void onRefresh() {
        // Only delegates; the presenter can reach the swipe layout through getSwipeLayout.
        presenter.refreshPage();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
