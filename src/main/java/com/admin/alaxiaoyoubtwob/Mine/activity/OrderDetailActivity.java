/*
 * Shows an order's details in two parts. When the Order object comes in the intent, its items and
 * amounts are shown at once. In either case the sn, taken from that object or else from the "sn"
 * extra, is sent to the order-detail endpoint. Its reply fills the consignee, address, number,
 * dates, payment and shipping methods, and memo. nonNull and date turn missing values into empty
 * text before they go into the format strings.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.Mine.adapter.OrderListItemAdapter;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.Order;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.ShopCart.entiBean.OrderDetailBean;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 订单详情: the order from the extra "order_detail" (its products and amounts, from the order list)
 * or only its "sn" (from a message); consignee, dates and methods come from the server.
 */
public class OrderDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.order_detail_title);
        findViewById(R.id.back_rl).setOnClickListener(v -> finish());

        Order order = (Order) getIntent().getSerializableExtra("order_detail");
        // The object takes precedence; the "sn" extra is read only when no object was passed.
        String sn = order != null ? order.getSn() : getIntent().getStringExtra("sn");
        if (order != null) {
            RecyclerView items = findViewById(R.id.rv_order_items);
            items.setLayoutManager(new LinearLayoutManager(this));
            items.setAdapter(new OrderListItemAdapter(this, order.getItems()));
            // "##0.00" keeps at least one integer digit and exactly two decimals, so 12.5 becomes
            // "12.50" and 0.3 becomes "0.30".
            DecimalFormat df = new DecimalFormat("##0.00");
            text(R.id.tv_order_amount, getString(R.string.order_detail_amount,
                    df.format(Double.valueOf(order.getAmount())), df.format(Double.valueOf(order.getFreight()))));
            // The goods section is made visible only here. A screen opened with just an sn keeps
            // the visibility its layout gives it.
            findViewById(R.id.ll_order_goods).setVisibility(View.VISIBLE);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        MyOkhtpUtil.getIstance().sendGet(this, getMToken(), map, Urlutis.INSTANCE.getDOMAIN_URL() + Urls.order_list_detail, OrderDetailBean.class, new CallBack() {
            @Override
            public void onSuccess(Object bean, String json) {
                OrderDetailBean.OrderBean detail = ((OrderDetailBean) bean).getOrder();
                text(R.id.tv_consignee, getString(R.string.order_detail_consignee, detail.getConsignee(), detail.getPhone()));
                // The area and the street address are joined with no separator between them.
                text(R.id.tv_address, detail.getAreaName() + detail.getAddress());
                text(R.id.tv_order_sn, getString(R.string.order_detail_sn, detail.getSn()));
                // Each date may be absent, and date turns that into empty text rather than "null".
                text(R.id.tv_create_date, getString(R.string.order_detail_create, date(detail.getCreateDate())));
                text(R.id.tv_check_date, getString(R.string.order_detail_check, date(detail.getCheckDate())));
                text(R.id.tv_pay_date, getString(R.string.order_detail_pay, date(detail.getPayDate())));
                text(R.id.tv_payment_method, getString(R.string.order_detail_payment, nonNull(detail.getPaymentMethodName())));
                text(R.id.tv_shipping_method, getString(R.string.order_detail_shipping, nonNull(detail.getShippingMethodName())));
                text(R.id.tv_memo, getString(R.string.order_detail_memo, nonNull(detail.getMemo())));
            }

            @Override
            public void onFailed(String code, String message) {
                MyUtils.ShowToast(OrderDetailActivity.this, message);
            }

            @Override
            public void syntony() {
            }
        });
    }

    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private static String nonNull(String text) {
        // Keeps getString from printing "null" for a missing payment method, shipping method or
        // memo.
        return text == null ? "" : text;
    }

    /** A time in milliseconds as text; none yet gives "". */
    private static String date(String millis) {
        // The text must be digits, because Long.valueOf throws NumberFormatException for anything
        // else.
        return millis == null ? "" : MyUtils.getFormalDate(Long.valueOf(millis));
    }
}
