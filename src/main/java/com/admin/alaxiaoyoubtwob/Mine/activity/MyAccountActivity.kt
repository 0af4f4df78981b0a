/*
 * Shows the account balance and the bound cards, and runs a recharge. onResume fetches both the
 * balance and the card list, so they are current after a return from another screen. A recharge
 * takes two steps. First, recharge checks the certification status and the amount, then opens
 * BankListActivity for a result. Then onActivityResult takes the chosen Bank, posts its id with
 * the amount read again from the field, and shows the balance the server returns.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Mine.adapter.ChargeAdapter
import com.admin.alaxiaoyoubtwob.Mine.entiBean.MoneyLeftBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R
import com.brimetra.weatherapp.domain.model.Bank
import com.brimetra.weatherapp.domain.model.BankKtBean

/**
 * 我的账户: the balance with its frozen and withdrawable parts, recharging, and the bound bank cards. The
 * optional extra "status" is the member's certification state (1 certified, 0 under review, 2 not
 * certified, 3 rejected), as MineFragment passes it.
 */
class MyAccountActivity : BaseActivity() {
    /**
     * Null when the extra is absent, and recharge then lets the member go ahead.
     */
    var status: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_account)
        status = intent.getStringExtra("status")
        findViewById<TextView>(R.id.tv_title).setText(R.string.account_title)
        findViewById<TextView>(R.id.tv_right).setText(R.string.account_explain)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_right).setOnClickListener {
            startActivity(Intent(mContext, MyAccountDescriptionActivity::class.java))
        }
        findViewById<View>(R.id.tv_bank_manage).setOnClickListener {
            startActivity(Intent(mContext, AccountListActivity::class.java))
        }
        findViewById<View>(R.id.tv_recharge).setOnClickListener { recharge() }
        // The layout manager is set once here; getBankList replaces only the adapter.
        findViewById<RecyclerView>(R.id.rv_bank).layoutManager = LinearLayoutManager(this)
    }

    /**
     * 充值: a member whose certification is known and not passed can't recharge; otherwise the
     * card to pay from is picked in BankListActivity and the amount is charged from it.
     */
    fun recharge() {
        // Example: a status of "0" or "2" stops here, while "1", null or "" goes on.
        if (!status.isNullOrEmpty() && status != "1") {
            MyUtils.ShowToast(mContext, getString(R.string.account_recharge_status))
            return
        }
        val amount = findViewById<EditText>(R.id.et_money).text.toString().trim().toDoubleOrNull()
        if (amount == null || amount <= 0) {
            MyUtils.ShowToast(mContext, getString(R.string.account_recharge_money))
            return
        }
        // Request code 1 is the one that onActivityResult checks for.
        startActivityForResult(Intent(mContext, BankListActivity::class.java), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, a missing intent or another request code leaves nothing to do.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) return
        // The cast needs the picking screen to put a Bank under the key "bank".
        val bank = data.getSerializableExtra("bank") as Bank
        // The amount is read from the field again here, so what gets sent is the field's current
        // text, not the number checked in recharge.
        val map = hashMapOf("bankId" to bank.id, "amount" to findViewById<EditText>(R.id.et_money).text.toString().trim())
        MyOkhtpUtil.getIstance().sendPost(this, mToken, map, Urlutis.DOMAIN_URL + "api/v1/account/recharge", MoneyLeftBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, json: String?) {
                MyUtils.ShowToast(mContext, getString(R.string.account_recharge_done))
                // The field is cleared after success, so the next recharge starts empty.
                findViewById<EditText>(R.id.et_money).setText("")
                // The reply has the same type as the balance request, so showMoney updates the
                // view without another request.
                showMoney(data as MoneyLeftBean)
            }

            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        getMoneyLeft()
        getBankList()
    }

    fun getMoneyLeft() {
        MyOkhtpUtil.getIstance().sendGet(this, mToken, HashMap(), Urlutis.DOMAIN_URL + Urlutis.MONEY_LEFT_URL, MoneyLeftBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, json: String?) {
                showMoney(data as MoneyLeftBean)
            }

            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {
            }
        })
    }

    fun showMoney(bean: MoneyLeftBean) {
        // The total is shown as the server sends it; the frozen and withdrawable amounts are
        // placed into format strings.
        findViewById<TextView>(R.id.tv_balance).text = bean.amount?.totalBalance
        findViewById<TextView>(R.id.tv_frozen).text = getString(R.string.account_frozen, bean.amount?.frozenAmount)
        findViewById<TextView>(R.id.tv_out).text = getString(R.string.account_out, bean.amount?.totalTranOutAmount)
    }

    fun getBankList() {
        MyOkhtpUtil.getIstance().sendGet(this, mToken, HashMap(), Urlutis.DOMAIN_URL + Urls.bank_list, BankKtBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, json: String?) {
                // Each load builds a new adapter instead of updating the old one.
                findViewById<RecyclerView>(R.id.rv_bank).adapter = ChargeAdapter(data as BankKtBean)
            }

            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {
            }
        })
    }
}
