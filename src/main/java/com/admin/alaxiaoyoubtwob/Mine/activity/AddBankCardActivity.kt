/*
 * Collects a bank card for binding through two server lookups, each shown as a picker dialog:
 * first the bank name, then the opening banks of that bank. The fields bankName and openBankNo
 * carry the picks from the dialogs to save. Choosing another bank clears the opening bank, so the
 * branch sent never belongs to a bank picked earlier. save gathers the two picks and four trimmed
 * text fields, refuses with a toast if any is null or empty, and posts them, closing the screen on
 * success.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Mine.adapter.Adapter_bank_choose
import com.admin.alaxiaoyoubtwob.Mine.adapter.Adapter_bank_detail
import com.admin.alaxiaoyoubtwob.Mine.entiBean.BankChooseBean
import com.admin.alaxiaoyoubtwob.Mine.entiBean.BankDetailBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R

/**
 * 添加银行卡 (binding stages 1 and 2): the bank name and the opening bank are picked from the
 * server's lists (Adapter_bank_choose, Adapter_bank_detail); card number, holder, ID card and mobile
 * are typed. The card is saved unverified; VerifyBindCardActivity verifies it later.
 */
class AddBankCardActivity : BaseActivity() {
    /**
     * Name of the bank picked in chooseBank. It stays null until a pick is made, which blocks both
     * chooseOpenBank and save.
     */
    var bankName: String? = null
    /**
     * bankNo of the picked opening bank. It is reset to null whenever a different bank is chosen.
     */
    var openBankNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_bank_card)
        findViewById<TextView>(R.id.tv_title).setText(R.string.bank_add)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_bank_name).setOnClickListener { chooseBank() }
        findViewById<View>(R.id.tv_open_bank).setOnClickListener { chooseOpenBank() }
        findViewById<View>(R.id.tv_submit).setOnClickListener { save() }
    }

    fun chooseBank() {
        MyOkhtpUtil.getIstance().sendGet(this, mToken, HashMap(), Urlutis.DOMAIN_URL + Urls.bank_name_list, BankChooseBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                // A null bankList becomes an empty list, so the dialog opens with no rows and
                // never indexes into null.
                val list = ArrayList((data as BankChooseBean).bankList ?: listOf())
                AlertDialog.Builder(mContext).setTitle(R.string.bank_name_hint)
                        .setAdapter(Adapter_bank_choose(mContext, list)) { _, which ->
                            bankName = list[which].bankName
                            // An opening bank belongs to the bank chosen before, so it is cleared
                            // together with its label. save then refuses until a new branch is
                            // picked.
                            openBankNo = null
                            findViewById<TextView>(R.id.tv_bank_name).text = bankName
                            findViewById<TextView>(R.id.tv_open_bank).text = ""
                        }.show()
            }

            override fun onFailed(code: String?, message: String?) {
                MyUtils.ShowToast(mContext, message)
            }

            override fun syntony() {
            }
        })
    }

    fun chooseOpenBank() {
        // The opening-bank list is requested by bank name, so there is nothing to look up until a
        // bank is chosen.
        if (bankName == null) {
            MyUtils.ShowToast(mContext, getString(R.string.bank_name_hint))
            return
        }
        MyOkhtpUtil.getIstance().sendGet(this, mToken, hashMapOf("bankName" to bankName!!), Urlutis.DOMAIN_URL + Urls.bank_open_name, BankDetailBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                val list = ArrayList((data as BankDetailBean).openBankList ?: listOf())
                AlertDialog.Builder(mContext).setTitle(R.string.bank_open_hint)
                        .setAdapter(Adapter_bank_detail(mContext, list)) { _, which ->
                            openBankNo = list[which].bankNo
                            // The label shows the branch's bankName, while openBankNo keeps its
                            // bankNo, which is the value save sends.
                            findViewById<TextView>(R.id.tv_open_bank).text = list[which].bankName
                        }.show()
            }

            override fun onFailed(code: String?, message: String?) {
                MyUtils.ShowToast(mContext, message)
            }

            override fun syntony() {
            }
        })
    }

    fun save() {
        // The values are String? because bankName and openBankNo may be null. isNullOrEmpty below
        // catches both those and empty typed fields.
        val map = hashMapOf("bankName" to bankName, "openBankNo" to openBankNo,
                "bankNo" to text(R.id.et_bank_no), "name" to text(R.id.et_name),
                "idCard" to text(R.id.et_id_card), "mobile" to text(R.id.et_mobile))
        // For example, a card number typed as three spaces trims to "" and stops the save here.
        if (map.values.any { it.isNullOrEmpty() }) {
            MyUtils.ShowToast(mContext, getString(R.string.bank_add_empty))
            return
        }
        MyOkhtpUtil.getIstance().sendPost(this, mToken, map, Urlutis.DOMAIN_URL + Urls.bank_info_save, Any::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                MyUtils.ShowToast(mContext, getString(R.string.bank_add_done))
                // The card list is not touched here; screens that show cards fetch it again
                // themselves.
                finish()
            }

            override fun onFailed(code: String?, message: String?) {
                MyUtils.ShowToast(mContext, message)
            }

            override fun syntony() {
            }
        })
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()
}
