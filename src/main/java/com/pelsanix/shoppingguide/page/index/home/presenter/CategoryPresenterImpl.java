/*
 * Drives one classify's goods page through IndexListViews. prepareList and prepareOrderBy connect
 * the list, float button, endless scroll, reload button and order bar to loadData. loadData
 * requests one page using the page title as cid and the chosen sort; the answer replaces or
 * extends the adapter's data. page, total and loading are shared between the scroll trigger and
 * the answers. endLoad clears loading and the spinners, then decides whether the empty view shows.
 */
package com.pelsanix.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelsanix.shoppingguide.model.ResponseGoods;
import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.page.index.home.IndexListViews;
import com.pelsanix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.pelsanix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.pelsanix.shoppingguide.util.common.LogUtil;
import com.pelsanix.shoppingguide.util.recycler.ListFloatButton;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Loads a classify's goods into its page, a page at a time in the chosen order: 70002 first load
 * (with the loading view), 70001 pull-to-refresh, 70003 the next page as the list nears its end.
 * A failed first page shows the error layout, whose button loads again.
 */
public class CategoryPresenterImpl implements CategoryPresenter {
    private static final int LOAD_FIRST = 70002;
    private static final int LOAD_MORE = 70003;
    /**
     * Goods per request; page numbers count in units of this size.
     */
    private static final int PAGE_SIZE = 10;
    private final IndexListViews view;
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    private String order = GoodsListOrderByView.ORDER_DEFAULT;
    /**
     * The last page that loaded; a failed load leaves it unchanged, so the next LOAD_MORE asks for
     * the same page again.
     */
    private int page;
    /**
     * The server's goods count for the classify, 0 before any answer; the scroll trigger stops
     * once the adapter holds this many.
     */
    private int total;
    /**
     * True from loadData until its answer or error; it keeps the scroll trigger from starting a
     * second request.
     */
    private boolean loading;

    public CategoryPresenterImpl(IndexListViews view) {
        this.view = view;
    }

    @Override
    public void setListPosition(int position) {
        ListFloatButton.front(view.getRecyclerView(), view.getRelativeFloatBtn(), view.getLinearFloatBtnToTop(), position);
        // Checks the empty view again when the page comes to the front.
        showEmpty();
    }

    private void showEmpty() {
        // The empty view shows only once the adapter is set, no goods are held and no load is
        // running, so it stays hidden during a first load.
        view.getEmptyView().setVisibility(view.getRecyclerView().getAdapter() != null
                && adapter.getItemCount() == 0 && !loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void prepareList() {
        RecyclerView list = view.getRecyclerView();
        list.setAdapter(adapter);
        ListFloatButton.attach(list, view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(), view.getTvFloatBtnNumCurrent(),
                view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loading && adapter.getItemCount() < total
                        && view.getLayoutManager().findLastVisibleItemPosition() >= adapter.getItemCount() - 4) {
                    loadData(LOAD_MORE);
                }
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(LOAD_FIRST);
            }
        });
    }

    @Override
    public void prepareOrderBy() {
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String newOrder) {
                order = newOrder;
                // Goes back to the top, because the reload replaces the list from page 1.
                view.getRecyclerView().scrollToPosition(0);
                loadData(LOAD_FIRST);
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        loading = true;
        // Every type except LOAD_MORE, including the 70001 refresh, starts again at page 1.
        final int requestPage = loadType == LOAD_MORE ? page + 1 : 1;
        view.getLinearErrorReload().setVisibility(View.GONE);
        // Only the first load shows the full loading view; a refresh shows just the swipe spinner,
        // and a load-more shows neither.
        if (loadType == LOAD_FIRST) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        Map<String, Object> map = new HashMap<>();
        // The page title is sent as the classify id.
        map.put("cid", view.getPageTitle());
        map.put("sort", order);
        map.put("page", requestPage);
        map.put("size", PAGE_SIZE);
        ApiClient.request(ApiClient.getService(ApiClient.BASE_URL).getClassifyGoods(
                IndexHomePresenter.params("home/classify-goods", map, view.getHostActivity())),
                new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        // Set only on success: with page 2 loaded, the next LOAD_MORE asks for
                        // page 3.
                        page = requestPage;
                        total = response.getTotal();
                        // Page 1 replaces the list, as after a refresh or order change; later
                        // pages are appended.
                        if (requestPage == 1) {
                            adapter.setData(response.getData());
                        } else {
                            adapter.addData(response.getData());
                        }
                        endLoad();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("CategoryPresenterImpl_loadData-->" + throwable);
                        // A failed later page shows no error; the list keeps what it has, and
                        // further scrolling can try again.
                        if (requestPage == 1) {
                            view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        }
                        endLoad();
                    }
                });
    }

    private void endLoad() {
        loading = false;
        view.getLinearLoading().setVisibility(View.GONE);
        // Ends a pull-to-refresh spinner whatever the load type.
        view.getSwipeLayout().setRefreshing(false);
        showEmpty();
    }
}
