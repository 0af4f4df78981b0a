/*
 * Tests the orders screen against the shop server. Each tab is a fragment in a ViewPager holding a
 * RecyclerView; the helpers reach a tab's list through the pager adapter and force a layout so
 * that row views exist to read and click. The tests cover cancelling, delaying and confirming
 * receipt, confirming on its own when the time runs out, paging, recreating the screen, and the
 * links to the supplier shop, order detail and logistics screens. After each action they check the
 * server's "orders" JSON, finding orders by sn because some tests add orders.
 */
package com.admin.alaxiaoyoubtwob.Mine;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.LogisticsActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.MineOrdersActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.OrderDetailActivity;
import com.admin.alaxiaoyoubtwob.Mine.fragment.OrderItemFragment;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.TestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    /**
     * Scans the orders for a matching sn. If none matches, it throws an AssertionError naming the
     * sn, so a wrong seed fails clearly. The object it returns is the one the tests change before
     * a screen loads.
     */
    static JsonObject order(ShopServer server, String sn) {
        for (JsonElement e : server.data().getAsJsonArray("orders")) {
            if (sn.equals(e.getAsJsonObject().get("sn").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(sn);
    }

    /** The orders screen on this tab, once its list shows rows. */
    static RecyclerView openTab(int tab) {
        // The "ordertatus" extra, with the key spelled as it stands, picks the tab the screen
        // opens on; the same index is used to find that tab's list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineOrdersActivity.class).putExtra("ordertatus", tab);
        MineOrdersActivity activity = Robolectric.buildActivity(MineOrdersActivity.class, intent).setup().get();
        RecyclerView list = tab(activity.findViewById(R.id.viewpager), tab);
        awaitRows(list);
        return list;
    }

    static void awaitRows(RecyclerView list) {
        // On each poll the list is measured and laid out at 1080 by 20000 pixels. The large height
        // lets every item get a child view at once. The wait ends only when there is at least one
        // item and one child per item, so an empty list never ends it.
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            return list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount();
        });
    }

    static View row(RecyclerView list, int position) {
        // Returns null for a position that has not been laid out, which gives a
        // NullPointerException here, so awaitRows must run before any row is read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text, shown as Toast.makeText does or as ToastUtils' own view. */
    static void awaitToast(String text) {
        await(() -> {
            android.widget.Toast toast = ShadowToast.getLatestToast();
            // With no toast yet, the wait goes on. A plain toast whose text matches ends it.
            // Otherwise the toast's own view is searched for the platform message TextView, which
            // is how a toast with a custom view is matched.
            if (toast == null || text.equals(ShadowToast.getTextOfLatestToast())) return toast != null;
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            return message != null && text.equals(message.getText().toString());
        });
    }

    private static android.app.Dialog dialog() {
        // Any dialog ends the wait. Recorded dialogs are not reset here, so the latest one is
        // returned.
        await(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void reviewTabListsTheOrderAndCancelsItAfterAsking() {
        // Tab 1 holds the one order that is still under review.
        RecyclerView list = openTab(1);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("飞鹤奶粉厦门经销", text(row, R.id.item_company_name));
        assertEquals("待审核", text(row, R.id.item_order_status));
        // The row shows the order total of 1308.00 for six items.
        assertEquals("¥1308.00", text(row, R.id.item_order_pay_money));
        assertEquals("共6件商品", text(row, R.id.item_order_num));
        // On an order under review, the main button cancels it, but only after the confirm dialog.
        row.findViewById(R.id.btn_order_deal).performClick();
        assertEquals("确认取消订单吗?", ((TextView) dialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        dialog().findViewById(R.id.tv_dialog_sure).performClick();
        awaitToast("取消订单成功!");
        assertEquals("cancelled", order(server, "20260101003").get("orderStatus").getAsString());
        // Once cancelled, the order leaves the review list, so the list empties.
        await(() -> list.getAdapter().getItemCount() == 0);
        RecyclerView all = tab(list, 0);   // the tab beside it reloads on EventRefreshOrder2
        awaitRows(all);
        assertEquals("已取消", text(row(all, 0), R.id.item_order_status));
    }

    /** The list of this tab of the orders screen that holds the view. */
    static RecyclerView tab(View view, int tab) {
        // Finds the pager through the view's activity, so any view of the screen will do, and then
        // takes the list from the fragment at that position.
        android.support.v4.view.ViewPager pager = ((Activity) view.getContext()).findViewById(R.id.viewpager);
        return ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.order_list);
    }

    @Test
    public void cancelRefusedByTheServerSaysSo() {
        RecyclerView list = openTab(1);
        // The server now refuses the cancel, so the failure toast shows and the stored status
        // stays as set.
        order(server, "20260101003").addProperty("orderStatus", "confirmed");   // reviewed meanwhile
        row(list, 0).findViewById(R.id.btn_order_deal).performClick();
        dialog().findViewById(R.id.tv_dialog_sure).performClick();
        awaitToast("取消订单失败!");
        assertEquals("confirmed", order(server, "20260101003").get("orderStatus").getAsString());
    }

    @Test
    public void receiptIsDelayedOnceThenConfirmed() {
        // Tab 4 lists orders waiting to be received.
        RecyclerView list = openTab(4);
        View row = row(list, 0);
        assertEquals("待收货", text(row, R.id.item_order_status));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_check_logistics).getVisibility());
        row.findViewById(R.id.btn_delay_receive).performClick();
        awaitToast("延迟收货成功！");
        // The delay button is hidden at once on the same row view, and again after the list
        // reloads, since an order can be delayed only once.
        assertEquals(View.GONE, row.findViewById(R.id.btn_delay_receive).getVisibility());
        // The server has moved the receipt end time later.
        assertEquals("1799337600000", order(server, "20251228004").get("confirmGoodsEndTime").getAsString());
        awaitRows(list);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_delay_receive).getVisibility());
        // The main button on this tab confirms receipt, and the order becomes "completed".
        row(list, 0).findViewById(R.id.btn_order_deal).performClick();
        awaitToast("确认收货成功!");
        assertEquals("completed", order(server, "20251228004").get("orderStatus").getAsString());
    }

    @Test
    public void receiptIsConfirmedByItselfWhenItsTimeIsUp() {
        // An end time one second in the past makes the screen confirm receipt by itself when it
        // opens, with a toast naming the product.
        order(server, "20251228004").addProperty("confirmGoodsEndTime", String.valueOf(System.currentTimeMillis() - 1000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineOrdersActivity.class).putExtra("ordertatus", 4);
        Robolectric.buildActivity(MineOrdersActivity.class, intent).setup();
        awaitToast("嘉宝原味营养米粉225g被自动收货");
        assertEquals("completed", order(server, "20251228004").get("orderStatus").getAsString());
    }

    @Test
    public void delayedReceiptIsNotConfirmedAtItsFormerEndTime() {
        // The end time is 30 seconds ahead, so the test can move past it after the delay has
        // pushed it later.
        order(server, "20251228004").addProperty("confirmGoodsEndTime", String.valueOf(System.currentTimeMillis() + 30_000));
        RecyclerView list = openTab(4);
        // An array is used so the anonymous observer can change the counter.
        int[] reloads = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        row(list, 0).findViewById(R.id.btn_delay_receive).performClick();
        awaitToast("延迟收货成功！");
        await(() -> reloads[0] > 0);
        awaitRows(list);   // the row bound again, with the end time a week later
        // Moves the main looper past the former end time. The real 1.5-second wait that follows
        // gives any request it set off time to reach the server; the order must still be in the
        // "receive" state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        long until = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > until);
        assertEquals("receive", order(server, "20251228004").get("state").getAsString());
    }

    @Test
    public void rowShowsTheButtonsAndStateOfTheOrderItIsBoundTo() {
        // Copies another order's payment transfers onto this one so it has a voucher to show. That
        // makes four buttons, and the voucher button goes into the "more" menu. After the delay
        // button goes away, the voucher button is shown directly and "more" is hidden.
        order(server, "20251228004").add("paymentLineTransfers", order(server, "20251215005").get("paymentLineTransfers").deepCopy());
        RecyclerView list = openTab(4);
        View row = row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_check_more).getVisibility());   // four buttons: 查看凭证 goes into 更多
        assertEquals(View.GONE, row.findViewById(R.id.btn_check_pz).getVisibility());
        row.findViewById(R.id.btn_delay_receive).performClick();
        awaitToast("延迟收货成功！");
        await(() -> {
            awaitRows(list);
            return row(list, 0).findViewById(R.id.btn_check_pz).getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_check_more).getVisibility());

        order(server, "20251228004").addProperty("confirmGoodsStatus", "confirmGoods");   // received, not yet completed
        ViewPager pager = ((Activity) list.getContext()).findViewById(R.id.viewpager);
        ((OrderItemFragment) pager.getAdapter().instantiateItem(pager, 4)).refresh();
        await(() -> {
            awaitRows(list);
            return !"待收货".equals(text(row(list, 0), R.id.item_order_status));
        });
        assertEquals("已收货", text(row(list, 0), R.id.item_order_status));
        // A received order loses its main button but keeps the logistics button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_order_deal).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.btn_check_logistics).getVisibility());
    }

    @Test
    public void listReloadsFromTheFirstPageAfterALoadMore() {
        // Adds ten copies of the waiting order, giving eleven on this tab; the first page shows
        // ten and a load-more brings the eleventh.
        for (int i = 1; i <= 10; i++) {
            JsonObject older = order(server, "20251228004").deepCopy();
            // For example, i = 1 gives sn "20251201011"; createDate goes up by one for each copy.
            older.addProperty("sn", "202512010" + (10 + i));
            older.addProperty("createDate", String.valueOf(1764547200000L + i));
            server.data().getAsJsonArray("orders").add(older);
        }
        RecyclerView list = openTab(4);
        ViewPager pager = ((Activity) list.getContext()).findViewById(R.id.viewpager);
        OrderItemFragment fragment = (OrderItemFragment) pager.getAdapter().instantiateItem(pager, 4);
        // Passing null stands for the pull-up gesture; the fragment then loads the next page.
        fragment.onLoadMore(null);   // pulled up
        await(() -> list.getAdapter().getItemCount() == 11);

        // Going to the next tab and back makes the list reload from the first page, so it shows
        // ten orders again.
        pager.setCurrentItem(3);   // to the next tab and back
        pager.setCurrentItem(4);
        await(() -> list.getAdapter().getItemCount() != 11);
        assertEquals(10, list.getAdapter().getItemCount());

        fragment.onLoadMore(null);
        await(() -> list.getAdapter().getItemCount() == 11);
        awaitRows(list);
        // A delay on a row also reloads the list from the first page, dropping the eleventh order.
        row(list, 0).findViewById(R.id.btn_delay_receive).performClick();
        awaitToast("延迟收货成功！");
        await(() -> list.getAdapter().getItemCount() != 11);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void otherTabsReloadAfterTheScreenIsRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineOrdersActivity.class).putExtra("ordertatus", 1);
        // The controller is kept so the screen can be recreated while tab 1 is shown.
        ActivityController<MineOrdersActivity> screen = Robolectric.buildActivity(MineOrdersActivity.class, intent).setup();
        awaitRows(tab(screen.get().findViewById(R.id.viewpager), 1));
        screen.recreate();   // turned, or restored after the process was ended
        RecyclerView list = tab(screen.get().findViewById(R.id.viewpager), 1);
        awaitRows(list);
        // The cancel on the recreated screen must still make the all-orders tab reload.
        row(list, 0).findViewById(R.id.btn_order_deal).performClick();
        dialog().findViewById(R.id.tv_dialog_sure).performClick();
        awaitToast("取消订单成功!");
        RecyclerView all = tab(list, 0);   // reloads on EventRefreshOrder2
        awaitRows(all);
        assertEquals("已取消", text(row(all, 0), R.id.item_order_status));
    }

    @Test
    public void rowOpensTheSupplierShopAndTheOrderDetail() {
        // Tab 0 shows all orders, and the first row is the order under review.
        RecyclerView list = openTab(0);
        // The row header opens the supplier's shop with supplierId as an int extra.
        row(list, 0).findViewById(R.id.order_item_header).performClick();
        Intent shop = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(SupplierSaleListActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(3, shop.getIntExtra("supplierId", 0));
        // The row's products are a nested list; endsWith allows for text placed before the product
        // name.
        RecyclerView items = row(list, 0).findViewById(R.id.item_order_list);
        assertTrue(text(items.getChildAt(0), R.id.product_name).endsWith("飞鹤星飞帆幼儿配方奶粉3段700g"));
        assertEquals("¥218.00", text(items.getChildAt(0), R.id.cur_price));
        // Tapping a product opens the order detail for that order.
        items.getChildAt(0).performClick();
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The fields are read under the content root once the detail answer has filled the order
        // number.
        View content = detail.findViewById(android.R.id.content);
        await(() -> text(content, R.id.tv_order_sn).length() > 0);
        assertEquals("订单编号：20260101003", text(content, R.id.tv_order_sn));
        assertEquals("收货人：陈丽 13800000001", text(content, R.id.tv_consignee));
        assertEquals("福建省厦门市思明区湖滨南路88号鹭岛母婴店", text(content, R.id.tv_address));
        // The amount line shows the total along with the freight it includes.
        assertEquals("订单金额：¥1308.00（含运费¥0.00）", text(content, R.id.tv_order_amount));
    }

    @Test
    public void logisticsShowsTheShippingOfTheOrder() {
        RecyclerView list = openTab(4);
        row(list, 0).findViewById(R.id.btn_check_logistics).performClick();
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        // The logistics screen gets the order by its sn.
        assertEquals("20251228004", intent.getStringExtra("sn"));
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class, intent).setup().get();
        View content = logistics.findViewById(android.R.id.content);
        await(() -> text(content, R.id.express_company_tv).length() > 0);
        assertEquals("顺丰速运", text(content, R.id.express_company_tv));
        assertEquals("SF1302846517963", text(content, R.id.express_number_tv));
        assertEquals("20251228004", text(content, R.id.express_order_tv));

        // The same intent with the sn of an order that has not shipped makes the screen show a
        // toast instead of shipping details.
        Intent unshipped = new Intent(intent).putExtra("sn", "20260101002");
        Robolectric.buildActivity(LogisticsActivity.class, unshipped).setup();
        awaitToast("订单尚未发货");
    }
}
