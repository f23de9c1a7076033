/*
 * Stores the sign-in token under the key token in a private preferences file named login. A
 * missing entry reads as an empty string, and isLoggedIn is true for any non-empty token.
 */
package com.pelsanix.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the sign-in token; a user is logged in while a token is kept.
 */
public class LoginChecker {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    public static void setToken(Context context, String token) {
        prefs(context).edit().putString("token", token).apply();
    }

    public static boolean isLoggedIn(Context context) {
        return !getToken(context).isEmpty();
    }
}
