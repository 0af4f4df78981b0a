/*
 * Loads the next page into the activity whenever the refresh layout reports a load-more pull.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class BrandSaleListActivityLoadmoreListener implements OnLoadmoreListener {
    final BrandSaleListActivity activity;

    BrandSaleListActivityLoadmoreListener(BrandSaleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the call, so a counter at 1 asks products for page 2.
        activity.pageNumber++;
        activity.products(activity.pageNumber);
        // Ends the load-more indicator after a fixed 2000 ms delay, not when products finishes.
        refreshlayout.finishLoadmore(2000);
    }
}
