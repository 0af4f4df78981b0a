package com.admin.alaxiaoyoubtwob.Mine.entiBean

/**
 * Answer of the Alipay order call: params is the signed order string handed to the Alipay SDK.
 */
class PayformalBean {
    var params: Any? = null
}
