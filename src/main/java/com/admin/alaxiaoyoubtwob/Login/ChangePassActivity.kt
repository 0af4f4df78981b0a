/*
 * Lets the signed-in user change the password. onCreate wires the title, the back button, the
 * phone taken from the extra "phone" (empty when that extra is missing) and the submit button.
 * change checks the three inputs and then posts the old and new password with the stored token. On
 * success it shows a toast and closes the screen; on failure it toasts the server's message.
 */
package com.admin.alaxiaoyoubtwob.Login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R

/**
 * 修改密码 of the account whose phone comes in the extra "phone": the old password and the new one
 * twice.
 */
class ChangePassActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pass)
        findViewById<TextView>(R.id.tv_title).setText(R.string.pass_title)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_phone).text = getString(R.string.pass_phone, intent.getStringExtra("phone") ?: "")
        findViewById<View>(R.id.tv_submit).setOnClickListener { change() }
    }

    fun change() {
        val old = text(R.id.et_old_pass)
        val new = text(R.id.et_new_pass)
        // Inputs are trimmed by text, so a field that holds only spaces counts as empty here.
        if (old.isEmpty() || new.isEmpty()) {
            MyUtils.ShowToast(mContext, getString(R.string.pass_empty))
            return
        }
        // Only the new password's length is checked, and on its trimmed form: "abc12 " becomes
        // "abc12", 5 characters, and is refused.
        if (new.length < 6) {
            MyUtils.ShowToast(mContext, getString(R.string.pass_short))
            return
        }
        // The confirmation is trimmed as well, so "secret " and "secret" count as equal.
        if (new != text(R.id.et_confirm_pass)) {
            MyUtils.ShowToast(mContext, getString(R.string.pass_differ))
            return
        }
        val map = hashMapOf("oldPassword" to old, "newPassword" to new)
        // The data is parsed as Any and never used. On a network failure MyOkhtpUtil only shows a
        // toast, so neither callback runs and the screen stays open.
        MyOkhtpUtil.getIstance().sendPost(this, mToken, map, Urlutis.DOMAIN_URL + "api/v1/user/updatePassword", Any::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                MyUtils.ShowToast(mContext, getString(R.string.pass_done))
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
