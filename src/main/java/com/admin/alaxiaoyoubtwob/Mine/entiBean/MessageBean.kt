/*
 * Holds a list of messages. Each item carries a status, a type and type id, the short and full
 * text, and a reason.
 */
package com.admin.alaxiaoyoubtwob.Mine.entiBean

import java.io.Serializable

/**
 * Description:消息实体
 */

class MessageBean : Serializable{
    var messages: List<MessItemBean>? = null

    /**
     * Unlike the enclosing class, this item type does not declare Serializable.
     */
    inner class MessItemBean{
        var id: String? = null
        var createDate: String? = null
        var modifyDate: String? = null
        var status: String? = null
        var type: String? = null
        var typeId: String? = null
        var fullMessage: String? = null
        var message: String? = null
        var reason: String? = null
    }
}
