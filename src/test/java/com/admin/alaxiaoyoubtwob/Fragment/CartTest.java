/*
 * Robolectric tests of MainActivity's cart tab, run against the TestSupport server. Each test
 * writes cart lines straight into the server's JSON data, opens the tab, and checks what the rows
 * and totals show and what the server then stores. The helpers find views by adapter position and
 * poll with await, because the loads answer asynchronously. click lets the main looper run before
 * and after each click. Lines made by the short line helper carry userId "1", the user of the
 * account logged in by setUp.
 */
package com.admin.alaxiaoyoubtwob.Fragment;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.OrderCommitActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity;
import com.admin.alaxiaoyoubtwob.MainActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.AdressAsitActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.MineOrdersActivity;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.TestSupport;
import com.admin.alaxiaoyoubtwob.VoucherCenter.activity.OrderVounterActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private ShopServer server;
    private MainActivity main;
    private PurchaseOrderFragment page;

    /**
     * Every test starts from the account logged in here. Tests that need another account log in
     * again.
     */
    @Before
    public void setUp() {
        // The server whose data the tests seed and then read back.
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    private void line(String id, String productId, int quantity) {
        line(id, "1", productId, quantity);
    }

    /**
     * Adds a row straight to the server's cart data. The app sees it only when the cart loads.
     */
    private void line(String id, String userId, String productId, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("id", id);
        line.addProperty("userId", userId);
        line.addProperty("productId", productId);
        line.addProperty("quantity", quantity);
        cart().add(line);
    }

    private JsonArray cart() {
        return server.data().getAsJsonArray("cart");
    }

    /**
     * Returns null when no line has that id, which lets tests confirm a deletion.
     */
    private JsonObject cartLine(String id) {
        for (JsonElement e : cart()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The main screen on its cart tab, with the first page's list loaded. */
    private void openCart() {
        // setup() takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the cart tab, whose fragment is tagged "tab2".
        main.showFragment(2);
        // Waits until the tab's fragment exists and its first page has an adapter.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("tab2") != null
                && ((PurChaseFragment) main.getSupportFragmentManager().findFragmentByTag("tab2")).getFragment1().adapter_purchase_order != null);
        page = ((PurChaseFragment) main.getSupportFragmentManager().findFragmentByTag("tab2")).getFragment1();
    }

    private View row(int position) {
        RecyclerView list = page.recyclerView;
        // Scrolling first lets the row be laid out. findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View product(int row, int position) {
        // Each supplier row holds its own RecyclerView of products.
        RecyclerView list = row(row).findViewById(R.id.lv_item_purchase_order);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife's clicks wait for the last one to be done
        view.performClick();
        // Idled again so that work posted by the click runs before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the latest material dialog, as used by the number and delete
     * dialogs.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void listsTheCartBySupplierAndTotalsTheSelection() {
        line("1", "101", 2);
        line("2", "102", 1);
        line("3", "201", 1);
        line("4", "103", 1);
        openCart();
        // Three rows: 101 and 102 under one supplier, 201 under another, and 103 in the invalid
        // group.
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
        assertEquals("厦门母婴优选供应链", text(row(0), R.id.tv_supplier_name));
        assertEquals("领券", text(row(0), R.id.tv_show_quan));
        assertEquals("¥198.00", text(product(0, 0), R.id.tv_price));
        // The invalid group takes the last row, and its label button reads 全部删除 instead of the
        // coupon button.
        assertEquals("已失效商品", text(row(2), R.id.tv_supplier_name));
        assertEquals("全部删除", text(row(2), R.id.tv_show_quan));
        assertEquals(View.VISIBLE, product(2, 0).findViewById(R.id.tvProductsInvalidTag).getVisibility());

        click(page.tv_add_shoppingcar);   // nothing chosen: no checkout
        assertNull(shadowOf(main).getNextStartedActivity());
        click(product(0, 0).findViewById(R.id.iv_select));
        // The quantity is 2, so the total is 2 × 198.00 = 396.00.
        assertEquals("￥396.00", page.tv_total.getText().toString());
        click(row(1).findViewById(R.id.rl_select));
        // Row 1's select picks all of its products: 396.00 + 139.00 = 535.00.
        assertEquals("￥535.00", page.tv_total.getText().toString());
        View selectAll = ((View) page.iv_selectAll.getParent());
        click(selectAll);
        assertEquals("￥653.00", page.tv_total.getText().toString());   // 2 x 198 + 118 + 139, not the invalid one
        click(selectAll);
        // A second press of select-all clears every selection.
        assertEquals("￥0.00", page.tv_total.getText().toString());
        click(selectAll);
        page.onRefresh(page.mRefreshLayout);   // a reload drops the selection, select-all included
        // The reloaded total is written with a space after the sign, and the wait matches that
        // text exactly.
        await(() -> page.tv_total.getText().toString().equals("￥ 0.00"));
        // Select-all works again after the reload and gives the same 653.00.
        click(selectAll);
        assertEquals("￥653.00", page.tv_total.getText().toString());
    }

    @Test
    public void erpAccountsHaveTheirErpProductsOnASecondPage() {
        TestSupport.loginAs("13800000002");
        line("1", "2", "201", 1);
        line("2", "2", "301", 1);
        line("3", "1", "102", 1);
        openCart();
        PurChaseFragment tab = (PurChaseFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
        PurchaseOrderFragment erp = tab.getFragment2();
        await(() -> erp.adapter_purchase_order != null);
        // The first page has one row, product 201. 301 is on the ERP page, and 102 belongs to the
        // other user.
        assertEquals(1, page.recyclerView.getAdapter().getItemCount());
        assertEquals("¥139.00", text(product(0, 0), R.id.tv_price));
        assertEquals(1, erp.recyclerView.getAdapter().getItemCount());
        // page is swapped so that row() and product() read the ERP list.
        page = erp;
        assertEquals("¥89.00", text(product(0, 0), R.id.tv_price));
        // The ERP page hides the supplier's coupon button.
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_show_quan).getVisibility());
    }

    @Test
    public void changesQuantitiesWithMinusPlusAndTheNumberDialog() {
        line("1", "101", 2);
        openCart();
        // Selected first, so the total follows each change of quantity.
        click(product(0, 0).findViewById(R.id.iv_select));
        click(product(0, 0).findViewById(R.id.tv_add));
        // 3 × 198.00 = 594.00, and the server's line now holds 3.
        await(() -> page.tv_total.getText().toString().equals("￥594.00"));
        assertEquals(3, cartLine("1").get("quantity").getAsInt());

        click(product(0, 0).findViewById(R.id.tv_num));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.edit_num)).setText("10");
        confirm();
        // At 10 the price tier changes: 10 × 188.00 = 1880.00.
        await(() -> page.tv_total.getText().toString().equals("￥1880.00"));   // 10 and more cost 188.00
        assertEquals("¥188.00", text(product(0, 0), R.id.tv_price));
        assertEquals("10", text(product(0, 0), R.id.tv_num));

        click(product(0, 0).findViewById(R.id.tv_cut));
        // 9 is under the 10-item tier, so the price goes back: 9 × 198.00 = 1782.00.
        await(() -> cartLine("1").get("quantity").getAsInt() == 9);
        await(() -> page.tv_total.getText().toString().equals("￥1782.00"));
    }

    @Test
    public void quantityBeyondStockKeepsTheLineAndShowsTheWarning() {
        line("1", "301", 5);
        openCart();
        // Reset so the wait below sees only the toast from this click.
        ShadowToast.reset();
        click(product(0, 0).findViewById(R.id.tv_add));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // The server keeps 5 and the row still shows 5.
        assertEquals(5, cartLine("1").get("quantity").getAsInt());
        assertEquals("5", text(product(0, 0), R.id.tv_num));
    }

    @Test
    public void theCartTabShownAgainReloadsAndLeavesEditMode() {
        line("1", "101", 2);
        openCart();
        TextView edit = main.findViewById(R.id.tv_right);
        // Enters edit mode, which the test then expects the reload to leave.
        click(edit);
        // The product's stock is changed on the server while the tab is showing.
        ShopServer.byId(server.data().getAsJsonArray("products"), "101", "商品").addProperty("stock", 0);   // sold out meanwhile
        // Leaving the tab and showing it again triggers the reload.
        main.showFragment(0);
        main.showFragment(2);
        await(() -> "已失效商品".equals(text(row(0), R.id.tv_supplier_name)));
        // The reload leaves edit mode: the button reads 编辑 again and delete is hidden.
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.GONE, page.tv_delete.getVisibility());
    }

    @Test
    public void deletesTheSelectionAndAllInvalidItems() {
        line("1", "101", 2);
        line("2", "102", 1);
        line("4", "103", 1);
        openCart();
        TextView edit = main.findViewById(R.id.tv_right);
        click(edit);
        // In edit mode the button reads 完成 and the delete button appears.
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, page.tv_delete.getVisibility());
        click(product(0, 1).findViewById(R.id.iv_select));
        click(page.tv_delete);
        confirm();
        await(() -> cart().size() == 2 && cartLine("2") == null);

        await(() -> page.recyclerView.getAdapter().getItemCount() == 2);
        // Row 1 is now the invalid group, and its label button deletes every line in it.
        click(row(1).findViewById(R.id.tv_show_quan));
        confirm();
        await(() -> cart().size() == 1 && cartLine("1") != null);
        await(() -> page.recyclerView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void opensTheSupplierAndItsProducts() {
        line("1", "101", 2);
        line("3", "201", 1);
        openCart();
        // In a supplier row this view opens that supplier's list with supplierId 1.
        click(row(0).findViewById(R.id.rl_selectAll));
        Intent supplier = shadowOf(main).getNextStartedActivity();
        assertEquals(SupplierSaleListActivity.class.getName(), supplier.getComponent().getClassName());
        assertEquals(1, supplier.getIntExtra("supplierId", 0));
        // Product 101 opens the plain detail screen with its id.
        click(product(0, 0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("productId", 0));
        // Product 201 opens the VIP detail screen instead.
        click(product(1, 0));
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(VIPProductDetailActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(201, vip.getIntExtra("productId", 0));
    }

    @Test
    public void claimsASuppliersCouponFromTheCart() {
        line("1", "101", 2);
        openCart();
        click(row(0).findViewById(R.id.tv_show_quan));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_quan_list) != null);
        ListView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.lv_quan_list);
        // getCount is checked after the wait for the dialog's list view.
        assertEquals(3, coupons.getAdapter().getCount());   // 51, 52, 3; 4 is past its taking time
        // getView with no recycled view builds a fresh row to read.
        View first = coupons.getAdapter().getView(0, null, coupons);
        assertEquals("立即领取", text(first, R.id.tv_lingqu));
        ShadowToast.reset();
        first.findViewById(R.id.tv_lingqu).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("领取成功，可在我的优惠券中查看", ShadowToast.getTextOfLatestToast());
        // The claim is stored as the first discountItems entry, for coupon 51.
        JsonObject item = server.data().getAsJsonArray("discountItems").get(0).getAsJsonObject();
        assertEquals("51", item.get("discountId").getAsString());
        // A freshly built row now shows the coupon as taken.
        assertEquals("已领取", text(coupons.getAdapter().getView(0, null, coupons), R.id.tv_lingqu));
    }

    @Test
    public void checksOutWithThePickedAddressAndAChosenCoupon() {
        line("1", "101", 2);
        line("3", "201", 1);
        // An unused coupon 51 already held by user 1, for the checkout to apply.
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", "1");
        coupon.addProperty("userId", "1");
        coupon.addProperty("discountId", "51");
        coupon.addProperty("status", "unused");
        server.data().getAsJsonArray("discountItems").add(coupon);
        // Counted before checkout, so the new orders start at this index.
        int orders = server.data().getAsJsonArray("orders").size();
        openCart();
        click((View) page.iv_selectAll.getParent());
        click(page.tv_add_shoppingcar);
        // peek waits for the start without taking it; the next line takes it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The started intent is used to build the commit screen, since Robolectric records the
        // start without running it.
        OrderCommitActivity commit = Robolectric.buildActivity(OrderCommitActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View screen = commit.getWindow().getDecorView();
        assertEquals("陈丽  13800000001", text(screen, R.id.tv_consignee));
        assertEquals("¥535.00", text(screen, R.id.tv_goods_money));
        assertEquals("+¥10.00", text(screen, R.id.tv_freight));   // 139.00 is under 300.00; 396.00 goes free
        // 535.00 for the goods plus 10.00 freight = 545.00.
        assertEquals("¥545.00", text(screen, R.id.tv_amount));

        commit.findViewById(R.id.rl_address).performClick();
        Intent pick = shadowOf(commit).getNextStartedActivity();
        assertEquals(true, pick.getBooleanExtra("isFinish", false));
        AdressAsitActivity addresses = Robolectric.buildActivity(AdressAsitActivity.class, pick).setup().get();
        ListView rows = addresses.findViewById(R.id.lv_adress);
        await(() -> rows.getAdapter().getCount() == 2);
        // Picking the second address updates the consignee on the commit screen, which is still
        // open.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.ll).performClick();
        // Idled so that the pick's result reaches the commit screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("林强  13700000002", text(screen, R.id.tv_consignee));

        RecyclerView suppliers = commit.findViewById(R.id.lv_order_commit_supplier);
        await(() -> suppliers.findViewHolderForAdapterPosition(0) != null);
        View first = suppliers.findViewHolderForAdapterPosition(0).itemView;
        // Coupon 51 counts as usable for supplier row 0.
        assertEquals("1张可用", text(first, R.id.tv_quan_num));
        first.findViewById(R.id.rl_quan).performClick();
        OrderVounterActivity chooser = Robolectric.buildActivity(OrderVounterActivity.class, shadowOf(commit).getNextStartedActivity()).setup().get();
        await(() -> chooser.findViewById(R.id.lv_quan) != null && ((ListView) chooser.findViewById(R.id.lv_quan)).getCount() == 1);
        ListView usable = chooser.findViewById(R.id.lv_quan);
        usable.performItemClick(usable.getAdapter().getView(0, null, usable), 0, 0);
        // 545.00 − 20.00 = 525.00.
        await(() -> text(screen, R.id.tv_amount).equals("¥525.00"));
        assertEquals("-¥20.00", text(screen, R.id.tv_discount));

        ShadowToast.reset();
        commit.findViewById(R.id.tv_commit).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray all = server.data().getAsJsonArray("orders");
        // One order per supplier, so two are added.
        assertEquals(orders + 2, all.size());
        JsonObject order = all.get(orders).getAsJsonObject();
        assertEquals("厦门母婴优选供应链", order.get("supplierName").getAsString());
        assertEquals("376.00", order.get("amount").getAsString());   // 396.00 less the coupon's 20
        assertEquals("check", order.get("state").getAsString());
        assertEquals("仙岳路1088号仓库", order.get("address").getAsString());
        // The second supplier's order: 139.00 + 10.00 freight = 149.00.
        assertEquals("149.00", all.get(orders + 1).getAsJsonObject().get("amount").getAsString());
        assertEquals(0, cart().size());
        // Checkout empties the cart and marks the chosen coupon used.
        assertEquals("used", server.data().getAsJsonArray("discountItems").get(0).getAsJsonObject().get("status").getAsString());

        // The order list's 待审核 tab shows them first.
        Intent list = new Intent(commit, MineOrdersActivity.class).putExtra("ordertatus", 1);
        MineOrdersActivity mine = Robolectric.buildActivity(MineOrdersActivity.class, list).setup().get();
        ViewPager pager = mine.findViewById(R.id.viewpager);
        // instantiateItem at 1 gets that tab's fragment so the test can read its list.
        RecyclerView orderRows = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.order_list);
        await(() -> {
            // Measured and laid out by hand at an exact, tall size so that every row binds without
            // a window. This is repeated on each poll until three rows are laid out.
            orderRows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            orderRows.layout(0, 0, 1080, 20000);
            return orderRows.getAdapter() != null && orderRows.getAdapter().getItemCount() == 3 && orderRows.getChildCount() == 3;
        });
        // Row 0 is the first of the two new orders.
        View placed = orderRows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("厦门母婴优选供应链", text(placed, R.id.item_company_name));
        assertEquals("待审核", text(placed, R.id.item_order_status));
        assertEquals("¥376.00", text(placed, R.id.item_order_pay_money));
    }
}
