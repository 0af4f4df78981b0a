package com.admin.alaxiaoyoubtwob.ui.activity.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.network.ApiResp
import com.admin.alaxiaoyoubtwob.network.OkGoUtils
import com.admin.alaxiaoyoubtwob.network.RespCallBack
import com.admin.alaxiaoyoubtwob.ui.activity.bean.MessageBean
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

/**
 * 扫码进货: asks for the camera, then scans. The server says what a code stands for: an order
 * meeting's code opens that meeting, any other message is shown.
 */
class ScanQRCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndPermission.with(this).runtime().permission(Permission.CAMERA)
                .onGranted(PermissionGrantedAction<Any>(this))
                .onDenied(PermissionDeniedAction<Any>(this))
                .start()
    }

    /**
     * Shows the scanner. Where the camera's picture goes, this host (it has no camera) shows a
     * plain frame; a code the camera reads comes to onScanQRCodeSuccess.
     */
    fun initView() {
        setContentView(R.layout.activity_scan_qrcode)
    }

    /** A code the camera has read. */
    fun onScanQRCodeSuccess(result: String) {
        OkGoUtils.scanQRCode(this, result, object : RespCallBack<ApiResp<MessageBean>>() {
            override fun onStatesSuccess(data: ApiResp<MessageBean>) {
                val message = data.data.message
                if (message.type == "purchasing") {
                    startActivity(Intent(mContext, OrderMeetingActivity::class.java).putExtra("purchasingId", message.content.toInt()))
                    finish()
                } else {
                    MyUtils.ShowToast(mContext, message.content)
                }
            }

            override fun onStatesError(data: ApiResp<MessageBean>) {
                MyUtils.ShowToast(mContext, data.message)
            }
        })
    }
}
