/*
 * Holder filled by Gson with two lists from one answer: the home tabs' classifies and the hot
 * keywords. Either list is null when the data lacks it.
 */
package com.pelsanix.shoppingguide.page.index.home.bean;

import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.model.db.Today_Classify;

import java.util.List;

/**
 * The home tabs' classifies and the hot keywords.
 */
public class HomeClassifyData {
    private List<Today_Classify> classify;
    private List<Goods_Search_Hot_New> hot_search;

    public List<Today_Classify> getClassify() {
        return classify;
    }

    public List<Goods_Search_Hot_New> getHot_search() {
        return hot_search;
    }
}
