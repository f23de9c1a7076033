/*
 * Immutable pair of classify id and name, set once in the constructor; cid is an int here, while
 * CurrentCidStore holds a classify id as a string.
 */
package com.pelsanix.shoppingguide.model.db;

/**
 * A classify of the home page's tabs.
 */
public class Today_Classify {
    private int cid;
    private String name;

    public Today_Classify(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
