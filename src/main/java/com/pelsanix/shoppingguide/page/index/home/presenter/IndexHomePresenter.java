/*
 * Runs the home page's data. One classify request fills the shared hot keyword and classify lists,
 * then refreshes the title keyword, the pager and its tab strip from them. initTabs builds the
 * pager adapter over todayClassifyList and must run before loadClassifyData's answer arrives,
 * because that answer calls notifyDataSetChanged on the adapter. The adapter keys pages by
 * classify id, so after a reload each page either moves to its classify's new index or is dropped.
 * A separate modules request shows the float window, the classify grid lists the same names, and
 * toSearch hands the title keyword to the search screen.
 */
package com.pelsanix.shoppingguide.page.index.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.pelsanix.shoppingguide.model.ResponseData;
import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.model.db.Today_Classify;
import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.net.RequestParams;
import com.pelsanix.shoppingguide.page.index.home.HomeCategoryFragment;
import com.pelsanix.shoppingguide.page.index.home.HomePickFragment;
import com.pelsanix.shoppingguide.page.index.home.IndexHomeFragment;
import com.pelsanix.shoppingguide.page.index.home.IndexHomeViews;
import com.pelsanix.shoppingguide.page.index.home.bean.HomeClassifyData;
import com.pelsanix.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.pelsanix.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.pelsanix.shoppingguide.page.search.GoodsSearchProActivity;
import com.pelsanix.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The home page's title keyword, classify tabs, classify panel and float window. The hot keywords
 * and classifies are shared with the other pages; the classifies are the home pager's pages, the
 * fixed pick page first.
 */
public class IndexHomePresenter {
    /**
     * Replaced wholesale by each classify answer; initTitle scans it for the assigned keyword.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    /**
     * Index 0 always holds the pick classify with cid 0, so the pager's first page is the pick
     * page; each answer only replaces the entries after it.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    private final IndexHomeViews views;
    /**
     * The last hot keyword with assign 1, or null when there is none; toSearch sends it on.
     */
    private Goods_Search_Hot_New titleKeyword;
    /**
     * Null until initTabs runs.
     */
    private FragmentPagerAdapter pagerAdapter;

    static {
        todayClassifyList.add(new Today_Classify(0, "精选"));
    }

    public IndexHomePresenter(IndexHomeViews views) {
        this.views = views;
    }

    /**
     * The query of the route, with the common parameters.
     */
    static Map<String, String> params(String route, Map<String, Object> map, Context context) {
        // Writes the route into the caller's map, so each call passes a fresh map.
        map.put("r", route);
        return RequestParams.buildParams(map, context);
    }

    public void initTitle() {
        titleKeyword = null;
        // There is no early exit: if several keywords have assign 1, the last one in the list
        // wins.
        for (Goods_Search_Hot_New keyword : hotSearchList) {
            if (keyword.getAssign() == 1) {
                titleKeyword = keyword;
            }
        }
        // Without an assigned keyword the title keeps a fixed default text.
        views.getTitleSearchDesc().setText(titleKeyword == null ? "搜索" : titleKeyword.getName());
    }

    public void loadClassifyData() {
        ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).getHomeClassify(params("home/classify",
                new HashMap<String, Object>(), views.getHostActivity())),
                new Action1<ResponseData<HomeClassifyData>>() {
                    @Override
                    public void call(ResponseData<HomeClassifyData> response) {
                        views.getLinearErrorReload().setVisibility(View.GONE);
                        hotSearchList.clear();
                        hotSearchList.addAll(response.getData().getHot_search());
                        // Clearing the sub list from index 1 removes the old classifies in place
                        // and keeps the pick entry; with [pick, 3, 7] and an answer of [5], the
                        // list becomes [pick, 5].
                        todayClassifyList.subList(1, todayClassifyList.size()).clear();
                        todayClassifyList.addAll(response.getData().getClassify());
                        initTitle();
                        // The adapter re-reads getCount and asks getItemPosition for each live
                        // page, so pages move or drop by classify id.
                        pagerAdapter.notifyDataSetChanged();
                        views.getTabLayout().setViewPager(views.getViewPager());
                        IndexHomeFragment.restorePushPage();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure shows the reload layout; a later success hides it again.
                        views.getLinearErrorReload().setVisibility(View.VISIBLE);
                        LogUtil.error("IndexHomePresenter_loadClassifyData-->" + throwable);
                    }
                });
    }

    /**
     * Uses the parent fragment's child manager, so the pages live inside the home fragment.
     */
    public void initTabs() {
        pagerAdapter = new FragmentPagerAdapter(views.getParentManager().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Today_Classify classify = todayClassifyList.get(position);
                // Position 0 is the pick classify, which gets its own page type built from the
                // name only.
                if (position == 0) {
                    return HomePickFragment.newInstance(classify.getName());
                }
                return HomeCategoryFragment.newInstance(classify.getName(), classify.getCid());
            }

            @Override
            public int getCount() {
                return todayClassifyList.size();
            }

            /**
             * Pages are kept by classify, so that each tab shows its own classify after a refresh.
             */
            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter tags its pages with this id, so a page is found again by
                // cid, not by position.
                return todayClassifyList.get(position).getCid();
            }

            @Override
            public int getItemPosition(Object page) {
                // A page without a category_id argument counts as "0", the pick classify. With
                // classifies [0, 5, 9], a page of "9" returns 2, and a page whose classify is no
                // longer listed returns POSITION_NONE, so the pager removes it.
                String cid = ((Fragment) page).getArguments().getString("category_id", "0");
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (cid.equals("" + todayClassifyList.get(i).getCid())) {
                        return i;
                    }
                }
                return POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // the pick page has its own fixed tab
                return position == 0 ? "" : todayClassifyList.get(position).getName();
            }
        };
        views.getViewPager().setAdapter(pagerAdapter);
        views.getTabLayout().setViewPager(views.getViewPager());
    }

    public void initFloatView() {
        ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).getHomeModules(params("home/modules",
                new HashMap<String, Object>(), views.getHostActivity())),
                new Action1<ResponseData<List<HomePageModulesListBean>>>() {
                    @Override
                    public void call(ResponseData<List<HomePageModulesListBean>> response) {
                        // Every float module with non-empty data calls showFloat, so the last such
                        // module decides the close button.
                        for (HomePageModulesListBean module : response.getData()) {
                            if ("float".equals(module.getModule_type()) && module.getModule_data() != null
                                    && !module.getModule_data().isEmpty()) {
                                showFloat(module.getModule_info());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexHomePresenter_initFloatView-->" + throwable);
                    }
                });
    }

    /**
     * Shows the float window (its image stays the placeholder), closable when close_btn is 1.
     */
    private void showFloat(HomePageModulesInfoBean info) {
        views.getDragFloatView().setVisibility(View.VISIBLE);
        // A missing module info hides the close button and leaves the window open.
        views.getLinearFloatClose().setVisibility(info != null && info.getClose_btn() == 1 ? View.VISIBLE : View.GONE);
        views.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.getDragFloatView().setVisibility(View.GONE);
            }
        });
    }

    /**
     * The grid lists every classify in order, the pick entry first.
     */
    public void loadClassifyGrid() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        views.getGridClassify().setAdapter(new ArrayAdapter<>(views.getHostActivity(),
                android.R.layout.simple_list_item_1, names));
    }

    public void toSearch() {
        Intent intent = new Intent(views.getHostActivity(), GoodsSearchProActivity.class);
        // titleKeyword may be null when no keyword was assigned or before the first answer.
        intent.putExtra("intent_search_data_from", titleKeyword);
        views.getHostActivity().startActivity(intent);
    }
}
