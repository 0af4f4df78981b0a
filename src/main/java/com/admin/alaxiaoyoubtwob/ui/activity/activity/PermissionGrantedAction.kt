/*
 * Once the requested permissions are granted, builds the screen by calling the activity's
 * initView.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.activity

import com.yanzhenjie.permission.Action

/**
 * 权限授予后初始化界面
 */
internal class PermissionGrantedAction<T> internal constructor(private val activity: ScanQRCodeActivity) : Action<List<String>> {
    override fun onAction(permissions: List<String>?) {
        activity.initView()
    }
}
