/*
 * Turns a page's parameters into the string query map ApiService takes, and adds the login token
 * to every request.
 */
package com.pelsanix.shoppingguide.net;

import android.content.Context;

import com.pelsanix.shoppingguide.util.common.LoginChecker;

import java.util.HashMap;
import java.util.Map;

/**
 * The query of an API request: the route "r", the page's own parameters and the common ones.
 */
public class RequestParams {
    /**
     * null becomes the empty string and anything else its String.valueOf text, e.g. the int 3
     * becomes "3".
     */
    public static String toParam(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static Map<String, String> buildParams(Map<String, Object> map, Context context) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params.put(entry.getKey(), toParam(entry.getValue()));
        }
        // Put after the caller's entries, so any "token" key in map is always overwritten.
        params.put("token", LoginChecker.getToken(context));
        return params;
    }
}
