/*
 * Shows the user's bank cards in a list and returns the one they tap to the calling screen. Every
 * onResume sends a GET with the saved login token and refills mBankList, which is the list the
 * adapter was built over, then tells the adapter to redraw. A tap marks only that card selected,
 * puts it in the result intent under "bank" and finishes with RESULT_OK. The add button opens
 * AddBankCardActivity, and coming back from it runs onResume again, so the list is refetched.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.Mine.adapter.BankAdapter;
import com.brimetra.weatherapp.domain.model.Bank;
import com.brimetra.weatherapp.domain.model.BankKtBean;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

@NBSInstrumented
public class BankListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.gv_test)
    ListView lv_bank;
    /**
     * The adapter is built over this list, and the request callback refills it in place with clear
     * and addAll instead of replacing it.
     */
    private List<Bank> mBankList = new ArrayList<>();
    private BankAdapter mBankAdapter;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        ButterKnife.bind(this);
        tv_add.setVisibility(View.VISIBLE);
        tv_title.setText("选择银行卡");
        // Built once here over mBankList; BankAdapter.convert fills each row from the item at that
        // position.
        mBankAdapter = new BankAdapter(this, mBankList, R.layout.item_bank);
        lv_bank.setAdapter(mBankAdapter);
        lv_bank.setOnItemClickListener(this);
    }


    /**
     * Each successful response replaces the whole list, so the list always matches the server's
     * latest reply; on failure the current rows stay and the server message is shown as a toast.
     */
    private void getAccountList(String status) {
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/account/myBankCardList";
        Map<String, String> paras = new HashMap<>();
        paras.put("orderStatus", "");
        // The token is read from the "Login" store under key "token" and sent with the request.
        String token = SaveUtils.INSTANCE.getMess(BankListActivity.this, "Login", "token");
        MyOkhtpUtil.getIstance().sendGet(BankListActivity.this, token, paras, url, BankKtBean.class, new CallBack() {
            @Override
            public void onSuccess(Object o, String json) {
                mBankList.clear();
                mBankList.addAll(((BankKtBean) o).getBankCardList());
                mBankAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String error_code, String message) {
                MyUtils.ShowToast(BankListActivity.this, message);
            }

            @Override
            public void syntony() {

            }

        });
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(this, AddBankCardActivity.class);
                startActivity(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first display and on every return to the screen, for example after adding
        // or verifying a card, so the list is always fetched again.
        getAccountList(BankAdapter.BANK_STATUS_VERIFY);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Clearing every flag first means the returned card is the only one marked selected.
        for (Bank bank : mBankList) {
            bank.setSelected(false);
        }
        mBankList.get(position).setSelected(true);
        Intent intent = new Intent();
        // The chosen Bank goes into the result as an extra, so the caller reads it back with the
        // key "bank".
        intent.putExtra("bank", mBankList.get(position));
        setResult(RESULT_OK, intent);
        finish();
        NBSEventTraceEngine.onItemClickExit();
    }
}
