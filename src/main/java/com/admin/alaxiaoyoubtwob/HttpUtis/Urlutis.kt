package com.admin.alaxiaoyoubtwob.HttpUtis

import com.admin.alaxiaoyoubtwob.BuildConfig

/**
 * The server's address and paths. DOMAIN_URL comes from the system property "base_url" when one is
 * set (the tests and the start command point it at a local server), else from the build's
 * base_url; it ends with a slash, and callers append a *_URL path to it.
 */
object Urlutis {
    val DOMAIN_URL: String = System.getProperty("base_url") ?: BuildConfig.base_url

    object appKey {
        val bugly: String = BuildConfig.appkey
        val umeng: String = BuildConfig.appkey
        val tingyun: String = BuildConfig.appkey
    }

    val APPCONFIG_URL = "api/v1/app/config"
    val LOGIN_URL = "api/v1/login"
    val REFRESHTOKEN_URL = "api/v1/refreshToken"
    val ORDER_NUM_URL = "api/v1/my/orders/num"
    val VOUCHER_COUNT_URL = "api/v1/discounts/count"

    val HOME_ADVERTISE_URL = "api/v1/home/advertises"
    val HOME_GOODSTYPE_URL = "api/v1/home/categories"
    val HOME_ARTICLE_URL = "api/v1/articles"
    val HOME_SPECIALSALE_URL = "api/v1/home/timeBuys"
    val HOME_SECKILL_URL = "api/v1/home/secondsKill"
    val HOME_EXPLOSION_URL = "api/v1/home/hot"
    val HOME_NEWFIRST_URL = "api/v1/products/latest"
    val HOME_BRANDS_URL = "api/v1/home/brands"

    val MESSAGE_LIST_URL = "api/v1/messages"
    val MESSAGE_READ_URL = "api/v1/message/read"

    val PURCHAN_ERP_URL = "api/v1/cart/erp/list"
    val MY_QUANNUM_LIST_URL2 = "api/v1/discounts/order"

    val MONEY_LEFT_URL = "api/v1/account/balance"
    val MONEY_ACCISIT_URL = "api/v1/account/payAssist"
    val PRE_PAY_URL = "api/v1/pay/prePay"
    val FORMAL_PAY_URL = "api/v1/pay/alipay"
    val WEIXIN_PAY_URL = "api/v1/pay/weixin"
}
