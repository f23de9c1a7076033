// Stand-in for the pull-to-refresh library's listener (the library is not served here).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
