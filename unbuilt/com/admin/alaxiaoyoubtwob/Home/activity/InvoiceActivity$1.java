/*
 * Handles a RadioGroup change by reading the text of the newly checked button, mapping it to an
 * invoice type code, and showing the activity's rl_input area only for the company label. The
 * listener writes straight into the activity's invoiceType and rl_input fields, so rl_input must
 * already be set when the group fires. A label matching none of the three leaves both fields
 * untouched.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class InvoiceActivity$1 implements RadioGroup.OnCheckedChangeListener{
    final InvoiceActivity activity;

    InvoiceActivity$1(InvoiceActivity invoiceActivity) {
        this.activity = invoiceActivity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String label = ((RadioButton) this.activity.findViewById(group.getCheckedRadioButtonId())).getText().toString();
        byte b = (byte) -1;
        // The hash case only narrows the choice and equals confirms it, so a different label with
        // a colliding hash still leaves b at -1.
        switch (label.hashCode()) {
            case -1835838075:
                if (label.equals("不需要发票")) {
                    b = (byte) 0;
                    break;
                }
                break;
            case 640464:
                if (label.equals("个人")) {
                    b = (byte) 1;
                    break;
                }
                break;
            case 667660:
                if (label.equals("公司")) {
                    b = (byte) 2;
                    break;
                }
                break;
        }
        // "不需要发票" gives "0" and "个人" gives "1", both hiding rl_input; "公司" gives "2" and shows
        // rl_input.
        switch (b) {
            case (byte) 0:
                this.activity.rl_input.setVisibility(View.GONE);
                this.activity.invoiceType = "0";
                return;
            case (byte) 1:
                this.activity.rl_input.setVisibility(View.GONE);
                this.activity.invoiceType = "1";
                return;
            case (byte) 2:
                this.activity.rl_input.setVisibility(View.VISIBLE);
                this.activity.invoiceType = "2";
                return;
            default:
                return;
        }
    }
}
