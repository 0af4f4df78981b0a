/*
 * Serializable carrier of the nullable string parameters of a WeChat Pay request, from app id and
 * prepay id to signature.
 */
package com.admin.alaxiaoyoubtwob.NormalBean

import java.io.Serializable

class WeixinPayBean:Serializable {

    var appid: String? = null
    var timestamp: String? = null
    var sign: String? = null
    var noncestr: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var packageValue: String? = null
}
