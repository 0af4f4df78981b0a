/*
 * Extension usable from any Activity: it sends a GET with the saved login token and an empty
 * parameter map, parses the answer as AreaBean, and only then builds and shows a CityPickerDialog
 * on it. The three areas chosen there are passed straight on to onSure. A failed request shows the
 * server's message and opens no dialog. Cancelling the dialog does nothing, and so does the
 * syntony hook.
 */
package com.admin.alaxiaoyoubtwob.WidgetView.wheel

import android.app.Activity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Mine.entiBean.AreaBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils

/**
 * Loads the area tree from the server and opens the CityPickerDialog on it; onSure gets the
 * province, city and county chosen.
 */
fun Activity.pickArea(onSure: (AreaBean.Areas, AreaBean.Areas, AreaBean.Areas) -> Unit) {
    // The token is read from the "Login" store each time this runs, so it follows whichever
    // account is logged in now.
    val token = SaveUtils.getMess(this, "Login", "token")
    MyOkhtpUtil.getIstance().sendGet(this, token, HashMap<String, String>(), Urlutis.DOMAIN_URL + Urls.areas_url, AreaBean::class.java, object : CallBack<Any> {
        override fun onSuccess(bean: Any?, message: String?) {
            // The cast holds because AreaBean::class.java was given as the type to parse. The
            // dialog is built only once the data has arrived.
            val picker = CityPickerDialog(this@pickArea, bean as AreaBean)
            picker.setCallback(object : CityPickerDialog.OnClickCallback {
                override fun onSure(province: AreaBean.Areas, city: AreaBean.Areas, county: AreaBean.Areas) {
                    onSure(province, city, county)
                }

                override fun onCancel() {
                }
            })
            picker.show()
        }

        override fun onFailed(code: String?, message: String?) {
            // The failure message comes from the server and is shown as it is.
            MyUtils.ShowToast(this@pickArea, message)
        }

        override fun syntony() {
        }
    })
}
