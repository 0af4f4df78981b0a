/*
 * Robolectric tests for the ordinary and VIP product detail screens, run against the local shop
 * server as a logged-in user. Each test opens a screen with a productId extra and waits until the
 * product name is filled. It then checks the price, banner, price tiers and same-spec rows, or
 * adds a quantity and compares the toast with the cart lines the server now stores. Flash-sale
 * extras (mstag with activityId, or ms_time) switch the ordinary screen to its sale price and
 * limits.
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
import android.widget.EditText;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    /** Opens the screen as its callers do, with an Integer productId, and waits for the product. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent, int productId) {
        // The intent is reused so extras the caller put on it, such as flash-sale flags, reach the
        // screen; the id goes in boxed as an Integer.
        intent.setClass(RuntimeEnvironment.getApplication(), screen).putExtra("productId", Integer.valueOf(productId));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // A non-empty full name marks that the product request has come back and bound the views.
        await(() -> text(activity, R.id.tv_fullName).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private static void clickRow(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        // Rows are bound only after the async load, so the wait is needed before a holder for the
        // position exists to click.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Types the quantity, adds and waits for the answer's toast. */
    private static String add(Activity activity, String quantity) {
        // Clearing old toasts lets the await below see only the toast from this add.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.edit_num)).setText(quantity);
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife's clicks wait for the last one to be done
        activity.findViewById(R.id.btn_add).performClick();
        // Returns whichever message answered the add: a success text or the server's refusal.
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private JsonArray cart() {
        return server.data().getAsJsonArray("cart");
    }

    /**
     * Checks one stored cart line by index: the owner id "1", the product id as a string and the
     * quantity as an int.
     */
    private void assertLine(int index, String productId, int quantity) {
        JsonObject line = cart().get(index).getAsJsonObject();
        assertEquals("1", line.get("userId").getAsString());
        assertEquals(productId, line.get("productId").getAsString());
        assertEquals(quantity, line.get("quantity").getAsInt());
    }

    @Test
    public void showsTheProductWithItsImagesTiersAndSpecs() {
        ProductDetailActivity detail = open(ProductDetailActivity.class, new Intent(), 101);
        assertEquals("飞鹤星飞帆3段 700g", text(detail, R.id.tv_fullName));
        assertEquals("¥198.00", text(detail, R.id.tv_price));
        assertEquals(2, ((LoopPagerAdapter) ((RollPagerView) detail.findViewById(R.id.rpv_banner)).getViewPager().getAdapter()).getRealCount());
        assertEquals(2, rows(detail, R.id.rv_price_level));
        assertEquals(2, rows(detail, R.id.rv_same_spec));   // 103 is off sale
        // Without flash-sale extras the buy-option list stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.rv_buy).getVisibility());
    }

    @Test
    public void sameSpecRowOpensThatProduct() {
        ProductDetailActivity detail = open(ProductDetailActivity.class, new Intent(), 101);
        // Row 1 of the same-spec list is product 102, so the screen reloads with its name and the
        // 118.00 price.
        clickRow(detail, R.id.rv_same_spec, 1);
        await(() -> text(detail, R.id.tv_fullName).equals("飞鹤星飞帆3段 400g"));
        assertEquals("¥118.00", text(detail, R.id.tv_price));
        assertEquals("已加入进货单", add(detail, "2"));
        assertLine(0, "102", 2);
    }

    @Test
    public void addPutsTheChosenQuantityInTheCart() {
        ProductDetailActivity detail = open(ProductDetailActivity.class, new Intent(), 101);
        // Two taps on tv_add raise the quantity to 3, the amount the cart line shows below.
        detail.findViewById(R.id.tv_add).performClick();
        detail.findViewById(R.id.tv_add).performClick();
        ShadowToast.reset();
        detail.findViewById(R.id.btn_add).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已加入进货单", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart().size());
        assertLine(0, "101", 3);
        // An ordinary add stores no seckill field on the line.
        assertFalse(cart().get(0).getAsJsonObject().has("seckill"));
    }

    @Test
    public void zeroQuantityShowsTheServersMessage() {
        ProductDetailActivity detail = open(ProductDetailActivity.class, new Intent(), 101);
        // A zero quantity returns the server's minimum-quantity message and leaves the cart empty.
        assertEquals("购买数量至少为1", add(detail, "0"));
        assertEquals(0, cart().size());
    }

    @Test
    public void addBeyondStockCountsTheCartAndShowsTheServersMessage() {
        // The cart already holds 4 of product 301. Adding 2 would make 6, which the server refuses
        // as out of stock. Adding 1 makes 5 and is merged into the same line, so the cart keeps
        // one line.
        JsonObject line = new JsonObject();
        line.addProperty("id", "1");
        line.addProperty("userId", "1");
        line.addProperty("productId", "301");
        line.addProperty("quantity", 4);
        cart().add(line);
        ProductDetailActivity detail = open(ProductDetailActivity.class, new Intent(), 301);
        assertEquals("库存不足", add(detail, "2"));
        assertEquals("已加入进货单", add(detail, "1"));
        assertEquals(1, cart().size());
        assertLine(0, "301", 5);
    }

    @Test
    public void flashSaleOnSellsAtItsPriceUntilOriginalIsChosen() {
        // mstag with activityId "7" shows the 158.00 sale price instead of 198.00, limits the buy
        // to 2 to 5 cans and narrows the same-spec list to one row. An add of 1 is refused with
        // the limit text, and an add of 2 is stored with seckill "7".
        Intent intent = new Intent().putExtra("mstag", "mstag").putExtra("activityId", "7");
        ProductDetailActivity detail = open(ProductDetailActivity.class, intent, 101);
        assertEquals("¥158.00", text(detail, R.id.tv_price));
        assertEquals("秒杀价，每人限购2-5罐", text(detail, R.id.tv_ms_tip));
        assertEquals(1, rows(detail, R.id.rv_same_spec));
        assertEquals("每人限购2-5罐", add(detail, "1"));
        assertEquals("已加入进货单", add(detail, "2"));
        assertLine(0, "101", 2);
        assertEquals("7", cart().get(0).getAsJsonObject().get("seckill").getAsString());

        clickRow(detail, R.id.rv_buy, 1);   // 原价
        // Choosing the original price brings back 198.00 and both same-spec rows. The next add
        // becomes a second cart line without seckill instead of joining the sale line.
        assertEquals("¥198.00", text(detail, R.id.tv_price));
        assertEquals(2, rows(detail, R.id.rv_same_spec));
        assertEquals("已加入进货单", add(detail, "1"));
        assertLine(1, "101", 1);
        assertFalse(cart().get(1).getAsJsonObject().has("seckill"));
    }

    @Test
    public void flashSaleToComeShowsItsPriceAndStart() {
        // An ms_time start with activityId "8" marks a sale still to come: the price stays the
        // normal 118.00 and the tip shows the 88.00 sale price with the start date formatted by
        // getFormalDate.
        long start = 1767268800000L;
        Intent intent = new Intent().putExtra("ms_time", start).putExtra("activityId", "8");
        ProductDetailActivity detail = open(ProductDetailActivity.class, intent, 102);
        assertEquals("¥118.00", text(detail, R.id.tv_price));
        assertEquals("秒杀价¥88.00，" + com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils.getFormalDate(start) + "开抢", text(detail, R.id.tv_ms_tip));
        assertEquals(View.GONE, detail.findViewById(R.id.rv_buy).getVisibility());
    }

    @Test
    public void vipScreenShowsTheProductAndAddsToTheCart() {
        // The VIP screen shows the supplier name besides name, price and the two tier and
        // same-spec lists.
        VIPProductDetailActivity vip = open(VIPProductDetailActivity.class, new Intent(), 201);
        assertEquals("好奇铂金装纸尿裤 L76片", text(vip, R.id.tv_fullName));
        assertEquals("¥139.00", text(vip, R.id.tv_price));
        assertEquals("福建惠众商贸有限公司", text(vip, R.id.tv_supplier_name));
        assertEquals(2, rows(vip, R.id.rv_price_level));
        assertEquals(2, rows(vip, R.id.rv_same_spec));
        // The detail tab shows the web content and hides the scroll view of specs.
        vip.findViewById(R.id.tv_detail).performClick();
        assertEquals(View.VISIBLE, vip.findViewById(R.id.web_content).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.sc_detail).getVisibility());

        // The VIP screen shows the same refusal for zero and stores a line of 4 for product 201.
        assertEquals("购买数量至少为1", add(vip, "0"));
        assertEquals("已加入进货单", add(vip, "4"));
        assertEquals(1, cart().size());
        assertLine(0, "201", 4);
    }

    @Test
    public void vipSameSpecRowOpensThatProduct() {
        VIPProductDetailActivity vip = open(VIPProductDetailActivity.class, new Intent(), 201);
        // Row 1 opens the XL64 variant, which has one price tier and an sn ending in HQXL64.
        clickRow(vip, R.id.rv_same_spec, 1);
        await(() -> text(vip, R.id.tv_fullName).equals("好奇铂金装纸尿裤 XL64片"));
        assertEquals(1, rows(vip, R.id.rv_price_level));
        assertTrue(text(vip, R.id.tv_sn).endsWith("HQXL64"));
    }
}
