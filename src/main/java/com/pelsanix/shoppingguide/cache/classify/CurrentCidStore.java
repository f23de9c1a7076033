/*
 * Keeps one classify id in a static field, so every caller in the process reads the last value
 * set; IndexActivity writes it when launched with "push_cid".
 */
package com.pelsanix.shoppingguide.cache.classify;

/**
 * The classify id a push asked for, "-1" when none.
 */
public class CurrentCidStore {
    private static String cid = "-1";

    public static String getCid() {
        return cid;
    }

    public static void setCid(String cid) {
        CurrentCidStore.cid = cid;
    }
}
