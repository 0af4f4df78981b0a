/*
 * Opens the payment dialog as soon as it is created and acts as its listener, but ignores the
 * chosen type and amount.
 */
package com.admin.alaxiaoyoubtwob.WidgetView;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.R;

public class DialogPayTestActivity extends BaseActivity implements DialogPayFragment.OnPayClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_test);
        // No arguments are set, so the dialog shows "0.00" for both the amount and the balance.
        DialogPayFragment dialogPayFragment = new DialogPayFragment();
        dialogPayFragment.show(getSupportFragmentManager(),"dialog");
    }

    @Override
    public void onPayClickListener(int payType, String money) {

    }
}
