/*
 * Shows the about screen: the title, a back button, and the installed version from the package
 * manager with "V" before it, such as V1.2.0. A service row opens the dialer with the number from
 * service_phone.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.R
import com.blankj.utilcode.util.PhoneUtils

/**
 * 关于我们: the app's name and version, and the service line to call.
 */
class AboutUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        findViewById<TextView>(R.id.tv_title).setText(R.string.about_title)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_version).text = "V" + packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<View>(R.id.ll_service).setOnClickListener { PhoneUtils.dial(getString(R.string.service_phone)) }
    }
}
