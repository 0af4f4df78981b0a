/*
 * Handles the reply to a status query started from OrderMeetingActivity by comparing the returned
 * status with the one saved under Login/status. A mismatch hands control to the activity's
 * refreshtoken(). A match picks a dialog by status value. The activity's progress dialog is
 * dismissed in both onSuccess and onFailed.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.activity

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_apply_areas_list
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.Login.PurchasePersonActivity
import com.admin.alaxiaoyoubtwob.Login.entiBean.PushaseStatesBean
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils
import com.admin.alaxiaoyoubtwob.WidgetView.CustomDialogApplyFragment
import com.blankj.utilcode.util.ToastUtils

/**
 * 认证状态查询回调，状态与本地保存的不一致时刷新登录信息
 */
class AssitStatesCallback internal constructor(private val activity: OrderMeetingActivity) : CallBack<Any> {

    override fun onSuccess(data: Any, code: String) {
        LogUtil.i("TEST", "上传认证信息-=-==-=->" + code)
        // Dismissed before the cast, so the progress dialog closes even if the cast below throws.
        activity.mProgressDialog.dismiss()
        val bean = data as PushaseStatesBean
        val status = bean.status
        val savedStatus = SaveUtils.getMess(activity, "Login", "status")
        // With no saved status, nothing is shown and no refresh is made. When the saved and
        // returned values differ, for example saved "0" and returned "1", refreshtoken() runs
        // instead of the "1" dialog.
        if (!TextUtils.isEmpty(savedStatus)) {
            if (savedStatus != status) {
                activity.refreshtoken();
            } else {
                // Statuses are compared as strings, and any value other than "0", "1" or "2" falls
                // through without a dialog.
                if (status == "2") {
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage("为了保障您的交易安全，完成商户认证，购物更放心")
                    builder.setPositiveButton("去认证"
                    ) { dialogInterface, i ->
                        activity.startActivity(Intent(activity, PurchasePersonActivity::class.java))
                    }
                    builder.setNegativeButton("关闭") { dialogInterface, i -> }
                    builder.create().show()
                } else if (status == "0") {
                    activity.showDialogs("您的账号正在审核中，我们的客服人员将会在审核完成后联系您，请耐心等待…", "提示")
                } else if (status == "1") {
                    // A new adapter over the activity's mDatas is built on each call and stored
                    // back on the activity. Its item clicks go to the activity itself.
                    activity.customVIPDialogFragment = CustomDialogApplyFragment.getInstance(4)
                    activity.adapter_apply_areas_list = Adapter_apply_areas_list(activity, activity.mDatas)

                    activity.adapter_apply_areas_list.setOnItemClickListener(activity)
                    activity.customVIPDialogFragment.setAdapter_apply_areas_list(activity.adapter_apply_areas_list)
                    activity.customVIPDialogFragment.show(activity.supportFragmentManager, "OrderMeetingActivity_Apply")
                }
            }
        }
    }

    /**
     * Only the error text is toasted; the code is ignored.
     */
    override fun onFailed(code: String, error: String) {
        ToastUtils.showShort(error)
        activity.mProgressDialog.dismiss()
    }

    override fun syntony() {

    }

}
