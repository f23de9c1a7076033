// Stand-in for a statistics SDK that is not served here: keeps the recorded pages and events in
// memory and in the log, no network.
package com.xckj.stat.sdk.core;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StatAgent {
    public static final List<String> records = new ArrayList<>();

    private static void record(String text) {
        records.add(text);
        Log.d("StatAgent", text);
    }

    public static void onPageStart(String page) {
        record("start " + page);
    }

    public static void onPageEnd() {
        record("end");
    }

    public static void onEvent(Context context, String event, String label) {
        record(event + " " + label);
    }
}
