/*
 * Robolectric tests cover searching: the search screen, the result screen it starts, the result
 * filter drawer, the supplier tab and the search history, all against ShopServer data. Each test
 * builds SearchActivity with a type extra; search() types a keyword, fires the IME search action
 * and builds the result activity from the recorded intent, because Robolectric only records
 * started activities and does not create them. Row and chip helpers read the result list and the
 * chip containers, and records() reads the server's searchRecords to check which keywords were
 * stored for each user.
 */
package com.admin.alaxiaoyoubtwob;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.SearchActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.SearchResultActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    private static SearchActivity openSearch(int type) {
        // The int extra picks the search type; a later test shows type 0 handed on unchanged to
        // the result intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("selected_search_result_type_key", type);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** Types the keyword, presses the search key and opens the result screen it starts. */
    private static SearchResultActivity search(SearchActivity search, String keyword) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Read at once without await, so this relies on the editor action starting the result
        // screen synchronously.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
    }

    private static RecyclerView.ViewHolder row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.lv_special_sale);
        // Waits for the bind without scrolling, so only positions already on screen can be found.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static List<String> chips(Activity activity, int id) {
        ViewGroup group = activity.findViewById(id);
        List<String> texts = new ArrayList<>();
        // Every child is read as a TextView, which the status CheckBox chips also are, in display
        // order.
        for (int i = 0; i < group.getChildCount(); i++) texts.add(((TextView) group.getChildAt(i)).getText().toString());
        return texts;
    }

    /**
     * Collects in stored order the keywords the server recorded for one user id, comparing ids as
     * strings.
     */
    private List<String> records(String userId) {
        List<String> keywords = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray("searchRecords")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) keywords.add(e.getAsJsonObject().get("keyword").getAsString());
        }
        return keywords;
    }

    @Test
    public void searchFindsTwoProductsAndARowOpensItsDetail() {
        // Type 7 with this keyword must find exactly two products; the name only has to end with
        // the product name, and prices show with a ¥ sign and two decimals.
        SearchResultActivity result = search(openSearch(7), "飞鹤");
        RecyclerView list = result.findViewById(R.id.lv_special_sale);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(((TextView) row(result, 0).itemView.findViewById(R.id.tv_name)).getText().toString().endsWith("飞鹤星飞帆3段"));
        assertEquals("¥ 198.00", ((TextView) row(result, 0).itemView.findViewById(R.id.tv_price)).getText().toString());
        row(result, 1).itemView.performClick();
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 opens product 102, and the keyword is added to user "1"'s history.
        assertEquals(102, detail.getIntExtra("productId", 0));
        assertTrue(records("1").contains("飞鹤"));
    }

    /** A row that showed a struck-through market price shows none once it holds a row of a kind that has none. */
    @Test
    public void aRowDropsTheMarketPriceOfTheRowItShowedBefore() {
        // An empty keyword lists all five products, and row 0 starts with a struck-through market
        // price.
        SearchResultActivity result = search(openSearch(7), "");
        RecyclerView list = result.findViewById(R.id.lv_special_sale);
        await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("¥ 238.00", ((TextView) row(result, 0).itemView.findViewById(R.id.tv_marketPrice)).getText().toString());
        // Drains queued main-thread work before clicking, so the click is not dropped by the
        // debouncing click listener that the comment further down attributes to ButterKnife.
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.rl_order_price).performClick();   // cheapest first: the ERP bottle
        // The price sort rebinds row 0's holder to another product; its market price must then be
        // hidden or empty rather than keep the old value.
        await(() -> "¥ 109.00".equals(((TextView) row(result, 0).itemView.findViewById(R.id.tv_price)).getText().toString()));
        TextView marketPrice = row(result, 0).itemView.findViewById(R.id.tv_marketPrice);
        assertFalse(marketPrice.getVisibility() == View.VISIBLE && marketPrice.getText().length() > 0);
    }

    @Test
    public void searchThatFindsNothingShowsTheHint() {
        SearchResultActivity result = search(openSearch(0), "不存在的商品");
        // A keyword with no match shows the empty hint and leaves the adapter with no items.
        await(() -> result.findViewById(R.id.tv_no_selected_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) result.findViewById(R.id.lv_special_sale)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyQueryListsEveryProductOnSaleAndIsNotRecorded() {
        // A whitespace-only keyword is treated as empty: all five products are listed and user "1"
        // keeps only its two seeded records.
        SearchResultActivity result = search(openSearch(7), "  ");
        RecyclerView list = result.findViewById(R.id.lv_special_sale);
        await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(2, records("1").size());
    }

    @Test
    public void resultsAreFilteredFromTheirDrawerUntilANewSearch() {
        SearchResultActivity result = search(openSearch(7), "");
        RecyclerView list = result.findViewById(R.id.lv_special_sale);
        ViewGroup statuses = result.findViewById(R.id.statusViewGroup);
        // Waits for both the product list and the three status chips, since both load
        // asynchronously.
        await(() -> list.getAdapter().getItemCount() == 5 && statuses.getChildCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.rl_order_select).performClick();
        DrawerLayout drawer = result.findViewById(R.id.main_drawer_layout);
        // Advances the clock so the drawer's slide runs, lets computeScroll finish it, then drains
        // once more before checking it is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();   // the frame that ends the drawer's slide
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        assertEquals(Arrays.asList("会员商品", "VIP商品", "ERP商品"), chips(result, R.id.statusViewGroup));
        // Checking the third chip and completing narrows the list to one product, id 301.
        statuses.getChildAt(2).performClick();
        result.findViewById(R.id.tv_complete).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        row(result, 0).itemView.performClick();
        assertEquals(301, shadowOf(result).getNextStartedActivity().getIntExtra("productId", 0));

        ((EditText) result.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);   // a new search
        await(() -> list.getAdapter().getItemCount() == 5);
        // The new search also clears the chosen status filter.
        assertFalse(((CheckBox) statuses.getChildAt(2)).isChecked());
        shadowOf(Looper.getMainLooper()).idle();
        // Drained before and after the cart click so the debounced listener accepts it; the cart
        // opens MainActivity.
        result.findViewById(R.id.iv_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes clicks again
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void supplierTabFindsSuppliersAndOpensTheShop() {
        SearchActivity search = openSearch(7);
        ViewGroup tabs = search.findViewById(R.id.tabSearchType);
        // Tab 1 switches to supplier search and hides the hot-keyword section.
        tabs.getChildAt(1).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.all_service_ll).getVisibility());
        SearchResultActivity result = search(search, "福建");
        // Row 0 is the matching supplier, and its click opens the shop list with supplierId 2.
        assertEquals("福建惠众商贸有限公司", ((TextView) row(result, 0).itemView.findViewById(R.id.supplier_name_tv)).getText().toString());
        row(result, 0).itemView.performClick();
        Intent shop = shadowOf(result).getNextStartedActivity();
        assertEquals(SupplierSaleListActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(2, shop.getIntExtra("supplierId", 0));
    }

    @Test
    public void historyIsShownAndCleared() {
        SearchActivity search = openSearch(7);
        // History shows user "1"'s two records in stored order, and the hot-keyword chips load
        // separately.
        await(() -> chips(search, R.id.searchRecordViewGroup).size() == 2);
        assertEquals(Arrays.asList("奶粉", "纸尿裤"), chips(search, R.id.searchRecordViewGroup));
        assertEquals("奶瓶", chips(search, R.id.all_service_fvg).get(0));
        search.findViewById(R.id.tv_delete).performClick();
        // Waiting also lets ButterKnife's debouncing listener take clicks again.
        await(() -> search.findViewById(R.id.tv_no_Search_Result_Hint).getVisibility() == View.VISIBLE);
        // Deleting empties the chips and removes only user "1"'s records, leaving user "2"'s
        // single one.
        assertEquals(0, chips(search, R.id.searchRecordViewGroup).size());
        assertTrue(records("1").isEmpty());
        assertEquals(1, records("2").size());
    }

    @Test
    public void sortTabSearchHasNoHotKeywordsAndAKeywordSearchesAgain() {
        SearchActivity search = openSearch(0);
        // Type 0 has no hot-keyword section.
        assertEquals(View.GONE, search.findViewById(R.id.all_service_ll).getVisibility());
        await(() -> chips(search, R.id.searchRecordViewGroup).size() == 2);
        ((ViewGroup) search.findViewById(R.id.searchRecordViewGroup)).getChildAt(1).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("纸尿裤", next.getStringExtra("selected_search_result_key"));
        assertEquals(0, next.getIntExtra("selected_search_result_type_key", -1));
    }
}
