/*
 * Robolectric tests drive the purchaser certification form, the joined-meetings list, QR scanning
 * and the order-meeting screen against an in-process ShopServer, then check both the widgets and
 * the server's JSON data. Each test starts from TestSupport.server() and a login. setUp keeps a
 * handle on the first user object, so setting its "status" before an activity is built chooses the
 * certification state the screen works in, and the screen's submissions are read back from that
 * object. Replies, dialogs and toasts arrive asynchronously, so every helper polls with await for
 * a condition before reading the view it returns.
 */
package com.admin.alaxiaoyoubtwob;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Login.PurchasePersonActivity;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.ui.activity.activity.MyActivityActivity;
import com.admin.alaxiaoyoubtwob.ui.activity.activity.OrderMeetingActivity;
import com.admin.alaxiaoyoubtwob.ui.activity.activity.ScanQRCodeActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PurchasingScreensTest {
    private ShopServer server;
    /**
     * Tests change this object before building a screen and later assert on it, so they rely on it
     * being the server's own stored user and not a copy.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
        user = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** The latest dialog once it shows a view with this id. */
    private static Dialog dialogWith(int id) {
        // Polls until the latest dialog is both showing and contains the given view, so a dialog
        // still being built, or an earlier one without that id, does not end the wait.
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static MaterialDialog materialDialog() {
        // Waits for a showing MaterialDialog as the latest dialog; used for the submit result, the
        // under-review notice and the quantity input.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void toast(String text) {
        // The latest toast must equal this exact text; an earlier toast with other text keeps the
        // wait going.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent nextStarted(Activity activity) {
        // The one-element array lets the lambda keep the intent it polled: getNextStartedActivity
        // removes what it returns, so calling it again after await would give the following intent
        // or null.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        // A RecyclerView only binds holders for rows it lays out, so off-screen positions return
        // null until scrolled to; the wait then covers the bind.
        rv.scrollToPosition(position);
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void certificationIsSentWithAreaAndPhotoAndWaitsForReview() {
        // The status is set before the form is built because the form reads it on start; this test
        // expects "2" to stay unchanged until a complete submit.
        user.addProperty("status", "2");
        PurchasePersonActivity form = Robolectric.buildActivity(PurchasePersonActivity.class).setup().get();
        type(form, R.id.edit_company, "厦门鹭岛母婴用品有限公司");
        type(form, R.id.edit_name, "陈丽");
        type(form, R.id.edit_des_area, "莲前西路88号");
        form.findViewById(R.id.tv_area).performClick();
        // Confirming the area picker without moving its wheels takes its default selection, which
        // the test expects to be the district later sent with id 350203.
        dialogWith(R.id.wheel_p).findViewById(R.id.ok).performClick();
        assertEquals("福建省厦门市思明区", text(form.getWindow().getDecorView(), R.id.tv_area));

        // First submit has no licence photo: after confirming, only a toast appears and the server
        // must leave the status as it was.
        form.findViewById(R.id.btn_submit).performClick();
        dialogWith(R.id.tv_sure).findViewById(R.id.tv_sure).performClick();
        toast("请上传营业执照");
        assertEquals("2", user.get("status").getAsString());

        form.findViewById(R.id.ll_passphone).performClick();
        // Choosing the album option fills the licence image here; the test only checks that its
        // preview becomes visible.
        dialogWith(R.id.tv_album).findViewById(R.id.tv_album).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_passphone).getVisibility());
        form.findViewById(R.id.btn_submit).performClick();
        dialogWith(R.id.tv_sure).findViewById(R.id.tv_sure).performClick();
        // The result dialog shows only after the server accepted the submit, so the stored
        // authInfo and the new status "0" can be checked right after it.
        MaterialDialog done = materialDialog();
        assertEquals("注册信息提交成功，请耐心等待审核！", done.getTitleView().getText().toString());
        JsonObject info = user.getAsJsonObject("authInfo");
        assertEquals("0", user.get("status").getAsString());
        assertEquals("厦门鹭岛母婴用品有限公司", info.get("companyName").getAsString());
        assertEquals("350203", info.get("areaId").getAsString());
        // No distribution licence was chosen, so that field is expected as JSON null rather than
        // absent.
        assertTrue(info.get("distributionLicense").isJsonNull());
        // Dismissing the success dialog with its negative button finishes the form.
        done.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void refusedCertificationReloadsWhatWasSent() throws Exception {
        // Status "3" together with stored authInfo makes the form reload the earlier submission
        // instead of starting empty.
        user.addProperty("status", "3");
        JsonObject info = new JsonObject();
        info.addProperty("id", 1);
        info.addProperty("companyName", "厦门鹭岛母婴用品有限公司");
        info.addProperty("companyUserName", "陈丽");
        info.addProperty("areaId", "350203");
        info.addProperty("areaName", "福建省厦门市思明区");
        info.addProperty("address", "莲前西路88号");
        info.addProperty("businessMemo", "");
        info.addProperty("businessLicense", "files/auth/1-business.png");
        user.add("authInfo", info);
        // Serves the stored licence path with the app's launcher PNG, so the form's image download
        // receives real image bytes.
        server.file("files/auth/1-business.png", Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png")));
        PurchasePersonActivity form = Robolectric.buildActivity(PurchasePersonActivity.class).setup().get();
        // The form's local picture path is taken as the sign that loading finished; the field
        // checks below would race the load without this wait.
        await(() -> form.getLeft_pic_path() != null);
        assertEquals("厦门鹭岛母婴用品有限公司", ((EditText) form.findViewById(R.id.edit_company)).getText().toString());
        assertEquals("福建省厦门市思明区", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
        // With a business licence already on file, the test expects the upload row hidden and the
        // other photo row shown.
        assertEquals(View.GONE, form.findViewById(R.id.ll_passphone).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_foodphone).getVisibility());
    }

    @Test
    public void underReviewTellsSoAndLeaves() {
        // Status "0" makes the form show a dialog at once; its negative button closes the form.
        user.addProperty("status", "0");
        PurchasePersonActivity form = Robolectric.buildActivity(PurchasePersonActivity.class).setup().get();
        materialDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void myActivitiesListJoinedMeetingsAndOpenOne() {
        MyActivityActivity mine = Robolectric.buildActivity(MyActivityActivity.class).setup().get();
        // Row 0 holds the only joined meeting in the data, and clicking it must open
        // OrderMeetingActivity with that meeting's id 1.
        View first = row(mine, R.id.rv_my_activity, 0);
        assertEquals("2026春夏母婴用品订货会", text(first, R.id.tvItemMyActivityName));
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.rv_my_activity)).getAdapter().getItemCount());
        first.performClick();
        Intent meeting = nextStarted(mine);
        assertEquals(OrderMeetingActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals(1, meeting.getIntExtra("purchasingId", 0));
    }

    @Test
    public void scannedMeetingCodeJoinsAndOpensIt() {
        // Camera permission is granted up front so the scanner builds its preview instead of
        // asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanQRCodeActivity scan = Robolectric.buildActivity(ScanQRCodeActivity.class).setup().get();
        await(() -> scan.findViewById(R.id.fl_scan_preview) != null);
        // Codes are fed straight to the success callback: a code that is not a meeting code, then
        // meeting 3, which the data holds as ended, then meeting 2, which joins and opens.
        scan.onScanQRCodeSuccess("https://example.com/unknown");
        toast("无法识别的二维码");
        scan.onScanQRCodeSuccess("XMBB-PURCHASING-3");
        toast("该订货会已结束");
        scan.onScanQRCodeSuccess("XMBB-PURCHASING-2");
        Intent meeting = nextStarted(scan);
        assertEquals(2, meeting.getIntExtra("purchasingId", 0));
        // Index 1 of purchasings is the meeting joined above; joining shows as the string member
        // id "1" in its members array, matched by a substring search on the JSON text.
        assertTrue(server.data().getAsJsonArray("purchasings").get(1).getAsJsonObject().getAsJsonArray("members").toString().contains("\"1\""));
    }

    /**
     * Opens the meeting with purchasing id 1, passed as an int extra, which the order-meeting
     * tests share.
     */
    private OrderMeetingActivity meeting() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderMeetingActivity.class).putExtra("purchasingId", 1);
        return Robolectric.buildActivity(OrderMeetingActivity.class, intent).setup().get();
    }

    @Test
    public void orderMeetingKeepsQuantitiesWithinStock() {
        OrderMeetingActivity meeting = meeting();
        View milk = row(meeting, R.id.rv_order_meeting_goods, 0);
        assertEquals("2026春夏母婴用品订货会", meeting.getTitle().toString());
        // At quantity 0 the minus control is hidden.
        assertEquals(View.GONE, milk.findViewById(R.id.llItemOrderMeetingGoodsNumMinus).getVisibility());
        milk.findViewById(R.id.ivItemOrderMeetingGoodsNumAdd).performClick();
        // The row is fetched again inside the wait because the adapter may rebind a new holder
        // after the change; the server's meetingCart must then hold quantity 1.
        await(() -> "1".equals(text(row(meeting, R.id.rv_order_meeting_goods, 0), R.id.tvItemOrderMeetingGoodsNum)));
        assertEquals(1, server.data().getAsJsonArray("meetingCart").get(0).getAsJsonObject().get("quantity").getAsInt());

        row(meeting, R.id.rv_order_meeting_goods, 0).findViewById(R.id.tvItemOrderMeetingGoodsNum).performClick();
        MaterialDialog edit = materialDialog();
        // 200 exceeds the product's stock in the data, so a toast appears and the cart keeps
        // quantity 1.
        edit.getInputEditText().setText("200");
        edit.getActionButton(DialogAction.POSITIVE).performClick();
        toast("库存不足");
        assertEquals(1, server.data().getAsJsonArray("meetingCart").get(0).getAsJsonObject().get("quantity").getAsInt());

        // Row 2 is a product that shows the agency-application state, and row 3 is out of stock.
        assertEquals("申请代理", text(row(meeting, R.id.rv_order_meeting_goods, 2), R.id.tvItemOrderMeetingGoodsState));
        assertEquals(View.VISIBLE, row(meeting, R.id.rv_order_meeting_goods, 3).findViewById(R.id.tvItemOrderMeetingGoodsStockEmpty).getVisibility());
    }

    @Test
    public void certifiedShopAppliesForAnAgencyArea() {
        OrderMeetingActivity meeting = meeting();
        // Tapping row 2's state text opens the agency-area dialog fragment.
        row(meeting, R.id.rv_order_meeting_goods, 2).findViewById(R.id.tvItemOrderMeetingGoodsState).performClick();
        dialogWith(R.id.tv_add_area).findViewById(R.id.tv_add_area).performClick();
        // Adds an area through the picker's default selection, which is listed as the first row of
        // the fragment's area list.
        dialogWith(R.id.wheel_p).findViewById(R.id.ok).performClick();
        assertEquals("厦门市思明区", text(row(meeting.getCustomVIPDialogFragment().getView(), 0), R.id.tv_area));
        meeting.getCustomVIPDialogFragment().getView().findViewById(R.id.tv_confirm).performClick();
        // The application is sent asynchronously, so this waits for the server to record exactly
        // one; product 103 is the row-2 product.
        await(() -> server.data().getAsJsonArray("vipApplies").size() == 1);
        JsonObject apply = server.data().getAsJsonArray("vipApplies").get(0).getAsJsonObject();
        assertEquals("103", apply.get("productId").getAsString());
        assertEquals("厦门市思明区", apply.get("areas").getAsString());
        // After the application the row's state switches to the pending-review text.
        await(() -> "待审核".equals(text(row(meeting, R.id.rv_order_meeting_goods, 2), R.id.tvItemOrderMeetingGoodsState)));
    }

    @Test
    public void changedCertificationStateIsRefreshedAndAskedFor() {
        // The stored user now differs from the logged-in state, so the screen must fetch the
        // status before deciding what to ask.
        user.addProperty("status", "2");
        OrderMeetingActivity meeting = meeting();
        row(meeting, R.id.rv_order_meeting_goods, 2).findViewById(R.id.tvItemOrderMeetingGoodsState).performClick();
        // ProgressDialog is a subclass of AlertDialog, so it is excluded to wait past the loading
        // spinner to the real question.
        await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // By the time the question shows, the fetched status has been saved under the Login
        // preferences.
        assertEquals("2", SaveUtils.INSTANCE.getMess(meeting, "Login", "status"));
        ask.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(PurchasePersonActivity.class.getName(), nextStarted(meeting).getComponent().getClassName());
    }

    /**
     * Finds the area list inside the agency fragment's view; unlike the activity overload it does
     * not scroll, so only laid-out rows are found.
     */
    private static View row(View parent, int position) {
        RecyclerView rv = parent.findViewById(R.id.rv_apply_areas);
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
