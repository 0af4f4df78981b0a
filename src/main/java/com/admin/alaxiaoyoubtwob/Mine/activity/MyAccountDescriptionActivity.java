/*
 * Shows the account explanation page. After ButterKnife binds the title, the right-hand text and
 * the back icon, the title and right-hand labels are set, and the back icon and the right-hand
 * text each get a listener object built with this activity.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.R;
import com.blankj.utilcode.util.PhoneUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 账户说明: what the balance, the frozen amount and the withdrawable amount are; the right-hand
 * text calls the service line.
 */
public class MyAccountDescriptionActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_description);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.account_explain);
        tv_right.setText(R.string.account_service);
        iv_back.setOnClickListener(new FinishClickListener(this));
        tv_right.setOnClickListener(new ServiceClickListener(this));
    }

    /** 联系客服 */
    public void service() {
        // PhoneUtils.dial opens the dialer with the service number filled in, and the user places
        // the call.
        PhoneUtils.dial(getString(R.string.service_phone));
    }
}
