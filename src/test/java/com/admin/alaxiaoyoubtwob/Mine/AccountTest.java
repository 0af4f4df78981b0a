/*
 * Tests the member's account screen with Robolectric against the in-process ShopServer, logged in
 * as the first seeded member before each test. The screen is opened with a certification status
 * extra, and each test waits until both the bank card list and the balance have loaded. The
 * recharge test carries the picker's result back by hand: it builds the card picker from the
 * intent the account screen started, taps a card, and passes the picker's result intent to the
 * account screen with receiveResult. The two text helpers are package-visible and are imported by
 * the other tests of this package.
 */
package com.admin.alaxiaoyoubtwob.Mine;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Mine.activity.BankListActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.MyAccountActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.MyAccountDescriptionActivity;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set before each test so assertions can read the server's JSON data directly and see what a
     * screen action stored.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the activity has no such id.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as the activity form, but searches inside a list row or other view instead of a whole
     * activity.
     */
    static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The two tests pass "1", which lets recharge go ahead, and "0", which is refused with a
     * toast. The wait needs both the card adapter and a non-empty balance, because these load
     * separately; returning after only one would let assertions read empty views.
     */
    private static MyAccountActivity account(String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("status", status);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        RecyclerView cards = account.findViewById(R.id.rv_bank);
        await(() -> cards.getAdapter() != null && text(account, R.id.tv_balance).length() > 0);
        return account;
    }

    @Test
    public void rechargeFromAChosenCardRaisesTheBalance() {
        MyAccountActivity account = account("1");
        assertEquals("1280.50", text(account, R.id.tv_balance));
        assertEquals("交易金（冻结）：200.00", text(account, R.id.tv_frozen));
        // The withdrawable amount is the balance less the frozen amount: 1280.50 - 200.00 =
        // 1080.50.
        assertEquals("可提现金额：1080.50", text(account, R.id.tv_out));
        assertEquals(2, ((RecyclerView) account.findViewById(R.id.rv_bank)).getAdapter().getItemCount());

        ((EditText) account.findViewById(R.id.et_money)).setText("300");
        // With an amount entered, recharge opens the card picker for a result instead of charging
        // at once.
        account.findViewById(R.id.tv_recharge).performClick();
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        BankListActivity list = Robolectric.buildActivity(BankListActivity.class, pick).setup().get();
        ListView cards = list.findViewById(R.id.gv_test);
        await(() -> cards.getAdapter().getCount() == 2);
        // Taps the first of the two cards, which sets the picker's result and finishes it.
        cards.performItemClick(null, 0, 0);
        assertTrue(list.isFinishing());
        // Gives the account screen the picker's result, which is what makes it send the recharge.
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // 1280.50 + 300 = 1580.50, and the frozen amount also grows by 300 (200.00 to 500.00), so
        // recharged money counts as frozen trade money rather than withdrawable money.
        await(() -> "1580.50".equals(text(account, R.id.tv_balance)));
        assertEquals("交易金（冻结）：500.00", text(account, R.id.tv_frozen));
        // Checks the server's first user as well, so the new total was stored and not only shown.
        assertEquals("1580.50", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("totalBalance").getAsString());

        account.findViewById(R.id.tv_right).performClick();
        assertEquals(MyAccountDescriptionActivity.class.getName(),
                shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUncertifiedMemberCannotRecharge() {
        MyAccountActivity account = account("0");
        ((EditText) account.findViewById(R.id.et_money)).setText("300");
        account.findViewById(R.id.tv_recharge).performClick();
        // An uncertified member is stopped by a toast before any screen is started, so the picker
        // never opens.
        assertEquals("账户认证通过后才能充值", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(account).getNextStartedActivity());
    }
}
