package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

class SearchActivity$2 implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchActivity$2(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH. The query is trimmed and may be empty when passed on.
        if (3 == i) {
            Intent intent = new Intent();
            intent.putExtra("selected_search_result_key", this.activity.et_search.getText().toString().trim());
            this.activity.jumpToSearchResultActivity(intent);
        }
        // Returning false lets default editor handling run as well.
        return false;
    }
}
