/*
 * Fetches the 9.9 category list and builds both the goods pager and a navigation grid from it, one
 * page and one grid item per category at the same index. requestData and refresh share one load,
 * and only requestData shows the loading layout first. Success and failure both stop the swipe
 * refresh and hide the loading layout; a failure also shows the error layout, whose button retries
 * through requestData. Each successful answer installs new adapters, so the previous categories
 * are replaced rather than merged.
 */
package com.pelsanix.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.net.RequestParams;
import com.pelsanix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.pelsanix.shoppingguide.page.index.nine.NineGoodsFragment;
import com.pelsanix.shoppingguide.page.index.nine.NineNewView;
import com.pelsanix.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Loads the 9.9 categories and their goods pages.
 */
public class NineNewPresenterImpl implements NineNewPresenter {
    private final NineNewView view;

    public NineNewPresenterImpl(NineNewView view) {
        this.view = view;
    }

    @Override
    public void requestData(int loadType) {
        // Only this path shows the loading layout; refresh goes straight to load.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        load();
    }

    @Override
    public void refresh() {
        load();
    }

    private void load() {
        // Hidden at every attempt so that a retry doesn't leave the old error showing over new
        // content.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("r", "nine/class");
        ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).getNineCategories(
                RequestParams.buildParams(map, view.getHostActivity())),
                new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        show(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("NineNewPresenterImpl-->" + throwable);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retrying through requestData brings the loading layout back
                                // while the request runs.
                                requestData(70002);
                            }
                        });
                    }
                });
    }

    /**
     * One goods page and one navigation item (a grid of five a row) per category; a navigation click selects its page.
     */
    private void show(final List<ResponseCategoryPro.DataBean> categories) {
        // Final so that the navigation items' click listeners can switch it.
        final ViewPager pager = view.getViewPager();
        // A fresh FragmentStatePagerAdapter for each answer; pages out of reach keep only their
        // saved state.
        pager.setAdapter(new FragmentStatePagerAdapter(view.getPagerFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its category's cid and fetches its own goods.
                return NineGoodsFragment.newInstance(categories.get(position).getCid());
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        // Relinked because the pager now has a new adapter and new page titles.
        view.getTabLayout().setViewPager(pager);
        RecyclerView navigation = view.getRecyclerNavigation();
        // Five items a row: 12 categories make rows of 5, 5 and 2.
        navigation.setLayoutManager(new GridLayoutManager(view.getHostActivity(), 5));
        navigation.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                item.setGravity(Gravity.CENTER);
                // setPadding takes pixels, so this gap doesn't scale with screen density.
                item.setPadding(0, 8, 0, 8);
                // The same placeholder icon sits above every name.
                item.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.placeholder_icon, 0, 0);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(categories.get(position).getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so a holder rebound to another item
                        // selects that item's page; grid item i and page i share categories[i].
                        pager.setCurrentItem(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The same count as the pager, which keeps grid items and pages one to one.
                return categories.size();
            }
        });
    }
}
