/*
 * Shows a search page with a header, a search-word list and hot, category and history tag
 * sections, all driven by DtkSearchPresenterImpl through the DtkSearchView getters. ButterKnife
 * fills the view fields in onCreateView and clears them in onDestroyView. initView wires the back
 * button, sets isPrepared and calls lazyLoad, which runs presenter.init and then
 * presenter.loadData once, when the fragment is visible and prepared. Every onVisible then calls
 * presenter.refresh. setKeyword lets callers put a keyword in the header and start a search at
 * once.
 */
package com.pelsanix.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.pelsanix.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.pelsanix.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelsanix.shoppingguide.ui.widget.CleanableEditText;
import com.pelsanix.shoppingguide.util.common.KeyboardUtil;
import com.xckj.stat.sdk.core.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, DtkSearchView {
    private static String TAG = DtkSearchFragment.class.getSimpleName();

    @Bind(R.id.ns)
    LinearLayout linear_left_back;
    @Bind(R.id.pu)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.cq)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.pv)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.a1n)
    TextView tvSearchKeyword;

    @Bind(R.id.pm)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.kt)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.rj)
    ListView list_relative_search_word;
    @Bind(R.id.ul)
    ScrollView searchHistoryScrollview;

    @Bind(R.id.n8)
    LinearLayout linearHotList;
    @Bind(R.id.a1m)
    TextView tvSearchHot;
    @Bind(R.id.dh)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.lg)
    LinearLayout linearCategoryList;
    @Bind(R.id.a1k)
    TextView tvSearchCategory;
    @Bind(R.id.df)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.mx)
    LinearLayout linearHistoryList;
    @Bind(R.id.a1l)
    TextView tvSearchHistory;
    @Bind(R.id.dg)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.lh)
    LinearLayout linearClearHistory;

    private DtkSearchPresenter presenter;
    /**
     * Set by lazyLoad after the first load and never reset in this class, so init and loadData run
     * at most once per instance.
     */
    private boolean resumed = false;

    /**
     * Stores type in the arguments under "category_tag", the same key that
     * AllSearchFragment.newInstance uses.
     */
    public static DtkSearchFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", type);
        DtkSearchFragment dtkSearchFragment = new DtkSearchFragment();
        dtkSearchFragment.setArguments(bundle);
        return dtkSearchFragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, container only supplies layout parameters and the view is kept
        // in rootView.
        rootView = inflater.inflate(R.layout.br, container, false);

    }

    @Override
    protected void initView() {
        // The back button passes the edit field to KeyboardUtil.toggleSoftInput when it is still
        // bound, then finishes the host activity.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != edtSearchKeyword) {
                    KeyboardUtil.toggleSoftInput(edtSearchKeyword, 0);
                }
                mActivity.finish();
            }
        });

        // Setting isPrepared before lazyLoad lets the first load start here if the fragment is
        // already visible.
        isPrepared = true;
        lazyLoad();

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Ignores null or empty keywords and calls presenter.search directly, where AllSearchFragment
     * calls changeKeyword. For example, setKeyword("lamp") shows "lamp" in both widgets, places
     * the cursor at index 4 and searches for it. It needs bound views and a created presenter.
     */
    public void setKeyword(String keyword) {
        if (null != keyword && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New goods_Search_Hot = new Goods_Search_Hot_New();
            goods_Search_Hot.setAct(1);
            goods_Search_Hot.setName(keyword);
            goods_Search_Hot.setDescribe(keyword);
            // 搜索框显示搜索关键词
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(goods_Search_Hot);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs each time this is called, with no once-only guard; presenter must already exist
        // from initPresenter.
        presenter.refresh();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Pairs with StatAgent.onPageStart in onResume and runs only when isStatStarted is set.
        if (isStatStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // Load only once
            if (!resumed) {
                // init comes before loadData; setting resumed afterwards makes later calls skip
                // both.
                presenter.init();
                presenter.loadData();
                resumed = true;
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    /**
     * Returns the trimmed edit field text, or "" after the views are unbound.
     */
    public String getKeyword() {
        String strCleanableEditText = "";
        if (null != edtSearchKeyword) {
            strCleanableEditText += edtSearchKeyword.getText().toString();
            strCleanableEditText = strCleanableEditText.trim();
        }
        return strCleanableEditText;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike AllSearchFragment, this resume does no clipboard prompt and only starts the stat
        // page.
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields stay null until this bind runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public Intent getActivityIntent() {
        // Gives the presenter the host activity's Intent; mActivity must be non-null here.
        return mActivity.getIntent();
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBackLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearch;
    }

    /**
     * The section getters let the presenter fill and toggle each group; they return null after
     * onDestroyView.
     */
    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getSearchWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getSearchWordListView() {
        return list_relative_search_word;
    }
}
