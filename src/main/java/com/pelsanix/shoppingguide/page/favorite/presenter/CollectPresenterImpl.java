/*
 * Drives the favourites page through CollectView. start attaches the adapter and routes every
 * clickable to onClick. load checks login, shows the loading view only for 70002, and fills the
 * adapter and the two counts from user/collect. Manage mode lives in two places, the field here
 * and the adapter's flag, and setManage updates both along with the bars and boxes. delete sends
 * the ticked ids, then leaves manage mode and reloads; both requests share the failed handler and
 * join the view's CompositeSubscription.
 */
package com.pelsanix.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.model.CollectGoodsBean;
import com.pelsanix.shoppingguide.model.NormGoodsBean;
import com.pelsanix.shoppingguide.model.ResponseData;
import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.net.RequestParams;
import com.pelsanix.shoppingguide.page.favorite.CollectGoodsAdapter;
import com.pelsanix.shoppingguide.page.favorite.CollectView;
import com.pelsanix.shoppingguide.page.personal.login.UserLoginActivity;
import com.pelsanix.shoppingguide.util.common.LoginChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Shows the user's collected goods. load(70002) is the first load, with the loading view;
 * load(70001) refreshes. Not logged in, the not-logged-in view offers the login screen. In manage
 * mode the goods can be ticked (all, or the expired ones) and the ticked ones deleted.
 */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener {
    private final CollectView view;
    /**
     * One adapter serves the presenter's whole life; load replaces its data, never the adapter.
     */
    private final CollectGoodsAdapter adapter = new CollectGoodsAdapter();
    /**
     * Mirrors the adapter's manage flag; onClick flips it, so both must change together through
     * setManage.
     */
    private boolean manage;
    /**
     * Shared by load and delete: it stops the loading views and shows the reload bar, whose button
     * starts a first load again.
     */
    private final Action1<Throwable> failed = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            loaded();
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
        }
    };

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // start must run once before any click can reach onClick, since it does all the wiring.
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getCurrentActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getLinearCollectManage().setOnClickListener(this);
        view.getCheckboxCollectAll().setOnClickListener(this);
        view.getCheckboxCollectInvalid().setOnClickListener(this);
        view.getLinearCollectDelete().setOnClickListener(this);
        // The login button sits inside the not-logged-in view, so it is looked up there.
        view.getLinearNotLogin().findViewById(R.id.al).setOnClickListener(this);
        view.getBtnErrorReload().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cases are the R.id values of the widgets wired in start; any other id is ignored.
        switch (v.getId()) {
            case R.id.lj:
                setManage(!manage);
                break;
            case R.id.av:
                // isChecked is read after the click has toggled the box, so ticking it ticks every
                // goods item and unticking it clears them all, expired ones included.
                adapter.check(false, view.getCheckboxCollectAll().isChecked());
                break;
            case R.id.aw:
                // Only expired goods change here; ticks on the others stay as they were.
                adapter.check(true, view.getCheckboxCollectInvalid().isChecked());
                break;
            case R.id.li:
                delete();
                break;
            case R.id.al:
                Activity activity = view.getCurrentActivity();
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
                break;
            case R.id.ag:
                // The reload button always starts a first load, with the loading view.
                load(70002);
                break;
        }
    }

    @Override
    public void load(int loadType) {
        // Login is checked on every load, so a logout between loads empties the list here.
        boolean loggedIn = LoginChecker.isLoggedIn(view.getCurrentActivity());
        view.getLinearNotLogin().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getLinearCollectManage().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (!loggedIn) {
            // nothing of the previous user stays
            loaded();
            adapter.setData(new ArrayList<NormGoodsBean>());
            view.getTvCollectAllNum().setText("");
            view.getTvCollectInvalidNum().setText("");
            return;
        }
        // Hides a reload bar left by an earlier failure before the new request starts.
        view.getLinearErrorReload().setVisibility(View.GONE);
        if (loadType == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        Map<String, Object> map = new HashMap<>();
        // Only the route is set here; RequestParams adds the token.
        map.put("r", "user/collect");
        // Added to the view's CompositeSubscription so that, once it is unsubscribed, the answer
        // is dropped instead of touching the page.
        view.getCompositeSubscription().add(ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).getCollectGoods(
                RequestParams.buildParams(map, view.getCurrentActivity())),
                new Action1<ResponseData<List<CollectGoodsBean>>>() {
                    @Override
                    public void call(ResponseData<List<CollectGoodsBean>> response) {
                        // Runs first so that the spinner and the refresh stop whatever the status
                        // is.
                        loaded();
                        // Any status other than 1 shows the not-logged-in view, and the list and
                        // counts keep what they already held.
                        if (response.getStatus() != 1) {
                            view.getLinearNotLogin().setVisibility(View.VISIBLE);
                            return;
                        }
                        // Counts the expired items, e.g. 5 items of which 2 have expired equal to
                        // 1 give an all count of 5 and an expired count of 2.
                        int expired = 0;
                        for (CollectGoodsBean item : response.getData()) {
                            expired += item.isExpired() ? 1 : 0;
                        }
                        // Copied into a new list of the base type the adapter takes; the adapter's
                        // casts back to CollectGoodsBean rely on these items.
                        adapter.setData(new ArrayList<NormGoodsBean>(response.getData()));
                        view.getTvCollectAllNum().setText(String.valueOf(response.getData().size()));
                        view.getTvCollectInvalidNum().setText(String.valueOf(expired));
                    }
                }, failed));
    }

    /**
     * Ends both kinds of load indicator, the loading view used by 70002 and the pull-to-refresh
     * used by 70001, whichever is showing.
     */
    private void loaded() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void setManage(boolean on) {
        manage = on;
        // The manage label switches between its two texts; both select boxes are unticked below
        // because adapter.setManage also clears the tick set.
        view.getTvCollectManage().setText(on ? "完成" : "管理");
        view.getLinearAllCbx().setVisibility(on ? View.VISIBLE : View.GONE);
        view.getLinearInvalidCbx().setVisibility(on ? View.VISIBLE : View.GONE);
        view.getLinearCollectDelete().setVisibility(on ? View.VISIBLE : View.GONE);
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        adapter.setManage(on);
    }

    /**
     * Deletes the ticked goods on the server, then leaves manage mode and reloads.
     */
    private void delete() {
        Map<String, Object> map = new HashMap<>();
        map.put("r", "user/collect-delete");
        // Joins the ticked ids with commas, e.g. the ids "12" and "7" give "12,7" or "7,12", since
        // a HashSet has no order; the request is sent even when nothing is ticked.
        map.put("ids", TextUtils.join(",", adapter.getChecked()));
        // A failed delete shows the reload bar and leaves manage mode and the ticks as they were.
        view.getCompositeSubscription().add(ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).deleteCollectGoods(
                RequestParams.buildParams(map, view.getCurrentActivity())),
                new Action1<ResponseData<List<CollectGoodsBean>>>() {
                    @Override
                    public void call(ResponseData<List<CollectGoodsBean>> response) {
                        // The answer's status and data are not read; any answer ends manage mode,
                        // which clears the ticks, and then refreshes.
                        setManage(false);
                        load(70001);
                    }
                }, failed));
    }
}
