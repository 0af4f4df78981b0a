/*
 * Toasts a request naming only the first denied permission, then finishes ScanQRCodeActivity
 * rather than continuing without it.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.activity

import com.blankj.utilcode.util.ToastUtils
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.Permission

/**
 * 权限被拒绝时提示并关闭页面
 */
internal class PermissionDeniedAction<T> internal constructor(private val activity: ScanQRCodeActivity) : Action<List<String>> {
    override fun onAction(permissions: List<String>) {
        ToastUtils.showShort("请允许" + Permission.transformText(activity.mContext, permissions[0]) + "权限！")
        activity.finish()
    }
}
