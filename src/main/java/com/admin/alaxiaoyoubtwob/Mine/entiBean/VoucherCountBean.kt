package com.admin.alaxiaoyoubtwob.Mine.entiBean

/**
 * The number of the user's vouchers that are still to be used, for the Mine tab and the home tab's dot.
 */
class VoucherCountBean {
    var unused: Int = 0
}
