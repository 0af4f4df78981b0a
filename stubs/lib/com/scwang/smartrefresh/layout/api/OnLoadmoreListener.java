/* Stand-in for SmartRefreshLayout 1.x, written for this project: the 1.0-style load-more callback. */
package com.scwang.smartrefresh.layout.api;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
