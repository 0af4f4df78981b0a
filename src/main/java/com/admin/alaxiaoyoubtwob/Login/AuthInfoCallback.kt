/*
 * Fills the purchase-person form on the given activity from a fetched auth-info response. The text
 * fields receive the company, contact, area, address and memo, and each license photo slot swaps
 * its empty placeholder for an image view plus a delete control. Glide fetches each license as a
 * file, shows it as a bitmap and stores its local path in the activity's left_pic_path or
 * right_pic_path. The business license is always requested, and the distribution license only when
 * its URL is non-empty.
 */
package com.admin.alaxiaoyoubtwob.Login

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.network.ApiResp
import com.admin.alaxiaoyoubtwob.network.RespCallBack
import com.admin.alaxiaoyoubtwob.ui.main.mine.bean.UserAuthInfoBean
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.io.File

class AuthInfoCallback(
    private val activity: PurchasePersonActivity
) : RespCallBack<ApiResp<UserAuthInfoBean>>() {
    override fun onStatesSuccess(result: ApiResp<UserAuthInfoBean>) {
        val bean = result.data
        // A null data payload leaves the whole form unchanged.
        bean?.let {
            activity.findViewById<EditText>(R.id.edit_company)
                .setText(it.authInfo.companyName)
            activity.findViewById<EditText>(R.id.edit_name)
                .setText(it.authInfo.companyUserName)
            val tvArea = activity.findViewById<TextView>(R.id.tv_area)
            tvArea.text = it.authInfo.areaName
            activity.findViewById<EditText>(R.id.edit_des_area)
                .setText(it.authInfo.address)
            activity.findViewById<EditText>(R.id.edit_beizhu)
                .setText(it.authInfo.businessMemo)
            // The slot switches to its filled state at once, before the download finishes and
            // whether or not it succeeds.
            activity.findViewById<LinearLayout>(R.id.ll_passphone)
                .visibility = View.GONE
            activity.findViewById<ImageView>(R.id.iv_passphone)
                .visibility = View.VISIBLE
            activity.findViewById<RelativeLayout>(R.id.rl_delete_left)
                .visibility = View.VISIBLE

            // With asFile, Glide delivers the downloaded file itself rather than a decoded image,
            // so its path can be kept.
            Glide.with(activity.mContext).asFile()
                .load(it.authInfo.businessLicense)
                .listener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide, and left_pic_path
                        // keeps its previous value.
                        return false
                    }

                    override fun onResourceReady(
                        resource: File?,
                        model: Any?,
                        target: Target<File>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Decodes the file for display and records its path. Returning true tells
                        // Glide the listener consumed the result.
                        activity.findViewById<ImageView>(R.id.iv_passphone)
                            .setImageBitmap(ImageUtils.getBitmap(resource))
                        activity.left_pic_path = resource?.path
                        return true
                    }
                }).submit(Int.MIN_VALUE, Int.MIN_VALUE)

            // When distributionLicense is null or empty, the right slot keeps its placeholder and
            // right_pic_path is not touched.
            if (!it.authInfo.distributionLicense.isNullOrEmpty()) {
                activity.findViewById<LinearLayout>(R.id.ll_foodphone).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.iv_foodphone).visibility = View.VISIBLE
                activity.findViewById<RelativeLayout>(R.id.rl_delete_right).visibility =
                    View.VISIBLE
                Glide.with(activity.mContext).asFile()
                    .load(it.authInfo.distributionLicense)
                    .listener(object : RequestListener<File> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<File>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: File?,
                            model: Any?,
                            target: Target<File>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            activity.findViewById<ImageView>(R.id.iv_foodphone)
                                .setImageBitmap(ImageUtils.getBitmap(resource))
                            activity.right_pic_path = resource?.path
                            return true
                        }
                    })
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
            }
        }
    }
}
