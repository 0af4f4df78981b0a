package com.admin.alaxiaoyoubtwob.BaseutActivity

import android.content.Intent
import android.os.Bundle
import com.admin.alaxiaoyoubtwob.BuildConfig
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Login.LoginActivity
import com.admin.alaxiaoyoubtwob.MainActivity
import com.admin.alaxiaoyoubtwob.NormalBean.Appconfigbean
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils
import com.admin.alaxiaoyoubtwob.R

/**
 * 启动页: asks the server for the app config of this version; VersionCheckCallback lets
 * UpDateService decide whether to go on, update or close.
 */
class LaunchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        val map = hashMapOf("type" to "android", "version" to BuildConfig.VERSION_CODE.toString())
        MyOkhtpUtil.getIstance().sendGet(this, mToken, map, Urlutis.DOMAIN_URL + Urlutis.APPCONFIG_URL, Appconfigbean::class.java, VersionCheckCallback(this))
    }

    /**
     * Goes on to the main screen when a login is saved, else to the login screen.
     */
    fun initCase() {
        val loggedIn = SaveUtils.getMess(this, "Login", "states") == "1"
        startActivity(Intent(this, if (loggedIn) MainActivity::class.java else LoginActivity::class.java))
        finish()
    }
}
