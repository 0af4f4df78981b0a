/*
 * Lists the user's bank cards in a ListView through BankAdapter. onCreate shows the add button,
 * which opens AddBankCardActivity, and hands mBankList to the adapter. onResume fetches the cards
 * with the stored token and, on success, replaces the list's contents in place before notifying
 * the adapter.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.Mine.adapter.BankAdapter;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.brimetra.weatherapp.domain.model.Bank;
import com.brimetra.weatherapp.domain.model.BankKtBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的银行卡: the bound cards, each unverified one with its verify button (BankAdapter), and adding a
 * card. The list is fetched again on every resume, so it shows a card added or verified meanwhile.
 */
public class AccountListActivity extends BaseActivity {
    /**
     * Changed only in place, by clear and then addAll, and never reassigned after it is passed to
     * BankAdapter.
     */
    private List<Bank> mBankList = new ArrayList<>();
    private BankAdapter mBankAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.bank_my_cards);
        findViewById(R.id.tv_add).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_add).setOnClickListener(v -> startActivity(new Intent(this, AddBankCardActivity.class)));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mBankAdapter = new BankAdapter(this, mBankList, R.layout.item_bank);
        ((ListView) findViewById(R.id.gv_test)).setAdapter(mBankAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Urls.bank_list is appended to DOMAIN_URL. From Java, the Kotlin object's property is
        // read as Urlutis.INSTANCE.getDOMAIN_URL().
        MyOkhtpUtil.getIstance().sendGet(this, getMToken(), new HashMap<>(), Urlutis.INSTANCE.getDOMAIN_URL() + Urls.bank_list, BankKtBean.class, new CallBack() {
            @Override
            public void onSuccess(Object o, String message) {
                mBankList.clear();
                // Clearing first drops cards the server no longer lists. A null getBankCardList
                // would make addAll throw after the list was already emptied.
                mBankList.addAll(((BankKtBean) o).getBankCardList());
                mBankAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String message) {
                // A network failure never reaches this method, because MyOkhtpUtil only shows a
                // toast, and the list keeps its previous cards.
                MyUtils.ShowToast(AccountListActivity.this, message);
            }

            @Override
            public void syntony() {
            }
        });
    }
}
