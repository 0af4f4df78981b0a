package com.admin.alaxiaoyoubtwob.Mine.entiBean

/**
 * Answer of the order actions (cancel, confirm or delay receipt); the callers only wait for it.
 */
class OrderDeal {
    var message: String? = null
}
