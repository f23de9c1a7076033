/*
 * Shared helpers for the Robolectric tests. One lazily created ApiServer on port 0 has its base
 * URL written to the api.base.url system property, and breakServer writes an address where nothing
 * answers. Both only set the property, so they must run before the screen under test makes its
 * request. waitUntil polls by draining the main looper, and shownTexts reads visible texts depth
 * first.
 */
package com.pelsanix.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * Test helpers: the API server's stand-in on a free loopback port, waiting for answers, reading
 * the screen.
 */
public class TestUtil {
    /**
     * Static and never stopped, so every test in the JVM reuses the same server and port.
     */
    private static ApiServer server;

    /**
     * Starts the API server's stand-in once and points the app at it.
     */
    public static ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer(0);
        }
        // The property is set on every call, not only on creation, so a test that called
        // breakServer gets the working URL back.
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    /**
     * Points the app at a port where nothing answers, so its requests fail.
     */
    public static void breakServer() {
        System.setProperty("api.base.url", "http://127.0.0.1:9/");
    }

    /**
     * Runs the main looper until the condition holds; fails after 10 seconds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling the main looper runs posted callbacks, so results delivered to the main
            // thread are applied before each check. A condition that is already true returns
            // without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("condition not met in time");
            }
            // The sleep lets background request threads progress between polls.
            Thread.sleep(20);
        }
    }

    /**
     * The texts of the shown TextViews under the view, in layout order.
     */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown, non-empty texts count. Children are visited in index order after their
        // parent, so nested texts come out in layout order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
