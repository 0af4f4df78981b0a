/*
 * Handles the reply to a purchase-person status request. Both outcomes first dismiss the
 * activity's progress dialog. A failure shows the error as a toast, and a success reads the status
 * string from the returned bean to choose the next step.
 */
package com.admin.alaxiaoyoubtwob.Login

import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.Login.entiBean.PushaseStatesBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.utils.DialogUtils

class AssitStatesCallback(
    val activity: PurchasePersonActivity
) : CallBack<Any> {
    override fun onFailed(code: String?, error: String?) {
        activity.mProgressDialog.dismiss()
       MyUtils.ShowToast(activity,error)
    }

    override fun onSuccess(data: Any?, message: String?) {
        activity.mProgressDialog.dismiss()
        // Data must be a non-null PushaseStatesBean, or this cast throws.
        val states = data as PushaseStatesBean
        // Status "0" shows a non-cancelable dialog whose only button closes the activity, "3"
        // reloads the stored auth info, and any other status does nothing more.
        if (states.status == "0") {
            DialogUtils.dialogBuilder(activity.mContext)
                .title("注册信息提交成功，请耐心等待审核！")
                .content("您的账号正在审核中，我们的客服人员将会在审核完成后联系您，请耐心等待…")
                .negativeText("返回")
                .onNegative { _, _ ->
                    activity.finish()
                }
                .cancelable(false)
                .show()
        } else if (states.status == "3") {
            activity.getAuthInfo()
        }
    }

    override fun syntony() {

    }
}
