/*
 * Gson wrapper that holds the activities under the activityList key.
 */
package com.admin.alaxiaoyoubtwob.ui.seckill.bean

import com.admin.alaxiaoyoubtwob.base.BaseBean
import com.google.gson.annotations.SerializedName

data class SecKillListBean(@SerializedName("activityList") var activityList: MutableList<SecKillBean>) : BaseBean()
