/*
 * Walks through three settings screens in one test: changing the password and its two failure
 * paths, the message switches stored on the member's role, and the about screen's version and
 * service number. Each step checks what the server stored, not only what the screen shows, so a
 * change that is only shown fails the test.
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
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.admin.alaxiaoyoubtwob.Login.ChangePassActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.AboutUsActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.MessageSetActivity;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MineEntriesTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    /**
     * Fills in the old, new and confirm fields and submits, making one attempt per call.
     */
    private static void type(Activity activity, String old, String fresh, String again) {
        ((EditText) activity.findViewById(R.id.et_old_pass)).setText(old);
        ((EditText) activity.findViewById(R.id.et_new_pass)).setText(fresh);
        ((EditText) activity.findViewById(R.id.et_confirm_pass)).setText(again);
        activity.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void changePasswordMessageSettingsAndAbout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePassActivity.class).putExtra("phone", "13800000001");
        ChangePassActivity pass = Robolectric.buildActivity(ChangePassActivity.class, intent).setup().get();
        assertEquals("当前账号：13800000001", text(pass, R.id.tv_phone));
        // The two new passwords differ, so the screen rejects them itself and the toast can be
        // read at once without waiting.
        type(pass, "123456", "abc123", "abc124");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // The new passwords match but the old one is wrong; only the server can tell that, so the
        // test waits for its answer, and the screen stays open.
        type(pass, "111111", "abc123", "abc123");
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pass.isFinishing());
        // With the seeded old password the change goes through and the screen finishes.
        type(pass, "123456", "abc123", "abc123");
        await(pass::isFinishing);
        JsonObject user = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        // The server stores the new password exactly as typed.
        assertEquals("abc123", user.get("password").getAsString());

        MessageSetActivity settings = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        SwitchCompat product = settings.findViewById(R.id.sw_product);
        // The switches show their stored values only once settings have loaded, so the code waits
        // for the order switch to turn on before reading the product switch.
        await(() -> ((SwitchCompat) settings.findViewById(R.id.sw_order)).isChecked());
        assertFalse(product.isChecked());
        // A tap on the product switch sends the change to the server at once; the code waits until
        // the first role's flag reads "true".
        product.performClick();
        JsonObject role = server.data().getAsJsonArray("roles").get(0).getAsJsonObject();
        await(() -> "true".equals(role.get("isProductMessage").getAsString()));

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V1.0", text(about, R.id.tv_version));
        about.findViewById(R.id.ll_service).performClick();
        // Tapping the service entry opens the dialer with ACTION_DIAL; endsWith allows for the
        // "tel:" part before the number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().endsWith("400-555-0100"));
    }
}
