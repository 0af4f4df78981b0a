/*
 * Confirms a payment for the order whose sn comes in the "ordercode" extra. The screen offers two
 * exits, the order list or the home screen, and each one starts its screen and then finishes this
 * one.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.MainActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.MineOrdersActivity;
import com.admin.alaxiaoyoubtwob.R;

/**
 * 支付成功 for the order with the extra "ordercode" (its sn): go on to the orders or to the home page.
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.order_pay_success_title);
        findViewById(R.id.back_rl).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_pay_success_sn)).setText(getString(R.string.order_detail_sn, getIntent().getStringExtra("ordercode")));
        findViewById(R.id.btn_check_order).setOnClickListener(v -> {
            // MineOrdersActivity is started with "ordertatus" set to 0; finishing afterwards keeps
            // Back from returning to this screen.
            startActivity(new Intent(this, MineOrdersActivity.class).putExtra("ordertatus", 0));
            finish();
        });
        findViewById(R.id.btn_back_home).setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
