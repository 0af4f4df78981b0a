/*
 * Signs the user in. onCreate shows the expired-session tip when the extra "tag" is 1, which
 * MyOkhtpUtil sets on the codes 4012 to 4014. login checks both fields and posts them. On success
 * it saves the parsed LoginBean, opens MainActivity and finishes. When the server refuses, its
 * message is shown as a toast.
 */
package com.admin.alaxiaoyoubtwob.Login

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Login.entiBean.LoginBean
import com.admin.alaxiaoyoubtwob.MainActivity
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils
import com.admin.alaxiaoyoubtwob.R

/**
 * 登录: phone and password are posted to the server; the LoginBean it answers is saved and the
 * main screen opens. The extra "tag" = 1 means the session had expired.
 */
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // A missing or different tag reads as 0, so a plain start leaves the tip as the layout
        // sets it.
        if (intent.getIntExtra("tag", 0) == 1) {
            findViewById<TextView>(R.id.tv_login_tip).setText(R.string.login_expired)
        }
        findViewById<Button>(R.id.btn_login).setOnClickListener { login() }
    }

    private fun login() {
        val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        val password = findViewById<EditText>(R.id.et_password).text.toString().trim()
        if (phone.isEmpty()) {
            MyUtils.ShowToast(mContext, getString(R.string.login_phone_empty))
            return
        }
        if (password.isEmpty()) {
            MyUtils.ShowToast(mContext, getString(R.string.login_password_empty))
            return
        }
        val map = hashMapOf("mobile" to phone, "password" to password)
        // The token is an empty string, not null, so MyOkhtpUtil still adds an Authorization
        // header, with an empty value.
        MyOkhtpUtil.getIstance().sendPost(this, "", map, Urlutis.DOMAIN_URL + Urlutis.LOGIN_URL, LoginBean::class.java, object : CallBack<Any> {
            override fun onSuccess(bean: Any?, message: String?) {
                // The cast holds because LoginBean::class.java was given as the class the data is
                // parsed into. A null data would make the cast throw before anything is saved.
                SaveUtils.SaveLoginMess(mContext, bean as LoginBean)
                startActivity(Intent(mContext, MainActivity::class.java))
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
