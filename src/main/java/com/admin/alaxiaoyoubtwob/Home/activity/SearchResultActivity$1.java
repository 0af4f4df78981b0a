package com.admin.alaxiaoyoubtwob.Home.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchResultActivity$1 implements TextView.OnEditorActionListener {
    final SearchResultActivity activity;

    SearchResultActivity$1(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // On the search key, resets paging to 1, the sort to orderType 2, the result map and the
        // filter checkboxes before reloading. This keeps stale filters or pages out of the new
        // query.
        if (3 == actionId) {
            this.activity.showKeyboard(false);
            this.activity.pageNumber = 1;
            this.activity.orderType = 2;
            this.activity.map.clear();
            this.activity.clearAllSelectedCheckBoxState();
            this.activity.loadData();
        }
        return false;
    }
}
