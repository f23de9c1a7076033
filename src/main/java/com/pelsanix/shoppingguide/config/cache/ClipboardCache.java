/*
 * Keeps one keyword in a static field shared by every caller in the process; it starts empty, and
 * any value passed, null included, replaces it.
 */
package com.pelsanix.shoppingguide.config.cache;

/**
 * The clipboard text that was last offered for a search.
 */
public class ClipboardCache {
    private static String lastKeyword = "";

    public static String getLastKeyword() {
        return lastKeyword;
    }

    public static void setLastKeyword(String keyword) {
        lastKeyword = keyword;
    }
}
