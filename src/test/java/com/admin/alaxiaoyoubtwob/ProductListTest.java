/*
 * Robolectric tests for the product list screens built on BaseListActivity (VIP, ERP, brand,
 * category, special sale and supplier shop) and for the special-sale overview, run against the
 * local shop server. Tests first grow the server's product or sale data, for example with copies
 * under new ids, so a second page exists. They open a screen with one id extra and then check page
 * counts, row text, sorting, filtering, coupon taking and the intent a row click starts. The
 * counts show 20 rows on a first page, with the rest after one load-more.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.SpecialSaleActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.BaseListActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.ERPProductListActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.ProductBrandListActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.ProductCategoryListActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SpecialSaleListActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.VIPProductListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    /** Adds copies of a product of the data under new ids, so that its lists have a second page. */
    private void copies(String productId, int count) {
        // byId looks the product up in the products array; each copy gets id productId + "0" + i,
        // so copies("201", 20) adds "20101" through "201020".
        JsonArray products = server.data().getAsJsonArray("products");
        JsonObject product = ShopServer.byId(products, productId, "商品");
        for (int i = 1; i <= count; i++) {
            JsonObject copy = product.deepCopy();
            copy.addProperty("id", productId + "0" + i);
            products.add(copy);
        }
    }

    /**
     * The id goes in with the type the screen reads: Integer, Long or String. A null id matches no
     * instanceof, so the intent carries no extra.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, Object id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (id instanceof Integer) intent.putExtra(key, (Integer) id);
        if (id instanceof Long) intent.putExtra(key, (Long) id);
        if (id instanceof String) intent.putExtra(key, (String) id);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        // Every list screen here holds its RecyclerView under the id lv_special_sale.
        return activity.findViewById(R.id.lv_special_sale);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the first page, pulls up for the next, and checks both counts. */
    private static void pages(BaseListActivity<?> activity, int first, int all) {
        await(() -> list(activity).getAdapter().getItemCount() == first);
        activity.onLoadMore((RefreshLayout) activity.findViewById(R.id.refreshLayout));
        await(() -> list(activity).getAdapter().getItemCount() == all);
    }

    private static String row(Activity activity, int position, int id) {
        // Scrolling first makes the list create a holder for the position; a row off screen has
        // none to read.
        list(activity).scrollToPosition(position);
        await(() -> list(activity).findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static Intent clickRow(Activity activity, int position) {
        list(activity).scrollToPosition(position);
        await(() -> list(activity).findViewHolderForAdapterPosition(position) != null);
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the intent the click started, or null when the row started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, int productId, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The product id is read as an int extra, with 0 when it is absent.
        assertEquals(productId, intent.getIntExtra("productId", 0));
    }

    @Test
    public void vipListPagesAndOpensTheVipDetail() {
        copies("201", 20);
        VIPProductListActivity activity = open(VIPProductListActivity.class, null, null);
        // The first page holds 20 of the 22 VIP products: the 20 copies plus two others.
        pages(activity, 20, 22);
        assertTrue(row(activity, 0, R.id.tv_name).endsWith("好奇铂金装纸尿裤"));
        assertEquals("¥ 169.00", row(activity, 0, R.id.tv_price));
        assertOpens(VIPProductDetailActivity.class, 201, clickRow(activity, 0));
    }

    @Test
    public void erpListPagesAndOpensTheDetailAsErp() {
        copies("301", 20);
        ERPProductListActivity activity = open(ERPProductListActivity.class, null, null);
        // Product 301 and its 20 copies make 21; row 0 is the original, and the detail opens with
        // erptag "1".
        pages(activity, 20, 21);
        assertEquals("采购价见详情页", row(activity, 0, R.id.tv_market_price_hint));
        Intent detail = clickRow(activity, 0);
        assertOpens(ProductDetailActivity.class, 301, detail);
        assertEquals("1", detail.getStringExtra("erptag"));
    }

    @Test
    public void brandListShowsTheBrandAndItsProductsOnSale() {
        copies("101", 19);   // 101, 102 and the copies; 103 is off the shelves
        ProductBrandListActivity activity = open(ProductBrandListActivity.class, "brandId", "1");
        pages(activity, 20, 21);
        assertEquals("飞鹤", text(activity, R.id.tv_name));
        assertEquals("¥ 198.00", row(activity, 0, R.id.tv_price));
        assertOpens(ProductDetailActivity.class, 101, clickRow(activity, 0));
    }

    @Test
    public void categoryListHoldsItsSubCategoriesProducts() {
        // Products 101 and 102 plus the 19 copies of 102 make 21, with 101 on row 0.
        copies("102", 19);
        ProductCategoryListActivity activity = open(ProductCategoryListActivity.class, "categoryId", 1L);
        pages(activity, 20, 21);
        assertOpens(ProductDetailActivity.class, 101, clickRow(activity, 0));
    }

    @Test
    public void specialSaleListCountsDownAndOpensTheDetail() {
        copies("101", 19);
        JsonArray items = ShopServer.byId(server.data().getAsJsonArray("timeBuys"), "11", "特卖").getAsJsonArray("items");
        // Items "10101" to "101019" point at the copies of 101. With the sale's existing items the
        // sale lists 21 rows, each copy sold at 168.00.
        for (int i = 1; i <= 19; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("productId", "1010" + i);
            item.addProperty("timebuyPrice", "168.00");
            items.add(item);
        }
        SpecialSaleListActivity activity = open(SpecialSaleListActivity.class, "timeBuyId", 11);
        pages(activity, 20, 21);
        // Sale 11 is running, so the header counts down to its end and shows the timer.
        assertEquals("距结束", text(activity, R.id.tv_status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_time).getVisibility());
        assertEquals("¥ 168.00", row(activity, 0, R.id.tv_price));
        assertOpens(ProductDetailActivity.class, 101, clickRow(activity, 0));
    }

    @Test
    public void endedSaleSaysSoInsteadOfCounting() {
        // Sale 10 is over: the finished label shows and the timer row is hidden.
        SpecialSaleListActivity activity = open(SpecialSaleListActivity.class, "timeBuyId", 10);
        await(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_already_finish).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_time).getVisibility());
    }

    @Test
    public void supplierShopPagesAndOpensTheDetailByAttribute() {
        copies("202", 18);   // newest first: 201, 202 and its copies, then 301
        SupplierSaleListActivity activity = open(SupplierSaleListActivity.class, "supplierId", 2);
        pages(activity, 20, 21);
        assertEquals("福建惠众商贸有限公司", text(activity, R.id.tv_supplier_name));
        assertEquals(View.GONE, activity.findViewById(R.id.more_ll).getVisibility());   // its coupon's time is over
        assertOpens(VIPProductDetailActivity.class, 201, clickRow(activity, 0));
        // Row 20, on the second page, is the plain product 301, which opens the ordinary detail
        // while the VIP product 201 opens the VIP one.
        assertOpens(ProductDetailActivity.class, 301, clickRow(activity, 20));
    }

    @Test
    public void supplierShopOffersItsCouponsOneAfterTheOther() {
        // Supplier 1 has coupons on offer, so the coupon bar shows the first one, worth 20 off
        // orders of 200.
        SupplierSaleListActivity activity = open(SupplierSaleListActivity.class, "supplierId", 1);
        await(() -> activity.findViewById(R.id.more_ll).getVisibility() == View.VISIBLE);
        assertEquals("¥20", text(activity, R.id.voucherPriceTv));
        assertEquals("满200元可用", text(activity, R.id.voucherUseTv));
        assertEquals("限厦门母婴优选供应链使用", text(activity, R.id.limitTv));
        assertTrue(text(activity, R.id.voucherLimitTimeTv).startsWith("领券时间"));

        // Taking the coupon shows the success toast and stores a discountItems entry for coupon 51
        // and user "1". The bar then moves on to the next coupon, worth 50.
        activity.findViewById(R.id.voucherLl).performClick();
        await(() -> "¥50".equals(text(activity, R.id.voucherPriceTv)));
        assertEquals("领取成功，可在我的优惠券中查看", ShadowToast.getTextOfLatestToast());
        JsonObject taken = server.data().getAsJsonArray("discountItems").get(0).getAsJsonObject();
        assertEquals("51", taken.get("discountId").getAsString());
        assertEquals("1", taken.get("userId").getAsString());
    }

    /** Taps a view bound by ButterKnife, whose clicks wait for the last one to be done. */
    private static void tap(View view) {
        // Idling before the click lets an earlier click finish, and idling after runs this click's
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> prices(Activity activity) {
        List<String> prices = new ArrayList<>();
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list(activity).findViewHolderForAdapterPosition(i);
            // An empty string stands for a row with no holder yet, so awaitPrices matches only
            // once every row is bound with the expected price.
            prices.add(holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.tv_price)).getText().toString());
        }
        return prices;
    }

    private void awaitPrices(Activity activity, String... prices) {
        await(() -> prices(activity).equals(Arrays.asList(prices)));
    }

    @Test
    public void theSortBarOrdersTheListAndASecondTapTurnsItRound() {
        // Product 104 is a copy of 101 with price 158.00, 500 sales and an old createDate, so it
        // sorts last by date, first by sales and between the others by price.
        JsonObject product = ShopServer.byId(server.data().getAsJsonArray("products"), "101", "商品").deepCopy();
        product.addProperty("id", "104");
        product.addProperty("price", "158.00");
        product.addProperty("sales", 500);
        product.addProperty("createDate", 1750000000000L);
        server.data().getAsJsonArray("products").add(product);
        ProductBrandListActivity activity = open(ProductBrandListActivity.class, "brandId", "1");
        awaitPrices(activity, "¥ 198.00", "¥ 118.00", "¥ 158.00");   // newest first
        tap(activity.findViewById(R.id.rl_order_num));
        awaitPrices(activity, "¥ 158.00", "¥ 198.00", "¥ 118.00");   // best-selling first
        // A second tap reverses the order, from 158, 198, 118 to 118, 198, 158, and turns the
        // sales arrow to 180 degrees.
        tap(activity.findViewById(R.id.rl_order_num));
        awaitPrices(activity, "¥ 118.00", "¥ 198.00", "¥ 158.00");
        assertEquals(180, activity.findViewById(R.id.iv_num_arrows).getRotation(), 0);
        // Price sorting turns its label red and sets the sales arrow back to 0.
        tap(activity.findViewById(R.id.rl_order_price));
        awaitPrices(activity, "¥ 118.00", "¥ 158.00", "¥ 198.00");   // cheapest first
        assertEquals(activity.getResources().getColor(R.color.tx_red), ((TextView) activity.findViewById(R.id.tv_order_price)).getCurrentTextColor());
        assertEquals(0, activity.findViewById(R.id.iv_num_arrows).getRotation(), 0);
        tap(activity.findViewById(R.id.rl_order_price));
        awaitPrices(activity, "¥ 198.00", "¥ 158.00", "¥ 118.00");
        // The date tab returns to the first order, newest first.
        tap(activity.findViewById(R.id.rl_order_date));
        awaitPrices(activity, "¥ 198.00", "¥ 118.00", "¥ 158.00");

        SupplierSaleListActivity shop = open(SupplierSaleListActivity.class, "supplierId", 2);
        // In supplier 2's shop the 89.00 product is last by date and first once sorted by price.
        await(() -> "¥ 89.00".equals(row(shop, 2, R.id.tv_price)));   // newest first: 201, 202, 301
        tap(shop.findViewById(R.id.rl_order_price));
        await(() -> "¥ 89.00".equals(row(shop, 0, R.id.tv_price)));
    }

    @Test
    public void aPlainRowOfTheBrandListDropsTheVipHintOfTheRowItShowedBefore() {
        // Product 203 is a copy of VIP product 201 put in brand 1, so the brand list mixes a VIP
        // row at 169.00 with plain rows.
        JsonObject product = ShopServer.byId(server.data().getAsJsonArray("products"), "201", "商品").deepCopy();
        product.addProperty("id", "203");
        product.addProperty("brandId", "1");
        server.data().getAsJsonArray("products").add(product);
        ProductBrandListActivity activity = open(ProductBrandListActivity.class, "brandId", "1");
        awaitPrices(activity, "¥ 198.00", "¥ 118.00", "¥ 169.00");   // newest first, the VIP row last
        tap(activity.findViewById(R.id.rl_order_num));
        await(() -> "¥ 169.00".equals(row(activity, 0, R.id.tv_price)));   // best-selling first
        // As the best seller, the VIP row comes first and shows the market-price hint.
        assertEquals(View.VISIBLE, list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_market_price_hint).getVisibility());
        tap(activity.findViewById(R.id.rl_order_num));
        await(() -> "¥ 118.00".equals(row(activity, 0, R.id.tv_price)));
        // After reversing, plain rows sit where the VIP row was shown; their holders must hide the
        // hint again.
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, list(activity).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_market_price_hint).getVisibility());
        }
    }

    @Test
    public void theFilterDrawerNarrowsTheListToTheChoices() {
        // Product 203, a VIP copy in brand 1 and category 11, makes three VIP products, and the
        // drawer offers two brands.
        JsonObject product = ShopServer.byId(server.data().getAsJsonArray("products"), "201", "商品").deepCopy();
        product.addProperty("id", "203");
        product.addProperty("brandId", "1");
        product.addProperty("categoryId", "11");
        server.data().getAsJsonArray("products").add(product);
        VIPProductListActivity activity = open(VIPProductListActivity.class, null, null);
        ViewGroup brands = activity.findViewById(R.id.brandViewGroup);
        ViewGroup categories = activity.findViewById(R.id.categoryViewGroup);
        await(() -> list(activity).getAdapter().getItemCount() == 3 && brands.getChildCount() == 2);
        assertEquals("飞鹤", ((CheckBox) brands.getChildAt(1)).getText().toString());
        assertEquals("纸尿裤", ((CheckBox) categories.getChildAt(0)).getText().toString());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.statusViewGroup)).getChildCount());

        // The select-all box checks every brand and reset unchecks them all.
        tap(activity.findViewById(R.id.cbxBrandAll));
        assertTrue(((CheckBox) brands.getChildAt(0)).isChecked() && ((CheckBox) brands.getChildAt(1)).isChecked());
        tap(activity.findViewById(R.id.tv_reset));
        assertFalse(((CheckBox) brands.getChildAt(0)).isChecked() || ((CheckBox) brands.getChildAt(1)).isChecked());
        tap(brands.getChildAt(1));
        // Completing with only 飞鹤 chosen leaves the one VIP product of that brand, 203.
        tap(activity.findViewById(R.id.tv_complete));
        await(() -> list(activity).getAdapter().getItemCount() == 1);
        assertOpens(VIPProductDetailActivity.class, 203, clickRow(activity, 0));
        assertTrue(((CheckBox) brands.getChildAt(1)).isChecked());   // the choice stays offered as chosen

        tap(categories.getChildAt(0));   // 纸尿裤 of 飞鹤: none
        tap(activity.findViewById(R.id.tv_complete));
        await(() -> activity.findViewById(R.id.tv_no_selected_hint).getVisibility() == View.VISIBLE);
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void emptyListShowsItsHint() {
        // With 301 taken off sale, brand 3 has no products, so the list is empty and the hint
        // shows "暂无商品".
        ShopServer.byId(server.data().getAsJsonArray("products"), "301", "商品").addProperty("marketable", false);
        ProductBrandListActivity activity = open(ProductBrandListActivity.class, "brandId", "3");
        await(() -> activity.findViewById(R.id.tv_no_selected_hint).getVisibility() == View.VISIBLE);
        assertEquals("暂无商品", text(activity, R.id.tv_no_selected_hint));
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void specialSalesListTheCurrentOnesAndOpenTheirList() {
        SpecialSaleActivity activity = open(SpecialSaleActivity.class, null, null);
        ListView sales = activity.findViewById(R.id.lv_special_sale);
        await(() -> sales.getAdapter() != null);
        // The overview lists two sales: one running and one still to come.
        assertEquals(2, sales.getAdapter().getCount());   // the one over is left out
        View running = sales.getAdapter().getView(0, null, sales);
        assertEquals("8.5折起", ((TextView) running.findViewById(R.id.tv_discount)).getText().toString());
        // The running sale shows a discount rate and "仅剩", the coming one a lowest price and
        // "距开始".
        assertEquals("仅剩", ((TextView) running.findViewById(R.id.tv_status)).getText().toString());
        View coming = sales.getAdapter().getView(1, null, sales);
        assertEquals("119元起", ((TextView) coming.findViewById(R.id.tv_discount)).getText().toString());
        assertEquals("距开始", ((TextView) coming.findViewById(R.id.tv_status)).getText().toString());

        // Clicking the running sale opens its list with timeBuyId 11 as an int extra.
        sales.performItemClick(running, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialSaleListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("timeBuyId", 0));
    }
}
