/*
 * A dialog that lets the user pick one of three payment methods from a single-choice list and
 * hands the choice back to a listener. onAttach stores the context and casts it to
 * OnPayClickListener; onCreate reads the amount and balance from the arguments; onCreateView
 * builds the three rows and the adapter. Tapping a row rewrites the shared isSelected flags and
 * selectedPayType, and the adapter rebinds rows from those flags. Submitting passes
 * selectedPayType and the amount to the listener, then closes the dialog.
 */
package com.admin.alaxiaoyoubtwob.WidgetView;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.CommonAdapter;
import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.ViewHolder;
import com.admin.alaxiaoyoubtwob.NormalUtils.Sortutils.StringUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DialogPayFragment extends AppCompatDialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final int PAY_BANLANCE = 1;
    public static final int PAY_WECHAT1 = 2;
    public static final int PAY_ALIPAY = 3;
    public OnPayClickListener mPayListener;
    private String money;
    private String banlance;
    private Context mContext;
    private Button btnSubmit;
    private ListView lvPay;
    private ArrayList<PayType> mPayList;
    private PayAapter mPayAdapter;
    /**
     * Stays 0 until a row is tapped, which matches none of the PAY_ constants, so the listener
     * receives 0 if the user submits without choosing.
     */
    private int selectedPayType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "0.00" defaults apply only when no arguments Bundle exists; a Bundle lacking the key
        // makes getString return null.
        money = getArguments() != null ? getArguments().getString("money") : "0.00";
        banlance = getArguments() != null ? getArguments().getString("banlance") : "0.00";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_pay, null);
        v.findViewById(R.id.btn_close).setOnClickListener(this);
        btnSubmit = v.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        lvPay = v.findViewById(R.id.lv_pay);
        mPayList = new ArrayList<>();
        PayType banLancePay = new PayType("余额支付");
        PayType wechatPay = new PayType("微信支付");
        PayType alipay = new PayType("支付宝支付");
        mPayList.add(banLancePay);
        mPayList.add(wechatPay);
        mPayList.add(alipay);
        // mContext is already set here because onAttach runs before onCreate and onCreateView.
        btnSubmit.setText(StringUtils.format(mContext, R.string.btn_pay, money));
        mPayAdapter = new PayAapter(mContext, mPayList, R.layout.item_pay);
        lvPay.setAdapter(mPayAdapter);
        lvPay.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvPay.setOnItemClickListener(this);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host context must implement OnPayClickListener, or this cast throws
        // ClassCastException; it also replaces any listener set earlier through setmPayListener.
        mPayListener = (OnPayClickListener) context;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_submit:
                // With no listener, submit does nothing and the dialog stays open.
                if (mPayListener != null) {
                    mPayListener.onPayClickListener(selectedPayType,money);
                    dismiss();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Clearing every flag first keeps exactly one row marked; for example, tapping position 2
        // leaves only the third row flagged and sets selectedPayType to 3.
        for (PayType pt : mPayList) {
            pt.isSelected = false;
        }
        mPayList.get(position).isSelected = true;
        // list order matches PAY_BANLANCE, PAY_WECHAT1, PAY_ALIPAY
        selectedPayType = position + 1;
        lvPay.setItemChecked(position, true);
        // Rebinding every row lets convert redraw the checkboxes and text from the updated flags.
        mPayAdapter.notifyDataSetChanged();
        NBSEventTraceEngine.onItemClickExit();
    }

    class PayType {
        public String name;
        public boolean isSelected;

        public PayType(String name) {
            this.name = name;
        }
    }

    public class PayAapter extends CommonAdapter<PayType> {
        /**
         * Indexed by row position, so it needs one image per entry in mPayList; a fourth row would
         * throw ArrayIndexOutOfBoundsException.
         */
        private int[] mPayImages = {R.drawable.icon_yuezhifu_gray, R.drawable.icon_wexinzhifu, R.drawable.icon_zhifubao};

        public PayAapter(Context context, List<PayType> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder helper, PayType item, int position) {
            helper.setText(R.id.payName, item.name);
            helper.setImageResource(R.id.payImage, mPayImages[position]);
            // Only the first row, balance payment, shows the remaining balance; INVISIBLE on the
            // other rows keeps their layout the same height.
            if (position == 0) {
                helper.setText(R.id.balance, StringUtils.format(mContext, R.string.balance_left,banlance));
                helper.getView(R.id.balance).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.balance).setVisibility(View.INVISIBLE);
            }
            CheckBox cbx = helper.getView(com.jaeger.library.R.id.checkbox);
            // Both branches set the checkbox and both selected states, so a row's look depends
            // only on item.isSelected, whatever state the view held before.
            if (item.isSelected) {
                cbx.setChecked(true);
                helper.getView(R.id.balance).setSelected(true);
                helper.getView(R.id.payName).setSelected(true);
            } else {
                helper.getView(R.id.balance).setSelected(false);
                helper.getView(R.id.payName).setSelected(false);
                cbx.setChecked(false);
            }
        }
    }

    public interface OnPayClickListener {
        /**
         * payType is selectedPayType (1 to 3, or 0 if nothing was picked) and money is the string
         * read from the arguments.
         */
        void onPayClickListener(int payType,String money);
    }

    /**
     * A listener set here before the dialog is shown is overwritten when onAttach casts the host
     * context.
     */
    public void setmPayListener(OnPayClickListener mPayListener) {
        this.mPayListener = mPayListener;
    }
}
