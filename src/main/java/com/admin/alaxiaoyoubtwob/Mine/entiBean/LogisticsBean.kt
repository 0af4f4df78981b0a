package com.admin.alaxiaoyoubtwob.Mine.entiBean

/**
 * Shipping of an order (api/v1/order/logistical): the express company and its tracking number.
 */
class LogisticsBean {
    var deliveryCorp: String? = null
    var trackingNo: String? = null
}
