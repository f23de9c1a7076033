/*
 * Reports a page visit to StatAgent as a page_visit event that carries the page name as its value.
 */
package com.pelsanix.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.core.StatAgent;

/**
 * Records a visit of a named page.
 */
public class PageStatUtil {
    public static void recordPage(Context context, String pageName) {
        StatAgent.onEvent(context, "page_visit", pageName);
    }
}
