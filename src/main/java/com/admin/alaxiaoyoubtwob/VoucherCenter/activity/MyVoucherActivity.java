/*
 * Shows the user's vouchers in a tab strip tied to a pager whose pages come from
 * MyVoucherFragmentAdapter, and handles two taps: the right-hand title text opens the voucher
 * centre with the extra "activity" set to "MyVoucherActivity", and any other tap closes the
 * screen.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.VoucherCenter.adapter.MyVoucherFragmentAdapter;

import butterknife.ButterKnife;

/**
 * 我的优惠券: the user's vouchers in the tabs of MyVoucherFragmentAdapter (未使用, 已使用, 已过期).
 * 领券中心 (tv_right) opens the voucher centre, telling it that this screen opened it.
 */
public class MyVoucherActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout backRl;
    TextView tvTitle;
    TextView tvRight;
    TabLayout tabTitle;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voucher);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.my_voucher_title);
        tvRight.setText(R.string.voucher_center_title);
        backRl.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        mViewPager.setAdapter(new MyVoucherFragmentAdapter(getSupportFragmentManager()));
        // setupWithViewPager makes one tab per page of the adapter, titled with that adapter's
        // page titles.
        tabTitle.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        // backRl and tvRight are the only views given this listener, so a click that is not
        // tvRight comes from the back row and finishes the screen.
        if (v == tvRight) {
            startActivity(new Intent(this, VoucherCenterActivity.class).putExtra("activity", "MyVoucherActivity"));
        } else {
            finish();
        }
    }
}
