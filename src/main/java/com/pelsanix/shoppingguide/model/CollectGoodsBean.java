/*
 * Adds the expired flag to the list's goods fields; any value other than 1 reads as not expired.
 */
package com.pelsanix.shoppingguide.model;

/**
 * A collected goods item; expired is 1 once its offer has ended.
 */
public class CollectGoodsBean extends NormGoodsBean {
    private int expired;

    public boolean isExpired() {
        return expired == 1;
    }
}
