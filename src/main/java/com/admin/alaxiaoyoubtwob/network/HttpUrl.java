/*
 * Holds the server endpoint URLs as public static strings, each made by appending a relative
 * api/v1 path to one base domain.
 */
package com.admin.alaxiaoyoubtwob.network;

import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;

public class HttpUrl {
    /**
     * The domain is read from Urlutis once, when this class is initialised, and the URLs below are
     * built from the value read at that moment.
     */
    private static String API_BASE = Urlutis.INSTANCE.getDOMAIN_URL();

    /** 验证购物车是否有非秒杀商品 */
    public static String CART_IS_NO_ORDER_PRODUCT = API_BASE + "api/v1/cart/isNoOrderProduct";

    /** 秒杀列表 */
    public static String SEC_KILL_LIST = API_BASE + "api/v1/secondsKill/list";

    /** 秒杀商品列表 */
    public static String SEC_KILL_PRODUCTS = API_BASE + "api/v1/secondsKill/products";

    /** 用户认证状态 */
    public static String USER_AUTH = API_BASE + "api/v1/user/auth";
    /** 认证信息 */
    public static String USER_AUTH_INFO = API_BASE + "api/v1/my/auth/info";

    /* 获取各种状态订单数量 */
    public static String ORDER_NUM = API_BASE + "api/v1/my/orders/num";

    /** 我的活动 */
    public static String PURCHASING_LIST = API_BASE + "api/v1/purchasing/list";
    /** 订货会商品 */
    public static String ORDER_MEETING = API_BASE + "api/v1/purchasing/products";
    /** 订货会商品数量 */
    public static String ORDER_MEETING_GOODS_NUM = API_BASE + "api/v1/purchasing/cart/edit";
    /** 扫码进货 */
    public static String SCAN_QR_CODE = API_BASE + "api/v1/purchasing/scan";
}
