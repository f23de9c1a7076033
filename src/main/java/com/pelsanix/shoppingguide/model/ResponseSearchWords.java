/*
 * Answer wrapper whose data is a list of Goods_Search_Hot_New records filled by Gson; ApiService
 * returns it from getSearchWords.
 */
package com.pelsanix.shoppingguide.model;

import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * An answer holding keyword records: hot keywords, category tags or related words.
 */
public class ResponseSearchWords {
    private int status;
    private List<Goods_Search_Hot_New> data;

    public int getStatus() {
        return status;
    }

    public List<Goods_Search_Hot_New> getData() {
        return data;
    }
}
