/*
 * Answer holding one page of goods; total is read from the answer as sent and is not derived from
 * data's size, and BrowseGoodsActivity hands data straight to its adapter.
 */
package com.pelsanix.shoppingguide.model;

import java.util.List;

/**
 * An answer holding a page of goods and the total count of goods that match.
 */
public class ResponseGoods {
    private int status;
    private int total;
    private List<NormGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }
}
