/*
 * Groups three nullable nested records: member details, order counts by status and an unread
 * message count. Every value is a nullable String, so callers must null-check it and parse it
 * before doing arithmetic.
 */
package com.admin.alaxiaoyoubtwob.Mine.entiBean

class OrderNumBean {
    var memberInfo: MemberInfoBean? = null
    var orderCount: OrderCountBean? = null
    var unreadMap: UnreadMapfoBean? = null

    //会员信息
    inner class MemberInfoBean {
        var partnerPhone: String? = null
        var phone: String? = null
        var partnerName: String? = null
        var status: String? = null
        var retMsg: String? = null
        var name: String? = null
    }

    //订单数
    inner class OrderCountBean {
        var checkNum: String? = null
        var payNum: String? = null
        var receiveNum: String? = null
        var sendNum: String? = null
    }

    //未读消息数
    inner class UnreadMapfoBean {
        var unreadCount: String? = null
    }
}
