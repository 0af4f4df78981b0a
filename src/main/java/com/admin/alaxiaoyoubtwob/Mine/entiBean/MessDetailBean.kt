/*
 * Holds one message or notice detail. The fields are the text, the full text, an order id and
 * order number, and a type.
 */
package com.admin.alaxiaoyoubtwob.Mine.entiBean

/**
 * Description:消息/公告详情实体
 */

class MessDetailBean {

    var messages: MessdetailBean? = null

    inner class MessdetailBean {
        var id: String? = null
        var message: String? = null
        var orderId: String? = null
        var orderSn: String? = null
        var type: String? = null
        var fullMessage: String? = null
    }
}
