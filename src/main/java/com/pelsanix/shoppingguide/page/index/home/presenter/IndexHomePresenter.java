package com.pelsanix.shoppingguide.page.index.home.presenter;

import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.model.db.Today_Classify;
import com.pelsanix.shoppingguide.page.index.home.IndexHomeViews;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's title keyword, classify tabs, classify panel and float window. The hot keywords
 * and classifies are shared with the other pages.
 */
public class IndexHomePresenter {
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    private final IndexHomeViews views;

    public IndexHomePresenter(IndexHomeViews views) {
        this.views = views;
    }

    public void initTitle() {
    }

    public void loadClassifyData() {
    }

    public void initTabs() {
    }

    public void initFloatView() {
    }

    public void loadClassifyGrid() {
    }

    public void toSearch() {
    }
}
