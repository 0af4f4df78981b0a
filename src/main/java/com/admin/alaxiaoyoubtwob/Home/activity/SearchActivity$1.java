package com.admin.alaxiaoyoubtwob.Home.activity;

class SearchActivity$1 implements Runnable {
    final SearchActivity activity;

    SearchActivity$1(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    /**
     * Shows the soft keyboard when run. The activity reference is held until then.
     */
    public void run() {
        this.activity.showKeyboard(true);
    }
}
