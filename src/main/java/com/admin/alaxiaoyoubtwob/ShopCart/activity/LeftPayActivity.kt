/*
 * Pays an order from the account balance in two requests. sendCode posts the order sn to the
 * balance code address and, once the server accepts, starts a countdown on the get-code button.
 * pay posts the sn together with the entered code to the balance pay address. On success it posts
 * EventRefreshOrder, opens PaySuccessActivity with the sn and closes. Both requests read the sn
 * field that onCreate sets, so neither can run before onCreate.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Mine.entiBean.OrderDeal
import com.admin.alaxiaoyoubtwob.NormalUtils.CountDownButtonHelper
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.event.EventRefreshOrder
import org.greenrobot.eventbus.EventBus

/**
 * 余额支付: pays the order with the extra "sn" from the account balance, confirmed with the code that
 * the server texts to the account's phone (extra "phone").
 */
class LeftPayActivity : BaseActivity() {
    /**
     * Read once from the "sn" extra and sent by both requests; it is null if the extra is missing.
     */
    private var sn: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_left_pay)
        findViewById<TextView>(R.id.tv_title).setText(R.string.order_left_pay_title)
        findViewById<View>(R.id.back_rl).setOnClickListener { finish() }
        sn = intent.getStringExtra("sn")
        findViewById<TextView>(R.id.tv_pay_sn).text = getString(R.string.order_detail_sn, sn)
        findViewById<TextView>(R.id.tv_pay_phone).text = getString(R.string.order_left_pay_phone, intent.getStringExtra("phone"))
        val getCode = findViewById<TextView>(R.id.tv_get_code)
        getCode.setOnClickListener { sendCode(getCode) }
        findViewById<View>(R.id.btn_left_pay).setOnClickListener { pay() }
    }

    private fun sendCode(getCode: TextView) {
        // Each tap builds a new helper for the same button.
        val helper = CountDownButtonHelper(getCode, getString(R.string.order_get_code), 60, 1)
        helper.setOnFinishListener(CountDownFinishListener)
        MyOkhtpUtil.getIstance().sendPost(this, mToken, hashMapOf("sn" to sn), Urlutis.DOMAIN_URL + "api/v1/pay/balance/code", OrderDeal::class.java, object : CallBack<Any> {
            override fun onSuccess(bean: Any?, message: String?) {
                // The countdown starts only after the server accepts, so a failed send leaves the
                // button ready for another tap.
                helper.start()
                MyUtils.ShowToast(mContext, getString(R.string.order_code_sent))
            }

            override fun onFailed(code: String?, message: String?) {
                MyUtils.ShowToast(mContext, message)
            }

            override fun syntony() {
            }
        })
    }

    private fun pay() {
        val code = findViewById<EditText>(R.id.et_pay_code).text.toString().trim()
        // An empty code is rejected before the progress dialog opens.
        if (code.isEmpty()) {
            MyUtils.ShowToast(mContext, getString(R.string.order_code_empty))
            return
        }
        // Both callbacks dismiss the dialog, so every answer closes it.
        mProgressDialog.show()
        MyOkhtpUtil.getIstance().sendPost(this, mToken, hashMapOf("sn" to sn, "code" to code), Urlutis.DOMAIN_URL + "api/v1/pay/balance", OrderDeal::class.java, object : CallBack<Any> {
            override fun onSuccess(bean: Any?, message: String?) {
                mProgressDialog.dismiss()
                // The event goes out before this screen leaves, so any subscriber to
                // EventRefreshOrder can reload the now-paid order.
                EventBus.getDefault().post(EventRefreshOrder(true))
                // PaySuccessActivity reads the sn from its "ordercode" extra; finish keeps Back
                // from returning to this paid form.
                startActivity(Intent(mContext, PaySuccessActivity::class.java).putExtra("ordercode", sn))
                finish()
            }

            // Here code is the server's error code, which hides the entered code inside this
            // callback.
            override fun onFailed(code: String?, message: String?) {
                mProgressDialog.dismiss()
                MyUtils.ShowToast(mContext, message)
            }

            override fun syntony() {
            }
        })
    }
}
