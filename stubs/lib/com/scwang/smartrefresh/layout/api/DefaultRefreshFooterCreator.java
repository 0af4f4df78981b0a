/* Stand-in for SmartRefreshLayout 1.x, written for this project: builds the footer for layouts that declare none. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
