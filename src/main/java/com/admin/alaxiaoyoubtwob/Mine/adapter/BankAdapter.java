/*
 * Fills one bank-card row per Bank. Each row shows the bank name, the last four digits of the card
 * with the " 储蓄卡" suffix, and a verify link. The link shows for every status except PASS. Tapping
 * it opens VerifyBindCardActivity for that card's id with request code 1.
 */
package com.admin.alaxiaoyoubtwob.Mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.CommonAdapter;
import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.ViewHolder;
import com.admin.alaxiaoyoubtwob.Mine.activity.VerifyBindCardActivity;
import com.brimetra.weatherapp.domain.model.Bank;
import com.admin.alaxiaoyoubtwob.NormalUtils.Sortutils.StringUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class BankAdapter extends CommonAdapter<Bank> {
    /**
     * These codes are compared with Bank.getStatus(); only BANK_STATUS_PASS changes how a row
     * looks.
     */
    public static final String BANK_STATUS_VERIFY = "VERFIY";//未认证
    public static final String BANK_STATUS_FAIL = "FAIL";//失败
    public static final String BANK_STATUS_PASS = "PASS";//成功

    public BankAdapter(Context context, List<Bank> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final Bank item, int position) {
        holder.setText(R.id.back_name, item.getBank());
        // Worked example: a 16-digit number gives num 12, so substring(12) keeps the last four
        // digits. The number must have at least four characters, or num is negative and substring
        // throws.
        int num = item.getBankNo().length() - 4;
        String cardNo = item.getBankNo().substring(num);
        holder.setText(R.id.back_num, StringUtils.format(mContext, R.string.bank_num, cardNo, item.getBank())+" 储蓄卡");

        TextView tv = holder.getView(R.id.verify_card);
        // getStatus() must not be null here. Visibility is set in both branches because row views
        // can be reused, and a hidden link could otherwise stay hidden on a row that needs it.
        if (!item.getStatus().equals(BANK_STATUS_PASS)) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
        // A new listener is set on every bind so that it captures this row's item and not the item
        // a reused view showed before.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The context is the list's activity (AccountListActivity or BankListActivity), which
                // gets the result with request code 1.
                Intent intent = new Intent(mContext, VerifyBindCardActivity.class);
                intent.putExtra("bankId", item.getId());
                ((Activity) mContext).startActivityForResult(intent,1);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }
}
