/*
 * Gson-mapped flash-sale activity with its id, name and status code, plus its start, end and
 * current times as longs. The goods adapter compares the status code with 0.
 */
package com.admin.alaxiaoyoubtwob.ui.seckill.bean

import com.admin.alaxiaoyoubtwob.base.BaseBean
import com.google.gson.annotations.SerializedName

data class SecKillBean(@SerializedName("id") var id: Int,
                       @SerializedName("name") var name: String,
                       @SerializedName("status") var status: Int,
                       @SerializedName("startDate") var startDate: Long,
                       @SerializedName("endDate") var endDate: Long,
                       @SerializedName("curDate") var curDate: Long) : BaseBean()
