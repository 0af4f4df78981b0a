/*
 * Takes the delivery address list through three steps against the shop server: making an address
 * the default, editing it, and deleting another. After each step the test checks both the rows
 * shown and the server's "addresses" array. The edit form is built from the intent the list
 * started and saves to the server before it finishes.
 */
package com.admin.alaxiaoyoubtwob.Mine;

import static com.admin.alaxiaoyoubtwob.Mine.AccountTest.text;
import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.admin.alaxiaoyoubtwob.Mine.activity.AddAdressActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.AdressAsitActivity;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.TestSupport;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    /**
     * Asks the adapter for a new row view with no view to reuse, so each read reflects the
     * adapter's current data rather than a view bound earlier.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void setDefaultEditAndDeleteAddresses() {
        AdressAsitActivity screen = Robolectric.buildActivity(AdressAsitActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_adress);
        // Two addresses are seeded, and the second one starts out not being the default.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("收货人：林强", text(row(list, 1), R.id.tv_name));
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.checkbox)).isChecked());

        // Tapping the check area sends the change to the server; the wait covers that round trip,
        // and the next assertion shows that the first row loses its check, so only one address is
        // default.
        row(list, 1).findViewById(R.id.rl_check).performClick();
        await(() -> ((CheckBox) row(list, 1).findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());

        row(list, 1).findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // The edit intent carries "states" "2" and the row's address, which the form shows filled
        // in.
        assertEquals("2", edit.getStringExtra("states"));
        AddAdressActivity form = Robolectric.buildActivity(AddAdressActivity.class, edit).setup().get();
        assertEquals("仙岳路1088号仓库", text(form, R.id.et_address));
        ((EditText) form.findViewById(R.id.et_consignee)).setText("");
        // With the consignee emptied, save stops at a toast before anything is sent, and the form
        // stays open.
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_consignee)).setText("林强");
        ((EditText) form.findViewById(R.id.et_address)).setText("仙岳路1099号二号仓库");
        form.findViewById(R.id.tv_save).performClick();
        await(form::isFinishing);
        JsonArray addresses = server.data().getAsJsonArray("addresses");
        assertEquals("仙岳路1099号二号仓库", addresses.get(1).getAsJsonObject().get("address").getAsString());
        // The address keeps isDefault "true" after an edit, so saving the form does not clear the
        // default chosen just before.
        assertEquals("true", addresses.get(1).getAsJsonObject().get("isDefault").getAsString());

        // Deleting asks first in a MaterialDialog, and only its positive button goes on with the
        // delete.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> list.getAdapter().getCount() == 1);
        // The array read before the delete is checked again; the test relies on it reflecting the
        // server's later removal.
        assertEquals(1, addresses.size());
        assertEquals("收货人：林强", text(row(list, 0), R.id.tv_name));
        // The remaining address is the one made default earlier, and it is still checked.
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());
    }
}
