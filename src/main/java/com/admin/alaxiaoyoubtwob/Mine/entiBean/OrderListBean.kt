package com.admin.alaxiaoyoubtwob.Mine.entiBean

/**
 * One page of the order list.
 */
class OrderListBean {
    var orderList: List<Order>? = null
}
