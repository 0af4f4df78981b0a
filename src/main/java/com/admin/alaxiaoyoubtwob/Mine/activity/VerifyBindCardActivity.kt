/*
 * Verifies a bank card by the amount the user says the bank sent to it. The screen reads the
 * amount from the input field and posts it, with the card id from the "bankId" extra, to the
 * bank_verify address. On success it shows a toast, answers RESULT_OK and closes. On failure it
 * shows the server's message and stays open, so the user can enter the amount again.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R

/**
 * 验证银行卡 (binding stage 3): the bank has sent a small amount to the card with id "bankId"; the
 * amount the user received confirms the card. Answers RESULT_OK once the card is verified.
 */
class VerifyBindCardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_bind_card)
        findViewById<TextView>(R.id.tv_title).setText(R.string.bank_verify)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_submit).setOnClickListener { verify() }
    }

    fun verify() {
        val amount = findViewById<EditText>(R.id.et_amount).text.toString().trim()
        // An empty or all-blank amount stops here and sends no request.
        if (amount.isEmpty()) {
            MyUtils.ShowToast(mContext, getString(R.string.bank_verify_hint))
            return
        }
        // The amount goes to the server as the trimmed text and is never parsed; bankId is null if
        // the starting screen left out the extra.
        val map = hashMapOf("bankId" to intent.getStringExtra("bankId"), "amount" to amount)
        MyOkhtpUtil.getIstance().sendPost(this, mToken, map, Urlutis.DOMAIN_URL + Urls.bank_verify, Any::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                MyUtils.ShowToast(mContext, getString(R.string.bank_verify_done))
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailed(code: String?, message: String?) {
                MyUtils.ShowToast(mContext, message)
            }

            override fun syntony() {
            }
        })
    }
}
