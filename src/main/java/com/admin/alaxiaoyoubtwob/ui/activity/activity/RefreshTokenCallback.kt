/*
 * Handles refreshed login data for OrderMeetingActivity. It stores the whole LoginBean through
 * SaveUtils, then shows the same status-driven dialogs as AssitStatesCallback. Unlike that
 * callback, it does not compare the status against a saved value first.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.activity

import android.app.AlertDialog
import android.content.Intent
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_apply_areas_list
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.Login.PurchasePersonActivity
import com.admin.alaxiaoyoubtwob.Login.entiBean.LoginBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils
import com.admin.alaxiaoyoubtwob.WidgetView.CustomDialogApplyFragment

/**
 * 刷新登录信息后的回调，保存登录信息并按认证状态处理
 */
class RefreshTokenCallback internal constructor(private val activity: OrderMeetingActivity) : CallBack<Any> {

    override fun onSuccess(data: Any, code: String) {
        val bean = data as LoginBean
        // The bean is stored before branching, so the saved login data is updated even when the
        // status matches no branch.
        SaveUtils.SaveLoginMess(activity, bean)
        val status = bean.status
        // Status "2" offers to open PurchasePersonActivity, and closing the dialog does nothing.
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
            // A fresh adapter over mDatas is stored on the activity, and the apply dialog is shown
            // under a fixed fragment tag.
            activity.customVIPDialogFragment = CustomDialogApplyFragment.getInstance(4)
            activity.adapter_apply_areas_list = Adapter_apply_areas_list(activity, activity.mDatas)

            activity.adapter_apply_areas_list.setOnItemClickListener(activity)
            activity.customVIPDialogFragment.setAdapter_apply_areas_list(activity.adapter_apply_areas_list)
            activity.customVIPDialogFragment.show(activity.supportFragmentManager, "OrderMeetingActivity_Apply")
        }
    }

    /**
     * Shows a fixed network message and ignores both the code and the error text. No progress
     * dialog is dismissed here.
     */
    override fun onFailed(code: String, error: String) {
        MyUtils.ShowToast(activity, "网络异常，请稍后再试")
    }

    override fun syntony() {

    }

}
