// Stand-in for a statistics SDK that is not served here: records page times locally, no network.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static void onPageStart(Context context, String page) {
        // The context is ignored here, while Baidu's SDK uses it to record each page's time for
        // its statistics.
        Log.d("StatService", "start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.d("StatService", "end " + page);
    }
}
