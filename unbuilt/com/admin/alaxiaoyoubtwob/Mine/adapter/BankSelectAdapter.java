/*
 * Fills bank rows from the Mine.entiBean Bank type. Each row shows the bank name and the last four
 * card digits formatted with R.string.bank_num. Unlike BankAdapter, it adds no card-type suffix
 * and sets neither the visibility nor a click handler on the verify view.
 */
package com.admin.alaxiaoyoubtwob.Mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.CommonAdapter;
import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.ViewHolder;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.Bank;
import com.admin.alaxiaoyoubtwob.NormalUtils.Sortutils.StringUtils;
import com.admin.alaxiaoyoubtwob.R;

import java.util.List;

public class BankSelectAdapter extends CommonAdapter<Bank> {
    /**
     * Same status codes as BankAdapter, kept separately for this adapter's Bank type.
     */
    public static final String BANK_STATUS_VERIFY = "VERFIY";//未认证
    public static final String BANK_STATUS_FAIL = "FAIL";//失败
    public static final String BANK_STATUS_PASS = "PASS";//成功

    public BankSelectAdapter(Context context, List<Bank> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final Bank item, int position) {
        holder.setText(R.id.back_name, item.getBank());
        // The card number must have at least four characters. For example, an 8-character number
        // gives num 4, and substring(4) keeps the last four.
        int num = item.getBankNo().length()-4;
        String cardNo = item.getBankNo().substring(num);
        holder.setText(R.id.back_num, StringUtils.format(mContext, R.string.bank_num, cardNo,item.getBank()));

        TextView tv = holder.getView(R.id.verify_card);

    }
}
