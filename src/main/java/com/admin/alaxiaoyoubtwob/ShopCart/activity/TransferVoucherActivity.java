/*
 * Lists the offline transfers sent for the order in the "sn" extra. Each onResume fetches the list
 * from the paymentLineTransfers address and fills the shared transfers list. The adapter holds
 * that same list and is told to redraw after each fetch. The button that opens
 * NewOfflineTransferActivity shows only for a confirmed, unpaid order, and it passes on sn and
 * orderAmount. When that screen closes, onResume runs again and the new transfer appears.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.Home.entiBean.PaymentLineTransfersBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.ShopCart.adapter.TransferVoucherBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 转账凭证 of an order (extras "sn", "orderAmount", "unpaid", "orderStatus"): each transfer with its
 * images and their state, and the amount confirmed so far. An unpaid confirmed order can send
 * another transfer.
 */
public class TransferVoucherActivity extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    ListView recyclerView;
    Button transferVoucherBtn;
    TextView zzpz_price_tv;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private final List<PaymentLineTransfersBean.OfficeTransferBean> transfers = new ArrayList<>();
    private TransferVoucherBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_voucher);
        ButterKnife.bind(this);
        titleTv.setText(R.string.order_voucher_title);
        adapter = new TransferVoucherBaseAdapter(this, transfers);
        recyclerView.setAdapter(adapter);
        // Both conditions must hold: "unpaid" true (false when the extra is missing) and
        // orderStatus exactly "confirmed"; an unpaid order that is still "unconfirmed" hides the
        // button.
        boolean canPay = getIntent().getBooleanExtra("unpaid", false) && "confirmed".equals(getIntent().getStringExtra("orderStatus"));
        transferVoucherBtn.setVisibility(canPay ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        // Fetching in onResume, not onCreate, reloads the list each time the user comes back from
        // sending a transfer.
        super.onResume();
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", getIntent().getStringExtra("sn"));
        MyOkhtpUtil.getIstance().sendGet(this, getMToken(), map, Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/order/paymentLineTransfers", PaymentLineTransfersBean.class, new CallBack() {
            @Override
            public void onSuccess(Object bean, String json) {
                PaymentLineTransfersBean lines = (PaymentLineTransfersBean) bean;
                // Clearing before adding replaces the rows, so repeated resumes never duplicate
                // them.
                transfers.clear();
                transfers.addAll(lines.getPaymentLineTransfers());
                adapter.notifyDataSetChanged();
                // Shows the total from the server beside the order amount exactly as the extra
                // gave it.
                zzpz_price_tv.setText(getString(R.string.order_voucher_price, lines.getTotalPayLineAmt(), getIntent().getStringExtra("orderAmount")));
            }

            @Override
            public void onFailed(String code, String message) {
                MyUtils.ShowToast(TransferVoucherActivity.this, message);
            }

            @Override
            public void syntony() {
            }
        });
    }

    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.btn_transfer_voucher) {
            // orderAmount is passed on unchanged, and NewOfflineTransferActivity parses it as a
            // number.
            startActivity(new Intent(this, NewOfflineTransferActivity.class)
                    .putExtra("sn", getIntent().getStringExtra("sn"))
                    .putExtra("orderAmount", getIntent().getStringExtra("orderAmount")));
        }
    }
}
