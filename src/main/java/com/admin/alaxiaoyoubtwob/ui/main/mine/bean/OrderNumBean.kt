/*
 * Gson decodes one response into three nested objects holding unread counts, member details and
 * per-stage order counts, all parsed in a single call because they are fields of OrderNumBean.
 */
package com.admin.alaxiaoyoubtwob.ui.main.mine.bean

import com.admin.alaxiaoyoubtwob.base.BaseBean
import com.google.gson.annotations.SerializedName

data class OrderNumBean(
    @SerializedName("unreadMap")
    var unreadMap: UnreadMap,
    @SerializedName("memberInfo")
    var memberInfo: MemberInfo,
    @SerializedName("orderCount")
    var orderCount: OrderCount
) : BaseBean() {
    /**
     * Per-stage order counts read from the orderCount object, one Int for each JSON key named
     * below.
     */
    data class OrderCount(
        @SerializedName("checkNum")
        var checkNum: Int,
        @SerializedName("payNum")
        var payNum: Int,
        @SerializedName("sendNum")
        var sendNum: Int,
        @SerializedName("receiveNum")
        var receiveNum: Int
    ) : BaseBean()

    data class UnreadMap(
        @SerializedName("success")
        var success: Int,
        @SerializedName("unreadCount")
        var unreadCount: Int
    ) : BaseBean()


    /**
     * Member and partner names and phones from the memberInfo object, with a status code and
     * retMsg text.
     */
    data class MemberInfo(
        @SerializedName("phone")
        var phone: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("partnerName")
        var partnerName: String,
        @SerializedName("partnerPhone")
        var partnerPhone: String,
        @SerializedName("status")
        var status: Int,
        @SerializedName("retMsg")
        var retMsg: String
    ) : BaseBean()
}
