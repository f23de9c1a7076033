/*
 * Read-only holder of one goods item's fields. The JSON converter fills it by field name, so the
 * names must match the answer's keys, underscores included.
 */
package com.pelsanix.shoppingguide.model;

/**
 * A goods item as the lists show it: price is the price after the coupon.
 */
public class NormGoodsBean {
    /**
     * id is a string; CollectGoodsAdapter keeps ticks by it, and the delete request joins these
     * ids.
     */
    private String id;
    private String title;
    private String image;
    private double price;
    private double original_price;
    private double coupon_value;
    private int sales;
    private int cid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public int getSales() {
        return sales;
    }

    public int getCid() {
        return cid;
    }
}
