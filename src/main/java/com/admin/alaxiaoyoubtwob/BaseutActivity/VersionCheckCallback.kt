/*
 * Handles the launch screen's app-config response. On success it passes the config to
 * UpDateService, which decides whether an update is needed. The returned code then resumes
 * startup, tells the user a download is running, or closes the launch screen. A failure shows the
 * error text.
 */
package com.admin.alaxiaoyoubtwob.BaseutActivity

import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.NormalBean.Appconfigbean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.Service.AppconfigCallBack
import com.admin.alaxiaoyoubtwob.Service.UpDateService

class VersionCheckCallback(private val activity: LaunchActivity) : CallBack<Any> {


    override fun onSuccess(data: Any?, message: String?) {

        // The cast throws if data is null or is not an Appconfigbean.
        var appconfigbean = data as Appconfigbean

        val service = UpDateService(activity, appconfigbean)
        service.checkInfo(object : AppconfigCallBack {

            override fun setOnCallBack(code: Int) {
                // Codes other than 1, 2 and 3 are ignored.
                when (code) {

                    1 ->
                        activity.initCase()

                    2 ->
                        MyUtils.ShowToast(activity, "正在下载安装新版本，请稍后")
                    3 -> activity.finish()
                    else -> {

                    }
                }


            }

        })

    }

    override fun onFailed(code: String?, error: String?) {
        MyUtils.ShowToast(activity, error)

    }

    override fun syntony() {


    }
}
