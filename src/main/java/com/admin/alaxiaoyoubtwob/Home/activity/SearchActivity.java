/*
 * Shows the search screen: a query box, a tab choosing products or suppliers, the shop's past
 * searches and, only when opened with type 7, a row of keywords that all shops search most. One
 * GET in records() fetches both keyword lists on every onResume, and RecordsCallBack turns them
 * into tappable chips. The keyboard's search key or a tapped chip builds an Intent holding the
 * keyword, and jumpToSearchResultActivity adds the search type from the current tab before opening
 * the results. Clearing the history posts to the server and, on success, empties only the history
 * chips.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.Home.entiBean.SearchRecordBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.WidgetView.FlowViewGroup;
import com.admin.alaxiaoyoubtwob.bean.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索: the search box, products or suppliers (tabSearchType), the shop's search history (cleared
 * by tv_delete) and, from the home tab (type 7), what all shops search most. The search key
 * (SearchKeyListener) or a tapped keyword opens SearchResultActivity.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    FlowViewGroup searchRecordViewGroup;
    FlowViewGroup allSearchRecordViewGroup;
    TextView tv_cancel;
    TextView tv_delete;
    TextView tv_no_Search_Result_Hint;
    EditText et_search;
    CommonTabLayout tabSearchType;
    LinearLayout allServiceLl;
    /** selected_search_result_type_key: 7 from the home tab, 0 from the sort tab. */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding comes after setContentView, because the views are found in that layout, and
        // before the tab layout, the all-service row and the search box are used below.
        ButterKnife.bind(this);
        // Without the extra, type is 0, so the all-service row stays hidden.
        type = getIntent().getIntExtra("selected_search_result_type_key", 0);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(getString(R.string.search_tab_product), R.mipmap.app_icon));
        tabs.add(new TabEntity(getString(R.string.search_tab_supplier), R.mipmap.app_icon));
        // Tab 0 is products and tab 1 is suppliers; jumpToSearchResultActivity and
        // SearchTypeTabListener both rely on that order.
        tabSearchType.setTabData(tabs);
        tabSearchType.setOnTabSelectListener(new SearchTypeTabListener(this));
        allServiceLl.setVisibility(type == 7 ? View.VISIBLE : View.GONE);
        et_search.setOnEditorActionListener(new SearchKeyListener(this));
        // The 300 ms delayed post runs showKeyboard(true) after onCreate has returned, when
        // et_search is on screen and can take focus.
        et_search.postDelayed(new ShowKeyboardTask(this), 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is loaded again each time the screen comes back to the front, not only on first
        // open.
        records();
    }

    void showKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (show) {
            // Focus goes to et_search first because the soft keyboard is shown for the focused
            // view.
            et_search.requestFocus();
            imm.showSoftInput(et_search, 0);
        } else {
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
    }

    /** Opens the products found, or the suppliers when that tab is chosen. */
    void jumpToSearchResultActivity(Intent intent) {
        intent.setClass(this, SearchResultActivity.class);
        // Tab 1 sends TYPE_SUPPLIER (6); otherwise the type this screen got is passed on. For
        // example, 7 from the home tab stays 7 on the product tab and becomes 6 on the supplier
        // tab.
        intent.putExtra("selected_search_result_type_key", tabSearchType.getCurrentTab() == 1 ? SearchResultActivity.TYPE_SUPPLIER : type);
        startActivity(intent);
    }

    /** 搜索历史 */
    private void records() {
        String loadUrl = Urlutis.INSTANCE.getDOMAIN_URL() + Urls.product_search_record;
        // Only the token goes with this GET; the answer is parsed into SearchRecordBean and handed
        // to RecordsCallBack.
        MyOkhtpUtil.getIstance().sendGet(this, getMToken(), new HashMap<String, String>(), loadUrl, SearchRecordBean.class, new RecordsCallBack());
    }

    private void showKeywords(ViewGroup group, List<String> keywords) {
        // Old chips are removed first, so a reload after onResume never doubles the list; a null
        // list leaves the group empty.
        group.removeAllViews();
        if (keywords == null) {
            return;
        }
        for (final String keyword : keywords) {
            // The chip is inflated with attachToRoot false so that it is added only once, by
            // addView below.
            TextView chip = (TextView) getLayoutInflater().inflate(R.layout.item_search_keyword, group, false);
            chip.setText(keyword);
            chip.setOnClickListener(v -> {
                // The box is set to the keyword so it shows that query when the user comes back
                // from the results.
                et_search.setText(keyword);
                Intent intent = new Intent();
                // This uses the same extra key as the search key path, so the results screen reads
                // a chip and a typed query alike.
                intent.putExtra("selected_search_result_key", keyword);
                jumpToSearchResultActivity(intent);
            });
            group.addView(chip);
        }
    }

    /** 清空搜索历史 */
    private void clearRecords() {
        String loadUrl = Urlutis.INSTANCE.getDOMAIN_URL() + Urls.clear_product_search_record;
        // The POST has no params, and its body is parsed as a plain Object because ClearCallBack
        // does not read it.
        MyOkhtpUtil.getIstance().sendPost(this, getMToken(), new HashMap<String, String>(), loadUrl, Object.class, new ClearCallBack());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_delete:
                clearRecords();
                break;
        }
    }

    private class RecordsCallBack implements CallBack {
        @Override
        public void onSuccess(Object o, String msg) {
            SearchRecordBean bean = (SearchRecordBean) o;
            showKeywords(searchRecordViewGroup, bean.getRecords());
            // Both groups are rebuilt from the same answer, and the hot keywords fill their group
            // even when it is hidden because type is not 7.
            showKeywords(allSearchRecordViewGroup, bean.getHotRecords());
            // The hint depends only on the history group, so it shows when the shop has no past
            // searches even if hot keywords are listed.
            tv_no_Search_Result_Hint.setVisibility(searchRecordViewGroup.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onFailed(String code, String msg) {
            MyUtils.ShowToast(getMContext(), msg);
        }

        @Override
        public void syntony() {
        }
    }

    private class ClearCallBack implements CallBack {
        @Override
        public void onSuccess(Object o, String msg) {
            // Only the history group is emptied; the hot keywords stay.
            searchRecordViewGroup.removeAllViews();
            tv_no_Search_Result_Hint.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailed(String code, String msg) {
            MyUtils.ShowToast(getMContext(), msg);
        }

        @Override
        public void syntony() {
        }
    }

    static class ShowKeyboardTask implements Runnable {
        final SearchActivity activity;

        ShowKeyboardTask(SearchActivity searchActivity) {
            this.activity = searchActivity;
        }

        /**
         * Shows the soft keyboard when run. The activity reference is held until then.
         */
        public void run() {
            this.activity.showKeyboard(true);
        }
    }

    /**
     * Listens on et_search for the keyboard's search action and passes the typed query to the
     * results screen.
     */
    static class SearchKeyListener implements TextView.OnEditorActionListener {
        final SearchActivity activity;

        SearchKeyListener(SearchActivity searchActivity) {
            this.activity = searchActivity;
        }

        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // The query is trimmed and may be empty when passed on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Intent intent = new Intent();
                intent.putExtra("selected_search_result_key", this.activity.et_search.getText().toString().trim());
                this.activity.jumpToSearchResultActivity(intent);
            }
            // Returning false lets default editor handling run as well.
            return false;
        }
    }

    /**
     * Keeps the all-service row in step with the tab chosen.
     */
    static class SearchTypeTabListener implements OnTabSelectListener {
        final SearchActivity activity;

        SearchTypeTabListener(SearchActivity searchActivity) {
            this.activity = searchActivity;
        }

        public void onTabSelect(int position) {
            this.activity.tabSearchType.setCurrentTab(position);
            // Tab 1 always hides the all-service list. Other tabs show it only when type is 7 and
            // otherwise leave it as it is.
            if (position == 1) {
                this.activity.allServiceLl.setVisibility(View.GONE);
            } else if (this.activity.type == 7) {
                this.activity.allServiceLl.setVisibility(View.VISIBLE);
            }
        }

        public void onTabReselect(int position) {
        }
    }
}
