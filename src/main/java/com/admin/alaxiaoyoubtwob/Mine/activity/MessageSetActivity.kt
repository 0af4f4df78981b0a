/*
 * Loads two notification flags from the role endpoint into two switches, and posts each tap as a
 * one-key update. The switch has already changed state when its click listener runs, so update
 * sends the new value. On failure the switch is flipped back; on success it is left as it is.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import android.os.Bundle
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Mine.entiBean.RoleBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R

/**
 * 消息设置: whether the member receives order notices and product notices (RoleBean's
 * isOrderMessage and isProductMessage). A change the server refuses is switched back.
 */
class MessageSetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_set)
        findViewById<TextView>(R.id.tv_title).setText(R.string.message_set_title)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // A click listener is used rather than a checked-change listener, so setting isChecked
        // from the loaded role below sends no updates.
        findViewById<SwitchCompat>(R.id.sw_order).setOnClickListener { update("isOrderMessage", it as SwitchCompat) }
        findViewById<SwitchCompat>(R.id.sw_product).setOnClickListener { update("isProductMessage", it as SwitchCompat) }
        MyOkhtpUtil.getIstance().sendGet(this, mToken, HashMap(), Urlutis.DOMAIN_URL + "api/v1/my/role", RoleBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                val role = (data as RoleBean).role
                // The flags arrive as text, and only "true" turns a switch on.
                findViewById<SwitchCompat>(R.id.sw_order).isChecked = role?.isOrderMessage == "true"
                findViewById<SwitchCompat>(R.id.sw_product).isChecked = role?.isProductMessage == "true"
            }

            override fun onFailed(code: String?, message: String?) {
                MyUtils.ShowToast(mContext, message)
            }

            override fun syntony() {
            }
        })
    }

    fun update(key: String, switch: SwitchCompat) {
        // For example, switching order notices off posts isOrderMessage=false.
        val map = hashMapOf(key to switch.isChecked.toString())
        MyOkhtpUtil.getIstance().sendPost(this, mToken, map, Urlutis.DOMAIN_URL + "api/v1/my/role/update", RoleBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
            }

            override fun onFailed(code: String?, message: String?) {
                MyUtils.ShowToast(mContext, message)
                // This inverts the switch's current state. If the switch was tapped again before
                // the reply arrived, it is that later state that gets inverted.
                switch.isChecked = !switch.isChecked
            }

            override fun syntony() {
            }
        })
    }
}
