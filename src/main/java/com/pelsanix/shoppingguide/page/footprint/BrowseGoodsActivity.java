/*
 * Builds a two-column goods grid. When logged out it shows the notice at once; otherwise it
 * fetches user/footprint and fills the grid. The notice is also shown for an empty answer and,
 * with its text replaced, for a failure.
 */
package com.pelsanix.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.model.ResponseGoods;
import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.net.RequestParams;
import com.pelsanix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.pelsanix.shoppingguide.util.common.LoginChecker;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * My footprint: the goods the logged-in user browsed, from the server; a plain notice when logged
 * out, when there are none or when the request fails.
 */
public class BrowseGoodsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
        // final so the answer callbacks can reach it.
        final TextView notice = (TextView) findViewById(R.id.browse_notice);
        final GoodsListAdapter adapter = new GoodsListAdapter();
        RecyclerView list = (RecyclerView) findViewById(R.id.browse_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        // The adapter is attached before this check, so a logged-out user sees an empty grid under
        // the notice and no request is sent.
        if (!LoginChecker.isLoggedIn(this)) {
            notice.setVisibility(View.VISIBLE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("r", "user/footprint");
        ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).getFootprintGoods(
                RequestParams.buildParams(map, this)),
                new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        // The page of goods goes to the adapter as given; the answer's status and
                        // total are not read.
                        adapter.setData(response.getData());
                        // Read after setData, so it reflects the list just set, e.g. 0 items shows
                        // the notice.
                        notice.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The failure replaces the notice's layout text, so the same view then
                        // tells of the failure.
                        notice.setText("网络异常，请稍后重试");
                        notice.setVisibility(View.VISIBLE);
                    }
                });
    }
}
