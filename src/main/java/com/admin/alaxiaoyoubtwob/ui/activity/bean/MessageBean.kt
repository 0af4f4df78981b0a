/*
 * Gson model for a payload whose "message" object holds a type string and a content string.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.bean

import com.admin.alaxiaoyoubtwob.base.BaseBean
import com.google.gson.annotations.SerializedName

data class MessageBean(@SerializedName("message") var message: Message) : BaseBean() {
    data class Message(
            @SerializedName("type") var type: String,
            @SerializedName("content") var content: String): BaseBean()
}
