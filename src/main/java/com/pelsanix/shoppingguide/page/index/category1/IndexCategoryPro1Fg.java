/*
 * Shows a two-level category screen: a vertical tab strip of top-level categories beside a
 * vertical pager with one page per category, plus a search bar and loading and error panels.
 * inflateLayout finds the tab layout and pager, marks the fragment prepared and calls lazyLoad,
 * which fills the search hint and, only while the pager has no adapter, calls loadCategoryData.
 * That method installs an empty page adapter and requests the category tree. On success each
 * top-level entry becomes one tab and one page list in the same order, so tab i matches page i; on
 * failure a reload panel appears. Listeners set in initView keep tab and pager selection in step,
 * and onDestroyView unbinds views and cancels the pending request.
 */
package com.pelsanix.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.net.RequestParams;
import com.pelsanix.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.pelsanix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.pelsanix.shoppingguide.page.index.category.util.ScreenUtil;
import com.pelsanix.shoppingguide.page.index.category.util.StringUtil;
import com.pelsanix.shoppingguide.page.index.category1.adapter.CategoryLevel1TabAdapter;
import com.pelsanix.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.pelsanix.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.pelsanix.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.pelsanix.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.pelsanix.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.pelsanix.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemView;
import com.pelsanix.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.pelsanix.shoppingguide.page.search.GoodsSearchProActivity;
import com.pelsanix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.pelsanix.shoppingguide.util.common.DpUtil;
import com.pelsanix.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

  /**
   * Log prefix for request failures in loadCategoryData's error callback.
   */
  private static final String HTTP_ERROR = "IndexCategoryProFragment_call---HTTP_ERROR->";
  /**
   * Cached in inflateLayout and used later for resources, the tab adapter and starting the search
   * screen.
   */
  FragmentActivity activity;
  CategoryLevel2FgAdapter categoryAdapter;
  VerticalTabLayout tabLayout;
  VerticalViewPager viewPager;
  /**
   * Holds the category request so onDestroyView can cancel it; final and reused across view
   * recreations.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * Shared between updateSearchKeyword, which picks it, and the search click, which passes it on
   * or replaces it with a default.
   */
  Goods_Search_Hot_New hotSearch;
  @Bind(R.id.ql)
  LinearLayout linearSearchKeywordBac;
  @Bind(R.id.a1n)
  TextView tvSearch;
  @Bind(R.id.nv)
  LinearLayout linearLoading;
  @Bind(R.id.le)
  LinearLayout linearCategoryBase;
  @Bind(R.id.eh)
  ImageView imageErrorReminder;
  @Bind(R.id.xc)
  TextView tvErrorReminder;
  @Bind(R.id.ag)
  Button btnErrorReload;
  @Bind(R.id.ly)
  LinearLayout linearErrorReload;

  /**
   * Creates the fragment with an empty argument bundle.
   */
  public static IndexCategoryPro1Fg newInstance() {
    Bundle args = new Bundle();
    IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Sets the search hint from the static hot-search list held by IndexHomePresenter; does nothing
   * while tvSearch is unbound.
   */
  private void updateSearchKeyword() {

    if (tvSearch != null) {

      List<Goods_Search_Hot_New> hotSearchList = IndexHomePresenter.hotSearchList;
      LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());

      // Starts from an empty entry, so with no assigned item the name check below falls back to
      // the default label.
      hotSearch = new Goods_Search_Hot_New();

      // The loop never breaks, so the last entry with assign == 1 wins: for assign values [0, 1,
      // 1] the third entry is chosen.
      for (Goods_Search_Hot_New goodsSearchHotNew : hotSearchList) {
        int assign = goodsSearchHotNew.getAssign();
        if (assign == 1) {
          hotSearch = goodsSearchHotNew;
        }
      }

      String strKeyword = hotSearch.getName();

      if (!TextUtils.isEmpty(strKeyword)) {
        tvSearch.setText(strKeyword);
      } else {
        tvSearch.setText("搜索");
      }
    }
  }

  /**
   * Links the two views both ways: a tab click moves the pager, and a page change, from a swipe or
   * from that click, highlights the tab at the same index.
   */
  private void setupTabListeners() {

    tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {

      @Override
      public void onTabSelected(TabItemView tab, int position) {
        viewPager.setCurrentItem(position);
      }

      @Override
      public void onTabReselected(TabItemView tab, int position) {

      }
    });

    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {

      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        tabLayout.setTabSelected(position);
      }
    });
  }

  /**
   * Starts or restarts a load: shows the loading panel and hides the content with INVISIBLE, so
   * the layout keeps its size, then fetches the tree.
   */
  private void loadCategoryData() {
    linearLoading.setVisibility(View.VISIBLE);
    linearCategoryBase.setVisibility(View.INVISIBLE);

    // A new empty adapter is set on every call, so once this runs lazyLoad's null-adapter check
    // stops further automatic loads; reloads come only from the error button or onRefresh.
    List<CategoryLevel2Base> categoryLevelBaseBeanList = new ArrayList<>();
    categoryAdapter = new CategoryLevel2FgAdapter(getChildFragmentManager(), categoryLevelBaseBeanList);
    viewPager.setAdapter(categoryAdapter);
    viewPager.setPageMargin(DpUtil.dp2px(80.0));
    viewPager.setPageMarginDrawable(
        new ColorDrawable(activity.getResources().getColor(R.color.ei)));

    linearErrorReload.setVisibility(View.GONE);

    Map<String, Object> map = new HashMap<>();
    map.put("r", RequestParams.toParam("home/agg-class"));
    map.put("type", RequestParams.toParam("0"));

    // The request runs on the io scheduler, and the callbacks run on the main thread. The callbacks
    // touch views directly, so the request is dropped when the view is destroyed.
    subscriptions.add(ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).getCategoryPro(RequestParams.buildParams(map,
        getActivity())),
        new Action1<ResponseCategoryPro>() {
          @Override public void call(ResponseCategoryPro responseCategoryPro) {
            LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
            if (responseCategoryPro != null) {

              List<ResponseCategoryPro.DataBean> dataBeanList = responseCategoryPro.getData();

              List<CategoryLevel1> categoryLevelTopBeanListToClassify = new ArrayList<>();
              List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<>();

              // Builds one tab and one page per entry at the same index i; setParentPosition(i)
              // ties every page item back to that tab.
              for (int i = 0; i < dataBeanList.size(); i++) {
                ResponseCategoryPro.DataBean dataBean = dataBeanList.get(i);
                CategoryLevel1 categoryLevelTopBean = new CategoryLevel1();
                String cid = dataBean.getCid();
                categoryLevelTopBean.setC_id(cid);
                String name = dataBean.getName();
                categoryLevelTopBean.setTitle(name);

                categoryLevelTopBeanListToClassify.add(categoryLevelTopBean);

                //有大标题在上面分组
                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                CategoryLevel2 categoryLevel2;
                List<CategoryLevel2> categoryLevel2List = new ArrayList<>();

                // The page lists items in a fixed order: a title (type 4) when the name is
                // non-empty, a banner (type 2) when present, then one type 1 item per subclass. A
                // named entry with no banner and 3 subclasses yields 4 items: the title, then
                // three subclass items.
                if (!StringUtil.isEmpty(name)) {
                  // The page's id and name are set only here, so an entry with an empty name
                  // leaves them unset.
                  categoryLevel2Base.setC_id(dataBean.getCid());
                  categoryLevel2Base.setC_name(name);
                  categoryLevel2 = new CategoryLevel2();
                  categoryLevel2.setParentPosition(i);
                  categoryLevel2.setC_id(dataBean.getCid());
                  categoryLevel2.setItem_type(4);
                  categoryLevel2.setTitle(dataBean.getName());
                  categoryLevel2.setJump_type(dataBean.getJump_type());
                  categoryLevel2.setJump_value(dataBean.getJump_value());
                  categoryLevel2List.add(categoryLevel2);
                }
                //是否有广告位
                String banner = dataBean.getBanner();

                if (!StringUtil.isEmpty(banner)) {
                  categoryLevel2 = new CategoryLevel2();
                  categoryLevel2.setParentPosition(i);
                  categoryLevel2.setC_id(dataBean.getCid());
                  categoryLevel2.setItem_type(2);
                  categoryLevel2.setTitle(dataBean.getName());
                  categoryLevel2.setPic(banner);
                  categoryLevel2.setJump_type(dataBean.getJump_type());
                  categoryLevel2.setJump_value(dataBean.getJump_value());
                  categoryLevel2List.add(categoryLevel2);
                }

                List<ResponseCategoryPro.DataBean.SubClassBean> subClass =
                    dataBean.getSub_class();
                for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : subClass) {

                  // Subclass items take their own name, icon and jump fields but keep the parent's
                  // id.
                  categoryLevel2 = new CategoryLevel2();
                  categoryLevel2.setParentPosition(i);
                  categoryLevel2.setC_id(dataBean.getCid());
                  categoryLevel2.setItem_type(1);
                  categoryLevel2.setTitle(subClassBean.getName());
                  categoryLevel2.setPic(subClassBean.getIcon());
                  categoryLevel2.setJump_type(subClassBean.getJump_type());
                  categoryLevel2.setJump_value(subClassBean.getJump_value());
                  categoryLevel2List.add(categoryLevel2);
                }

                categoryLevel2Base.setCategoryLevel2(categoryLevel2List);
                categoryLevel2BaseList.add(categoryLevel2Base);
              }

              // The content is shown before the tabs and pages are filled, and both are filled
              // from lists of equal length.
              linearLoading.setVisibility(View.GONE);
              linearCategoryBase.setVisibility(View.VISIBLE);
              setTabs(categoryLevelTopBeanListToClassify);
              setCategoryData(categoryLevel2BaseList);

            } else {
              showErrorReload();
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            showErrorReload();
            LogUtil.debug(HTTP_ERROR + "异常");
            LogUtil.error(HTTP_ERROR + throwable.toString());

            throwable.printStackTrace();
          }
        }));
  }

  /**
   * Guarded on the bound field, so a failure after the views are unbound changes nothing. The
   * content area stays INVISIBLE behind the error panel.
   */
  private void showErrorReload() {
    if (linearErrorReload != null) {
      linearLoading.setVisibility(View.GONE);
      linearErrorReload.setVisibility(View.VISIBLE);
      btnErrorReload.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Retrying goes through the full load path, which hides this panel and shows the loading
          // panel again.
          loadCategoryData();
        }
      });
    }
  }

  /**
   * Sets each tab's height to 45dp, then gives the tab layout an adapter over the top-level list;
   * tab order follows the list order.
   */
  public void setTabs(List<CategoryLevel1> categoryLevelTopBeanListToClassify) {
    tabLayout.setTabHeight(ScreenUtil.dip2px(45f));
    CategoryLevel1TabAdapter tabAdapter = new CategoryLevel1TabAdapter(activity, categoryLevelTopBeanListToClassify);
    tabLayout.setTabAdapter(tabAdapter);
  }

  // false only for the back key
  public static boolean isNotBackKey(int keyCode, KeyEvent event) {
    return keyCode != KeyEvent.KEYCODE_BACK;
  }

  /**
   * Skips the update when no adapter has been created yet.
   */
  public void setCategoryData(List<CategoryLevel2Base> categoryLevelBaseBeanList) {
    if (categoryAdapter != null) {
      categoryAdapter.setData(categoryLevelBaseBeanList);
    }
  }

  @Override public void onStart() {
    super.onStart();
  }

  @Override public void onLowMemory() {

  }

  /**
   * Runs only when the page is both visible and prepared; inflateLayout calls it right after
   * setting isPrepared.
   */
  @Override protected void lazyLoad() {
    if (isVisibleToUser && isPrepared) {
      //请求数据
      updateSearchKeyword();
      try {
        // The adapter check keeps repeated visibility changes from fetching the tree again.
        if (viewPager.getAdapter() == null) {
          loadCategoryData();
        }
      } catch (Exception e) {
        // Exceptions are logged and swallowed, so a failed load leaves the fragment without
        // content until the reload button or onRefresh runs.
        LogUtil.error("IndexFragments-error-->" + e.toString());
      }
    }
  }

  @Override protected void onVisible() {
    super.onVisible();
    // Stats tracking uses the same page label here and in onInvisible, so the start and
    // end calls pair up.
    StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
    StatAgent.onPageStart(getClass().getSimpleName() + "超级分类");
  }

  @Override protected void onInvisible() {
    super.onInvisible();
    // The end calls run only when isStatStarted is set.
    if (isStatStarted) {
      try {
        StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
        StatAgent.onPageEnd();
      } catch (Exception e) {
        LogUtil.error("IndexFragments-error-->" + e.toString());
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Sets up the search bar click and the tab/pager listeners; the views it uses must already be
   * bound or found.
   */
  @Override protected void initView() {
    //搜索
    linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(activity, GoodsSearchProActivity.class);
        Bundle bundle = new Bundle();
        // A usable hot-search entry is passed on as is; otherwise a default one labelled with the
        // search text, type 0 and assign 1 is built and stored in hotSearch, so later clicks reuse
        // it.
        if (hotSearch != null && hotSearch.getName() != null && !hotSearch.getName().equals("")) {
          bundle.putSerializable("intent_search_data_from", hotSearch);
        } else {
          hotSearch = new Goods_Search_Hot_New();
          hotSearch.setDescribe("搜索");
          hotSearch.setName("搜索");
          hotSearch.setType(0);
          hotSearch.setAssign(1);
          bundle.putSerializable("intent_search_data_from", hotSearch);
        }
        intent.putExtras(bundle);
        LogUtil.debug(
            "IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearch.getDescribe());
        LogUtil.debug(
            "IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName());

        activity.startActivity(intent);
      }
    });

    setupTabListeners();
  }

  @Override
  protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.bd, container, false);
    tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.vl);
    viewPager = (VerticalViewPager) rootView.findViewById(R.id.a3a);
    activity = getActivity();
    isPrepared = true;

    lazyLoad();
  }

  /**
   * Unbinding nulls the bound views; clear() then unsubscribes the pending request so its
   * callbacks cannot touch them. Unlike unsubscribe(), clear() leaves the composite usable, so a
   * recreated view can add new requests.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
    subscriptions.clear();
  }

  /**
   * Pull-to-refresh reloads everything, replacing the current adapter and tabs.
   */
  @Override public void onRefresh() {
    loadCategoryData();
  }

  @Override public void onClick(View view) {
  }

  @Override public void onStop() {
    super.onStop();
  }
}
