/*
 * Shows an order number taken from the intent, then fetches the order's express company and
 * tracking number from the logistics endpoint. ButterKnife.bind fills the view fields before any
 * of them are used. The number is set at once, and the other two texts are set only when the
 * request succeeds; a failure shows just the server's message.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.LogisticsBean;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 物流信息 of the order with the extra "sn": its express company and tracking number.
 */
public class LogisticsActivity extends BaseActivity {
    TextView orderNoTv;
    TextView companyTv;
    TextView numberTv;
    TextView tvTitle;
    RelativeLayout backRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // bind has to follow setContentView, because it looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.order_logistics_title);
        backRl.setOnClickListener(v -> finish());
        String sn = getIntent().getStringExtra("sn");
        // The same sn is shown here and sent as the request's only parameter.
        orderNoTv.setText(sn);

        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        MyOkhtpUtil.getIstance().sendGet(this, getMToken(), map, Urlutis.INSTANCE.getDOMAIN_URL() + Urls.order_logistical, LogisticsBean.class, new CallBack() {
            @Override
            public void onSuccess(Object bean, String json) {
                // The cast relies on the callback handing back an instance of the class passed in,
                // LogisticsBean.class.
                LogisticsBean logistics = (LogisticsBean) bean;
                companyTv.setText(logistics.getDeliveryCorp());
                numberTv.setText(logistics.getTrackingNo());
            }

            @Override
            public void onFailed(String code, String message) {
                MyUtils.ShowToast(LogisticsActivity.this, message);
            }

            @Override
            public void syntony() {
            }
        });
    }
}
