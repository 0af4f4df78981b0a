/*
 * Robolectric tests that pay for an order from the orders list against a local shop server. Each
 * test opens a tab of the orders list with the OrdersTest helpers and taps the first row's deal
 * button to bring up the pay sheet. It then picks a payment way, confirms, and follows the flow
 * into the next screen, checking toasts, started intents and the order and user records the server
 * keeps. Tests change the server's JSON through server.data() and order(server, sn) to build cases
 * such as a short balance or a changed price.
 */
package com.admin.alaxiaoyoubtwob.Mine;

import static com.admin.alaxiaoyoubtwob.Mine.OrdersTest.awaitRows;
import static com.admin.alaxiaoyoubtwob.Mine.OrdersTest.awaitToast;
import static com.admin.alaxiaoyoubtwob.Mine.OrdersTest.openTab;
import static com.admin.alaxiaoyoubtwob.Mine.OrdersTest.order;
import static com.admin.alaxiaoyoubtwob.Mine.OrdersTest.row;
import static com.admin.alaxiaoyoubtwob.Mine.OrdersTest.text;
import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.admin.alaxiaoyoubtwob.Mine.activity.MyAccountActivity;
import com.admin.alaxiaoyoubtwob.Mine.fragment.OrderItemFragment;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.ShopCart.activity.LeftPayActivity;
import com.admin.alaxiaoyoubtwob.ShopCart.activity.NewOfflineTransferActivity;
import com.admin.alaxiaoyoubtwob.ShopCart.activity.OfflineTransferImageActivity;
import com.admin.alaxiaoyoubtwob.ShopCart.activity.PaySuccessActivity;
import com.admin.alaxiaoyoubtwob.ShopCart.activity.TransferVoucherActivity;
import com.admin.alaxiaoyoubtwob.TestSupport;
import com.admin.alaxiaoyoubtwob.event.EventRefreshOrder;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {
    /**
     * Server whose JSON data the tests read to check results and edit to set up cases; set in
     * setUp before each test.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // This phone is the one the balance flow passes on as the "phone" extra of the pay screen.
        TestSupport.loginAs("13800000001");
    }

    /** Taps 去付款 on the first unpaid order and returns the pay sheet once it shows. */
    private static Dialog paySheet(RecyclerView list) {
        // The await needs a latest dialog that also holds tv_confirm, so a dialog without the
        // confirm view does not end the wait.
        row(list, 0).findViewById(R.id.btn_order_deal).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Polls the activity's started intents until one appears, then asserts which screen it
     * targets. The one-element array lets the lambda hand the intent out. Robolectric's
     * getNextStartedActivity removes what it returns, so each call sees the next start only.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void balancePaysWithTheTextedCode() {
        RecyclerView list = openTab(2);
        Dialog sheet = paySheet(list);
        // The sheet shows the order's payable amount and the user's balance; these two numbers
        // give the balance checked after payment.
        assertEquals("确认支付 ¥374.80", text(sheet.findViewById(R.id.tv_confirm), R.id.tv_confirm));
        assertEquals("可用 ¥1280.50", text(sheet.findViewById(R.id.tv_mone_left), R.id.tv_mone_left));
        sheet.findViewById(R.id.tv_confirm).performClick();
        Intent intent = started((Activity) list.getContext(), LeftPayActivity.class);
        assertEquals("13800000001", intent.getStringExtra("phone"));

        LeftPayActivity pay = Robolectric.buildActivity(LeftPayActivity.class, intent).setup().get();
        // Requesting a code makes the server store payCode on the order; the await waits until
        // that field exists.
        pay.findViewById(R.id.tv_get_code).performClick();
        await(() -> order(server, "20260101001").has("payCode"));
        ((EditText) pay.findViewById(R.id.et_pay_code)).setText("abc");
        // "abc" does not match the stored payCode, so the server refuses and the screen shows the
        // wrong-code toast without leaving.
        pay.findViewById(R.id.btn_left_pay).performClick();
        awaitToast("验证码错误");
        ((EditText) pay.findViewById(R.id.et_pay_code)).setText(order(server, "20260101001").get("payCode").getAsString());
        // The correct code is read back from the order the server holds, then the payment is
        // submitted again.
        pay.findViewById(R.id.btn_left_pay).performClick();
        assertEquals("20260101001", started(pay, PaySuccessActivity.class).getStringExtra("ordercode"));
        // The balance drops by the order amount: 1280.50 − 374.80 = 905.70.
        assertEquals("905.70", ((JsonObject) server.data().getAsJsonArray("users").get(0)).get("totalBalance").getAsString());
        assertEquals("send", order(server, "20260101001").get("state").getAsString());
        await(() -> list.getAdapter().getItemCount() == 0);   // the list reloads on EventRefreshOrder
    }

    @Test
    public void shortBalanceOffersRechargeAndWeChatNeedsTheApp() {
        ((JsonObject) server.data().getAsJsonArray("users").get(0)).addProperty("totalBalance", "100.00");
        // With the balance set to 100.00, below the 374.80 due, the balance row is disabled and
        // the second checkbox is chosen instead.
        RecyclerView list = openTab(2);
        Dialog sheet = paySheet(list);
        assertFalse(sheet.findViewById(R.id.ll_pay_yue).isEnabled());
        assertTrue(((CheckBox) sheet.findViewById(R.id.checkbox_2)).isChecked());
        sheet.findViewById(R.id.tv_recharge).performClick();
        // This consumes the recharge screen's intent, so it does not linger in the started queue.
        started((Activity) list.getContext(), MyAccountActivity.class);

        // A fresh sheet is opened; with the default way, confirming reaches the WeChat step, which
        // reports the app missing.
        paySheet(list).findViewById(R.id.tv_confirm).performClick();
        awaitToast("请先安装微信");
        // The server has stored the chosen way as prePay even though no payment was made.
        assertEquals("weixin", order(server, "20260101001").get("prePay").getAsString());
    }

    @Test
    public void alipayCancelledLeavesTheOrderUnpaid() {
        RecyclerView list = openTab(2);
        Dialog sheet = paySheet(list);
        sheet.findViewById(R.id.ll_pay_ali).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        // After the cancel toast the order keeps its unpaid status and no success or other screen
        // is started.
        awaitToast("取消支付");
        assertEquals("alipay", order(server, "20260101001").get("prePay").getAsString());
        assertEquals("unpaid", order(server, "20260101001").get("paymentStatus").getAsString());
        assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
    }

    @Test
    public void changedPriceStopsThePayment() {
        RecyclerView list = openTab(2);
        Dialog sheet = paySheet(list);
        // The server's amount now differs from the 374.80 the sheet shows, so confirming is
        // refused with the price-changed toast and nothing is started.
        order(server, "20260101001").addProperty("amountPayable", "380.80");
        sheet.findViewById(R.id.tv_confirm).performClick();
        awaitToast("价格发生变化，请刷新后重新进行支付");
        assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
    }

    @Test
    public void afterLoadingMoreTheTappedOrderIsPaid() {
        // Adds ten copies with sns 20251201011 to 20251201020 and amounts from "101.00" (i = 1) to
        // "1010.00" (i = 10). Together with the original order this gives 11 unpaid orders, one
        // more than the first page holds.
        for (int i = 1; i <= 10; i++) {
            JsonObject older = order(server, "20260101001").deepCopy();
            older.addProperty("sn", "202512010" + (10 + i));
            older.addProperty("amountPayable", "10" + i + ".00");
            older.addProperty("createDate", String.valueOf(1764547200000L + i));
            server.data().getAsJsonArray("orders").add(older);
        }
        RecyclerView list = openTab(2);
        assertEquals(10, list.getAdapter().getItemCount());
        ViewPager pager = ((Activity) list.getContext()).findViewById(R.id.viewpager);
        ((OrderItemFragment) pager.getAdapter().instantiateItem(pager, 2)).onLoadMore(null);   // pulled up
        // The second page brings the last order, 11 rows in all, and row 0 must still be order
        // 20260101001 when tapped.
        await(() -> list.getAdapter().getItemCount() == 11);
        awaitRows(list);
        paySheet(list).findViewById(R.id.tv_confirm).performClick();
        assertEquals("20260101001", started((Activity) list.getContext(), LeftPayActivity.class).getStringExtra("sn"));

        order(server, "20260101001").addProperty("paymentStatus", "paid");   // paid on the pay screen
        order(server, "20260101001").addProperty("state", "send");
        // The event makes the list reload; with 20260101001 now sent, only the ten copies remain
        // unpaid, so the count goes from 11 to 10.
        EventBus.getDefault().post(new EventRefreshOrder(true));
        await(() -> list.getAdapter().getItemCount() == 10);   // the list again from page 1
    }

    @Test
    public void offlineTransferSendsTheVoucherPhotos() throws Exception {
        RecyclerView list = openTab(2);
        Dialog sheet = paySheet(list);
        sheet.findViewById(R.id.ll_pay_xianxia).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        Intent intent = started((Activity) list.getContext(), NewOfflineTransferActivity.class);
        NewOfflineTransferActivity transfer = Robolectric.buildActivity(NewOfflineTransferActivity.class, intent).setup().get();
        View content = transfer.findViewById(android.R.id.content);
        // The transfer screen shows the same 374.80 as the pay sheet.
        assertEquals("¥374.80", text(content, R.id.tv_order_money));
        transfer.findViewById(R.id.tv_order_copy).performClick();
        // The copy button puts the order sn on the clipboard as the first clip item.
        assertEquals("20260101001", ((ClipboardManager) transfer.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // Committing with no voucher image is refused with a toast and the screen stays open.
        transfer.findViewById(R.id.btn_commit).performClick();
        awaitToast("请上传转账凭证");

        GridView grid = transfer.findViewById(R.id.grideview);
        // Cell 0 of the grid starts a GET_CONTENT picker for a result rather than a normal start.
        grid.performItemClick(null, 0, 0);
        Intent pick = shadowOf(transfer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 40×30 PNG is written to the external cache so the returned file Uri points at
        // readable image data.
        File photo = new File(transfer.getExternalCacheDir(), "transfer.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering the picked Uri adds the photo, after which the grid reports two cells.
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, grid.getAdapter().getCount());
        transfer.findViewById(R.id.btn_commit).performClick();
        // After the upload the screen finishes itself; the wait ends once isFinishing is true.
        await(transfer::isFinishing);
        // The server keeps the transfer as the first paymentLineTransfers entry, with
        // voucherStatus1 0 and voucherImg1 as a path relative to the base URL.
        JsonObject sent = order(server, "20260101001").getAsJsonArray("paymentLineTransfers").get(0).getAsJsonObject();
        assertEquals(0, sent.get("voucherStatus1").getAsInt());
        // Reading at least one byte from base URL plus stored path shows the uploaded image is
        // served back.
        assertTrue(new URL(server.baseUrl() + sent.get("voucherImg1").getAsString()).openStream().read() >= 0);
    }

    @Test
    public void transferVouchersShowTheirStateAndOpenFullSize() {
        // Tab 0 lists all orders; row 4 is the completed order whose transfer vouchers are
        // checked.
        RecyclerView list = openTab(0);
        View completed = row(list, 4);
        assertEquals("已完成", text(completed, R.id.item_order_status));
        completed.findViewById(R.id.btn_check_pz).performClick();
        Intent intent = started((Activity) list.getContext(), TransferVoucherActivity.class);
        TransferVoucherActivity vouchers = Robolectric.buildActivity(TransferVoucherActivity.class, intent).setup().get();
        ListView transfers = vouchers.findViewById(R.id.lv_transfer_voucher);
        await(() -> transfers.getAdapter().getCount() == 1);
        View content = vouchers.findViewById(android.R.id.content);
        // The header shows 1232.00 confirmed as received and 0.00 still payable, with a full-width
        // space between the two parts.
        assertEquals("已确认到账：¥1232.00　订单应付：¥0.00", text(content, R.id.zzpz_price_tv));
        // The add-voucher button stays hidden for this completed order.
        assertEquals(View.GONE, vouchers.findViewById(R.id.btn_transfer_voucher).getVisibility());
        GridView images = transfers.getAdapter().getView(0, null, transfers).findViewById(R.id.gv_transfer_voucher);
        assertEquals("1232.00元", text(images.getAdapter().getView(0, null, images), R.id.discription_tv));
        images.performItemClick(null, 0, 0);
        Intent image = started(vouchers, OfflineTransferImageActivity.class);
        // The full-size screen gets the absolute URL, built from the server base URL and the
        // voucher's stored path.
        assertEquals(server.baseUrl() + "upload/voucher/20251215005-1-1.jpg", image.getStringExtra("url"));
        OfflineTransferImageActivity full = Robolectric.buildActivity(OfflineTransferImageActivity.class, image).setup().get();
        // Tapping the full-size image closes the screen.
        full.findViewById(R.id.iv_voucher_image).performClick();
        assertTrue(full.isFinishing());
    }
}
