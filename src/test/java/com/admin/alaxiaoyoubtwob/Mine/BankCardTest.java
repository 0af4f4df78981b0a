/*
 * Tests adding a bank card and then verifying it with a small test amount, as the logged-in first
 * member. The card list, the add form and the verify screen are each built from the intent the
 * screen before them started, and the server's "bankCards" array is checked between steps. The
 * list's controller is kept so the list can be paused and resumed, which makes it load again and
 * show the new card.
 */
package com.admin.alaxiaoyoubtwob.Mine;

import static com.admin.alaxiaoyoubtwob.Mine.AccountTest.text;
import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.admin.alaxiaoyoubtwob.Mine.activity.AccountListActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.AddBankCardActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.VerifyBindCardActivity;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    /** Waits for the list dialog that a picker opens and taps its row. */
    private static void pick(View picker, int row) {
        // Clears recorded dialogs first, so the wait below only ends for the dialog this click
        // opens, not for one left over from an earlier pick.
        ShadowDialog.reset();
        picker.performClick();
        // The list dialog may appear only after its items have loaded, so the code waits for it
        // instead of reading it at once.
        await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, row);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addAndVerifyACard() {
        ActivityController<AccountListActivity> controller = Robolectric.buildActivity(AccountListActivity.class).setup();
        AccountListActivity cards = controller.get();
        ListView list = cards.findViewById(R.id.gv_test);
        // Two cards are seeded for this member.
        await(() -> list.getAdapter().getCount() == 2);
        cards.findViewById(R.id.tv_add).performClick();
        Intent add = shadowOf(cards).getNextStartedActivity();

        AddBankCardActivity form = Robolectric.buildActivity(AddBankCardActivity.class, add).setup().get();
        // Picks the second bank; the branch picker that follows then offers that bank's branches,
        // and the first branch is taken.
        pick(form.findViewById(R.id.tv_bank_name), 1);
        assertEquals("中国建设银行", text(form, R.id.tv_bank_name));
        pick(form.findViewById(R.id.tv_open_bank), 0);
        assertEquals("中国建设银行厦门分行", text(form, R.id.tv_open_bank));
        type(form, R.id.et_bank_no, "6217001930012345642");
        type(form, R.id.et_name, "陈丽");
        type(form, R.id.et_id_card, "350203198805060021");
        type(form, R.id.et_mobile, "13800000001");
        form.findViewById(R.id.tv_submit).performClick();
        await(form::isFinishing);
        // The new card is the third entry, after the two seeded ones. It is stored with status
        // "VERFIY", spelled as the server writes it, until it is verified.
        JsonObject card = server.data().getAsJsonArray("bankCards").get(2).getAsJsonObject();
        assertEquals("VERFIY", card.get("status").getAsString());
        assertEquals("105393000015", card.get("bankBasicCode").getAsString());

        // Pausing and resuming the list makes it fetch the cards again, so the new card shows up
        // as a third row.
        controller.pause().resume();
        await(() -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(2, null, list);
        // The row text is built from the bank name, the last four digits of the card number
        // (6217001930012345642 ends in 5642) and the card type.
        assertEquals("中国建设银行 尾号5642 储蓄卡", text(row, R.id.back_num));
        // The seeded first card has no verify button; the new card's row shows one.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.verify_card).getVisibility());
        row.findViewById(R.id.verify_card).performClick();
        Intent verify = shadowOf(cards).getNextStartedActivityForResult().intent;
        // The verify screen is opened for a result with the new card's id, "3".
        assertEquals("3", verify.getStringExtra("bankId"));

        VerifyBindCardActivity check = Robolectric.buildActivity(VerifyBindCardActivity.class, verify).setup().get();
        // A wrong amount is answered with a toast and the screen stays open; 0.42 is the amount
        // this server accepts.
        type(check, R.id.et_amount, "0.24");
        check.findViewById(R.id.tv_submit).performClick();
        await(() -> "验证金额不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());
        type(check, R.id.et_amount, "0.42");
        check.findViewById(R.id.tv_submit).performClick();
        await(check::isFinishing);
        // A correct amount ends the screen with RESULT_OK, and the card read earlier now has
        // status "PASS".
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertEquals("PASS", card.get("status").getAsString());
    }
}
