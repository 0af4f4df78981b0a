/*
 * Tests the Mine tab of the main screen. Each test logs in as a seeded member, builds
 * MainActivity, picks the tab and waits until the certification label, the money and the voucher
 * count have all come in, since they arrive from separate requests. The tests check the counts
 * shown for a certified shop, logging out, a rejected certification, and answers that arrive after
 * the activity is recreated. Seed data is changed on the server before the screen is built, so the
 * first load already sees it.
 */
package com.admin.alaxiaoyoubtwob.Mine;

import static com.admin.alaxiaoyoubtwob.Mine.AccountTest.text;
import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Fragment.MineFragment;
import com.admin.alaxiaoyoubtwob.Login.LoginActivity;
import com.admin.alaxiaoyoubtwob.Login.PurchasePersonActivity;
import com.admin.alaxiaoyoubtwob.MainActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.MineOrdersActivity;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.TestSupport;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private ShopServer server;

    @Before
    public void setUp() {
        // Login is left to each test, because the tests log in as different members.
        server = TestSupport.server();
    }

    /** The main screen of a logged-in user, on the Mine tab once its counts have come in. */
    private static MainActivity mineTab(String mobile) {
        // Logs in before the activity is built, so the first requests are made as this member.
        TestSupport.loginAs(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The three fields are filled by separate answers, so the code waits for all of them and
        // not just the first to arrive.
        await(() -> text(main, R.id.tv_is_open).length() > 0 && text(main, R.id.tv_money_1).length() > 0
                && text(main, R.id.tv_voucher_3).length() > 0);
        return main;
    }

    /** Counts asked for just before the screen was turned (its views made anew) come in without a crash. */
    @Test
    public void countsThatComeInAfterTheScreenIsTurnedAreDropped() throws InterruptedException {
        TestSupport.loginAs("13800000001");
        // The controller is kept so the activity can be recreated later in the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rb_mine).performClick();
        await(() -> text(controller.get(), R.id.tv_voucher_3).length() > 0);
        MineFragment mine = null;
        // Finds the MineFragment of the first activity. The reference is kept across recreate, so
        // it still points to the fragment whose views belong to the destroyed screen.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        controller.recreate();
        mine.getOrderNum();   // the answers of the turned screen's tab are on their way
        mine.getMoneyLeft();
        mine.getVoucherCount();
        // Real time passes so the server's answers can arrive off the main thread; idling the main
        // looper then runs their callbacks. The test has no assertions and passes as long as
        // nothing throws.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheShopsCountsAndOpensTheOrdersByState() {
        // Adds two unused discount items for user 1, which gives the voucher count of "2" checked
        // below.
        for (String discountId : new String[]{"1", "3"}) {
            JsonObject item = new JsonObject();
            item.addProperty("discountId", discountId);
            item.addProperty("userId", "1");
            item.addProperty("status", "unused");
            server.data().getAsJsonArray("discountItems").add(item);
        }
        MainActivity main = mineTab("13800000001");
        assertEquals("鹭岛母婴店", text(main, R.id.tv_shop_name));
        assertEquals("已认证", text(main, R.id.tv_is_open));
        assertEquals(View.GONE, main.findViewById(R.id.tv_accist).getVisibility());
        // With this seed, every order-state count and the unread count show "1".
        for (int id : new int[]{R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4, R.id.tv_unread}) {
            assertEquals("1", text(main, id));
        }
        assertEquals("1280.50", text(main, R.id.tv_money_1));
        assertEquals("200.00", text(main, R.id.tv_money_2));
        assertEquals("2", text(main, R.id.tv_voucher_3));
        assertEquals("王经理", text(main, R.id.tv_bd));
        assertEquals("V1.0", text(main, R.id.version_tv));
        // The loading dialog opened for the counts has been closed once they came in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the loading dialog

        // The waiting-for-payment entry opens the orders screen on tab 2, passed in the
        // "ordertatus" extra.
        main.findViewById(R.id.ll_wait_pay).performClick();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(MineOrdersActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("ordertatus", -1));
    }

    @Test
    public void logoutClearsTheLoginAndEndsOnTheLoginScreen() {
        MainActivity main = mineTab("13800000001");
        main.findViewById(R.id.ll_login_out).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logout starts the login screen with NEW_TASK and CLEAR_TASK, so the screens before it
        // are cleared, and it finishes the main screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // The stored token is emptied, so the member is no longer logged in.
        assertEquals("", SaveUtils.INSTANCE.getMess(main, "Login", "token"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void rejectedCertificationShowsTheReasonAndLeadsToResubmitting() {
        // The second member is given status "3", a rejection reason and an empty partner phone
        // before the screen loads; the empty phone goes with the hidden ll_bd row checked below.
        JsonObject user = server.data().getAsJsonArray("users").get(1).getAsJsonObject();
        user.addProperty("status", "3");
        user.addProperty("retMsg", "营业执照照片不清晰");
        user.addProperty("partnerPhone", "");
        MainActivity main = mineTab("13800000002");
        assertEquals("示例商城采购商", text(main, R.id.tv_shop_name));
        assertEquals("提交认证后进行商品采购", text(main, R.id.tv_is_open));
        assertEquals("审核不通过", text(main, R.id.tv_accist));
        // For this member the first order-state count is hidden and the second is shown.
        assertEquals(View.GONE, main.findViewById(R.id.tv_num_1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_num_2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_bd).getVisibility());

        // Tapping the rejected label shows the reason in a MaterialDialog; its positive button
        // opens the form to submit the certification again.
        main.findViewById(R.id.tv_accist).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("营业执照照片不清晰", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent resubmit = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchasePersonActivity.class.getName(), resubmit.getComponent().getClassName());
    }
}
