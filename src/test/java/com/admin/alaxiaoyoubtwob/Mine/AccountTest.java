package com.admin.alaxiaoyoubtwob.Mine;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void accountShowsBalanceAndCards() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("status", "1");
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        RecyclerView cards = account.findViewById(R.id.rv_bank);
        await(() -> cards.getAdapter() != null && text(account, R.id.tv_balance).length() > 0);
        assertEquals("1280.50", text(account, R.id.tv_balance));
        assertEquals("交易金（冻结）：200.00", text(account, R.id.tv_frozen));
        assertEquals("可提现金额：1080.50", text(account, R.id.tv_out));
        assertEquals(2, cards.getAdapter().getItemCount());
        account.findViewById(R.id.tv_right).performClick();
        assertEquals(MyAccountDescriptionActivity.class.getName(),
                shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }
}
