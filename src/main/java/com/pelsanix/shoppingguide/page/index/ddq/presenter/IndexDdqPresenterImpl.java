/*
 * Fetches the rounds on each loadData call and shows them in the page's pager and indicator. The
 * first call installs a pager adapter backed by the rounds field and links the pager and the
 * indicator both ways; later calls reuse these. show clears and refills rounds, rebuilds the
 * indicator labels, and moves both widgets to the round whose title equals the current round. On
 * failure it shows the error layout, whose button calls loadData again.
 */
package com.pelsanix.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.net.RequestParams;
import com.pelsanix.shoppingguide.page.index.ddq.DdqRoundFragment;
import com.pelsanix.shoppingguide.page.index.ddq.IndexDdqView;
import com.pelsanix.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.pelsanix.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.pelsanix.shoppingguide.page.index.ddq.bean.ResponseDdqNew;
import com.pelsanix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the flash-sale rounds: one indicator item (time and state) and one goods page per round,
 * opening on the current round; the indicator and the pager follow each other.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;
    /**
     * The pager adapter reads this list directly, so notifyDataSetChanged must follow any change
     * before the pager is asked for pages.
     */
    private final List<DdqNewListBean> rounds = new ArrayList<>();

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        if (view.getViewPager().getAdapter() == null) {
            // Set before the request, so the fragment's lazyLoad does not load again.
            view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getChildManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Each page gets its round's goods, serialised by newInstance.
                    return DdqRoundFragment.newInstance(rounds.get(position).getList());
                }

                @Override
                public int getCount() {
                    return rounds.size();
                }
            });
            view.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // A swipe moves the indicator here, and a tap on the indicator moves the pager
                    // in the listener below, so both stay on the same round.
                    view.getRecIndicator().select(position);
                }
            });
            view.getRecIndicator().setOnItemSelectedListener(new RecyclerIndicatorView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    view.getViewPager().setCurrentItem(position);
                }
            });
        }
        // Shows the loading layout and hides the error layout before every request, including
        // reloads from the error button.
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        // The route goes in under r; buildParams then assembles the request from the map and the
        // host activity.
        map.put("r", RequestParams.toParam("ddq/rounds"));
        ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).getDdqRounds(RequestParams.buildParams(map,
                view.getHostActivity())),
                new Action1<ResponseDdqNew>() {
                    @Override
                    public void call(ResponseDdqNew response) {
                        // An answer whose data is null also ends in the error layout.
                        show(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure is shown as null, the same as an answer with no data.
                        show(null);
                    }
                });
    }

    /**
     * Shows the rounds, or with no data the error layout whose button loads again. Does nothing
     * once the page's views are unbound.
     */
    private void show(DdqNewDataBean data) {
        if (view.getLinearLoading() == null) {
            return;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        if (data == null) {
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
            // Set on every failure; setting it again replaces the earlier listener.
            view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
            return;
        }
        // Refilled in place, since the pager adapter holds this same list.
        rounds.clear();
        rounds.addAll(data.getList());
        List<String> items = new ArrayList<>();
        // Stays 0, the first round, when no title matches the current round.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            String time = rounds.get(i).getTitle();
            // Each label is the round's title, a line break, then one of two state texts: the
            // first for type 1, the second for any other type.
            items.add(time + "\n" + (rounds.get(i).getType() == 1 ? "已开抢" : "即将开始"));
            // If several titles match, the last one wins; each title must be non-null for equals
            // to be called on it.
            if (time.equals(data.getCurrent_round())) {
                current = i;
            }
        }
        // Runs before setItems and setCurrentItem, so the pager knows the new page count when it
        // is told to move.
        view.getViewPager().getAdapter().notifyDataSetChanged();
        view.getRecIndicator().setItems(items, current);
        // false jumps straight to the round with no slide animation.
        view.getViewPager().setCurrentItem(current, false);
    }
}
