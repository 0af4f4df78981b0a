/* Stand-in for SmartRefreshLayout 1.x, written for this project: both callbacks in one listener. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
