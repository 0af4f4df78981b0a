/*
 * Carries an authentication status code and its retMsg text, which Gson maps from JSON keys.
 */
package com.admin.alaxiaoyoubtwob.ui.main.mine.bean

import com.admin.alaxiaoyoubtwob.base.BaseBean
import com.google.gson.annotations.SerializedName

data class UserAuthStatusBean(
    @SerializedName("status")
    var status: Int,
    @SerializedName("retMsg")
    var retMsg: String
) : BaseBean()
