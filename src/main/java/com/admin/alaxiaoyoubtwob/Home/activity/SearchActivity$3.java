package com.admin.alaxiaoyoubtwob.Home.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

class SearchActivity$3 implements OnTabSelectListener {
    final SearchActivity activity;

    SearchActivity$3(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public void onTabSelect(int position) {
        this.activity.tabSearchType.setCurrentTab(position);
        // Tab 1 always hides the all-service list. Other tabs show it only when type is 7 and
        // otherwise leave it as it is.
        if (1 == position) {
            this.activity.allServiceLl.setVisibility(8);
        } else if (7 == this.activity.type) {
            this.activity.allServiceLl.setVisibility(0);
        }
    }

    public void onTabReselect(int position) {
    }
}
