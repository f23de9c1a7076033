/*
 * Runs the app's goods search over three panels, of which only one is visible at a time: the tags
 * (ul), the related words (kt) and the result list, switched by show. init wires the input and
 * reads the starting record; loadData then fetches the hot and category tags and draws the
 * history. Every search path funnels into search(), which records the history, clears the old
 * results and requests goods. searched holds the last searched keyword and guards both
 * asynchronous callbacks, so answers for older text are dropped. History is kept as a JSON string
 * array in SharedPreferences.
 */
package com.pelsanix.shoppingguide.page.search.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app863741.R;
import com.google.gson.Gson;
import com.pelsanix.shoppingguide.model.NormGoodsBean;
import com.pelsanix.shoppingguide.model.ResponseGoods;
import com.pelsanix.shoppingguide.model.ResponseSearchWords;
import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.net.ApiClient;
import com.pelsanix.shoppingguide.net.ApiService;
import com.pelsanix.shoppingguide.net.RequestParams;
import com.pelsanix.shoppingguide.page.search.DtkSearchView;
import com.pelsanix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.pelsanix.shoppingguide.ui.widget.CleanableEditText;
import com.pelsanix.shoppingguide.util.common.KeyboardUtil;
import com.pelsanix.shoppingguide.util.common.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Searches the app's goods. The box's hint is the keyword record the screen was opened with (a
 * record whose act is 1 is searched at once; an empty box searches the hint). Typing shows the
 * server's related words over the tag panel; the panel holds the hot, category and history tags;
 * a search shows the server's goods. History is kept on the device, newest first, without
 * duplicates.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;
    /**
     * One adapter for the page's whole life; search clears it before each request, so old cards
     * never show next to new ones.
     */
    private final GoodsListAdapter goodsAdapter = new GoodsListAdapter();
    /**
     * The starting record from the intent. It is null when the screen opens without one, which
     * turns off both the empty-box fallback and the search on open.
     */
    private Goods_Search_Hot_New hint;
    /**
     * Starts empty, so no typed text matches it at first; compared in afterTextChanged and in both
     * response callbacks.
     */
    private String searched = "";

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        CleanableEditText box = view.getSearchEditText();
        // Null when the extra is absent; every later use checks for that.
        hint = (Goods_Search_Hot_New) view.getActivityIntent().getSerializableExtra("intent_search_data_from");
        if (hint != null) {
            box.setHint(hint.getDescribe());
        }
        // The result list is looked up in the activity, not through the view interface, so it must
        // be part of the host's layout.
        RecyclerView results = (RecyclerView) view.getHostActivity().findViewById(R.id.search_result_list);
        results.setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        results.setAdapter(goodsAdapter);
        SearchBox.onSearch(view.getRightIconLayout(), box, new Runnable() {
            @Override
            public void run() {
                searchBox();
            }
        });
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Empty or whitespace-only text goes back to the tag panel.
                if (text.length() == 0) {
                    show(R.id.ul);
                } else if (!text.equals(searched)) {
                    // Each keystroke starts one request; the callback throws away answers whose
                    // text no longer matches the box.
                    loadRelatedWords(text);
                }
            }
        });
        view.getSearchWordListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The items are the plain word strings set by loadRelatedWords, so the cast holds.
                search(SearchBox.record((String) parent.getItemAtPosition(position)));
            }
        });
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the whole array; refresh then reads the "[]" default and hides the
                // history row.
                history().edit().remove("keywords").apply();
                refresh();
            }
        });
        // Only act 1 starts a search on open; any other value just sets the hint.
        if (hint != null && hint.getAct() == 1) {
            search(hint);
        }
    }

    @Override
    public void loadData() {
        // The two requests run independently, and each fills its own row when its answer arrives,
        // in either order.
        loadTags("search/hot", view.getHotListLayout(), view.getHotFlowLayout());
        loadTags("search/category-tags", view.getCategoryListLayout(), view.getCategoryFlowLayout());
        // History comes from local storage, so it is drawn right away.
        refresh();
    }

    @Override
    public void refresh() {
        List<Goods_Search_Hot_New> records = new ArrayList<>();
        for (String keyword : keywords()) {
            // Stored keywords become act-1 records, so a tap on a history tag searches that word
            // directly.
            records.add(SearchBox.record(keyword));
        }
        showTags(view.getHistoryListLayout(), view.getHistoryFlowLayout(), records);
    }

    @Override
    public void search(Goods_Search_Hot_New record) {
        final String keyword = record.getName();
        // This is set before setText below, so the text watcher sees text equal to searched and
        // skips a related-words request that would cover the results.
        searched = keyword;
        CleanableEditText box = view.getSearchEditText();
        box.setText(keyword);
        // Puts the cursor at the end of the keyword.
        box.setSelection(keyword.length());
        KeyboardUtil.toggleSoftInput(box, 0);
        List<String> keywords = keywords();
        keywords.remove(keyword);
        // Example: with [b, a, c] stored, searching a gives [b, c] after the remove and [a, b, c]
        // after the insert; a new keyword d gives [d, b, a, c].
        keywords.add(0, keyword);
        // apply writes to disk later, but it updates the in-memory preferences at once, so refresh
        // below already reads the new list.
        history().edit().putString("keywords", new Gson().toJson(keywords)).apply();
        refresh();
        // Cleared before the request, so the previous results don't show while the answer is
        // pending.
        goodsAdapter.setData(new ArrayList<NormGoodsBean>());
        show(R.id.search_result_list);
        ApiClient.request(service().getSearchGoods(params("search/goods", keyword)),
                new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods answer) {
                        // Drops an answer for a keyword that a newer search has replaced.
                        if (keyword.equals(searched)) {
                            goodsAdapter.setData(answer.getData());
                        }
                    }
                }, logError());
    }

    private void searchBox() {
        // Typed text comes first. An empty box falls back to the intent's record, whatever its
        // act. With neither, nothing happens.
        String text = view.getSearchEditText().getText().toString().trim();
        if (text.length() > 0) {
            search(SearchBox.record(text));
        } else if (hint != null) {
            search(hint);
        }
    }

    private void loadRelatedWords(final String text) {
        ApiClient.request(service().getSearchWords(params("search/related", text)),
                new Action1<ResponseSearchWords>() {
                    @Override
                    public void call(ResponseSearchWords answer) {
                        // Only for the box's current text, and not once it has been searched
                        if (text.equals(view.getSearchEditText().getText().toString().trim()) && !text.equals(searched)) {
                            List<String> words = new ArrayList<>();
                            for (Goods_Search_Hot_New word : answer.getData()) {
                                // Only the names are kept; the records' other fields are dropped.
                                words.add(word.getName());
                            }
                            // A new adapter for each answer replaces the previous word list.
                            view.getSearchWordListView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                                    android.R.layout.simple_list_item_1, words));
                            show(R.id.kt);
                        }
                    }
                }, logError());
    }

    private void loadTags(String route, final LinearLayout row, final TagFlowLayout flow) {
        // The keyword is empty here; the route alone picks the tag set.
        ApiClient.request(service().getSearchWords(params(route, "")),
                new Action1<ResponseSearchWords>() {
                    @Override
                    public void call(ResponseSearchWords answer) {
                        showTags(row, flow, answer.getData());
                    }
                }, logError());
    }

    /**
     * Fills the tag row, shown only while it has tags; a tag searches its record.
     */
    private void showTags(LinearLayout row, TagFlowLayout flow, final List<Goods_Search_Hot_New> records) {
        row.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        flow.setAdapter(new TagAdapter<Goods_Search_Hot_New>(records) {
            @Override
            public View getView(FlowLayout parent, int position, Goods_Search_Hot_New record) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_tag, parent, false);
                tag.setText(record.getName());
                return tag;
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, FlowLayout parent) {
                // records is the list given to this call, and the listener is replaced on each
                // call, so a tap's position always indexes the adapter's current list.
                search(records.get(position));
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    /**
     * Shows one of the tag panel, the related words and the results.
     */
    private void show(int id) {
        // Exactly one panel ends up visible; an id outside these three would hide them all.
        for (int part : new int[]{R.id.ul, R.id.kt, R.id.search_result_list}) {
            view.getHostActivity().findViewById(part).setVisibility(part == id ? View.VISIBLE : View.GONE);
        }
    }

    private SharedPreferences history() {
        // A private preferences file shared by every instance of the page.
        return view.getHostActivity().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    private List<String> keywords() {
        // A missing key gives the "[]" default, which is an empty list. The result is copied into
        // an ArrayList because the list from Arrays.asList is fixed-size, and search removes and
        // inserts.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(history().getString("keywords", "[]"), String[].class)));
    }

    private ApiService service() {
        return ApiClient.getService(ApiClient.BASE_URL);
    }

    /**
     * Puts the route under r and the keyword under keyword, then lets RequestParams.buildParams
     * turn the map into the request's string map, using the activity.
     */
    private Map<String, String> params(String route, String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", route);
        map.put("keyword", keyword);
        return RequestParams.buildParams(map, view.getHostActivity());
    }

    /**
     * Errors are only logged and the visible panel stays as it was, so a failed goods search
     * leaves the emptied result list on screen.
     */
    private static Action1<Throwable> logError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("DtkSearchPresenterImpl-error-->" + throwable);
            }
        };
    }
}
