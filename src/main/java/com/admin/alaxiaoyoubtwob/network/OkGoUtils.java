/*
 * Static helpers that each send one GET request through OkGo to a URL from HttpUrl and hand the
 * result to a RespCallBack. Every request is tagged with the caller's object, so calling cancel
 * with the same tag drops all of them together. Arguments become query parameters, and
 * RespCallBack.onStart adds the shared headers, timestamp and areaId. The body is parsed into the
 * ApiResp type that the callback subclass declares, which must match the type argument written in
 * each method.
 */
package com.admin.alaxiaoyoubtwob.network;

import com.admin.alaxiaoyoubtwob.bean.IsNoOrderProduct;
import com.admin.alaxiaoyoubtwob.ui.activity.bean.MessageBean;
import com.admin.alaxiaoyoubtwob.ui.activity.bean.OrderMeetingBean;
import com.admin.alaxiaoyoubtwob.ui.activity.bean.ProductDetailBean;
import com.admin.alaxiaoyoubtwob.ui.activity.bean.PurchasingListBean;
import com.admin.alaxiaoyoubtwob.ui.main.mine.bean.OrderNumBean;
import com.admin.alaxiaoyoubtwob.ui.main.mine.bean.UserAuthInfoBean;
import com.admin.alaxiaoyoubtwob.ui.main.mine.bean.UserAuthStatusBean;
import com.admin.alaxiaoyoubtwob.ui.seckill.bean.SecKillListBean;
import com.admin.alaxiaoyoubtwob.ui.seckill.bean.SecKillProductsBean;
import com.lzy.okgo.OkGo;

public class OkGoUtils {

    /**
     * Cancels all OkGo requests registered under this tag, so a screen that passes itself as the
     * tag for several calls can stop them at once.
     */
    public static void cancel(Object tag){
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * 验证购物车是否有非秒杀商品
     * @param tag
     */
    public static void isNoOrderProduct(Object tag, RespCallBack<ApiResp<IsNoOrderProduct>> callBack){
        // The callback's declared type argument decides the parse target, so it must be exactly
        // ApiResp<IsNoOrderProduct> here.
        OkGo.<ApiResp<IsNoOrderProduct>>get(HttpUrl.CART_IS_NO_ORDER_PRODUCT)
                .tag(tag)
                .execute(callBack);
    }

    /**
     * 请求秒杀列表
     * @param tag
     * @param callback
     */
    public static void getSecKillList(Object tag, RespCallBack<ApiResp<SecKillListBean>> callback){
        OkGo.<ApiResp<SecKillListBean>>get(HttpUrl.SEC_KILL_LIST)
                .tag(tag)
                .execute(callback);
    }
    /**
     * 单个秒杀列表
     * @param tag
     * @param callback
     */
    public static void getSecKillProducts(Object tag, long startTimestamp, int pageNumber,
                                          RespCallBack<ApiResp<SecKillProductsBean>> callback){
        // pageSize is fixed at 20, so pageNumber selects successive blocks of 20 products for the
        // list entry given by startTimestamp.
        OkGo.<ApiResp<SecKillProductsBean>>get(HttpUrl.SEC_KILL_PRODUCTS)
                .tag(tag)
                .params("startTimestamp", startTimestamp)
                .params("pageNumber", pageNumber)
                .params("pageSize", 20)
                .execute(callback);
    }

    /**
     * 获取用户认证状态
     */
    public static void getUserAuthStatus(Object tag, RespCallBack<ApiResp<UserAuthStatusBean>> callback){
        OkGo.<ApiResp<UserAuthStatusBean>>get(HttpUrl.USER_AUTH)
                .tag(tag)
                .execute(callback);
    }
    /**
     * 获取用户认证状信息
     */
    public static void getUserAuthInfo(Object tag, RespCallBack<ApiResp<UserAuthInfoBean>> callback){
        OkGo.<ApiResp<UserAuthInfoBean>>get(HttpUrl.USER_AUTH_INFO)
                .tag(tag)
                .execute(callback);
    }

    /**
     * Fetches order counts per status, with no arguments beyond the common parameters added in
     * RespCallBack.onStart.
     */
    public static void getOederNum(Object tag, RespCallBack<ApiResp<OrderNumBean>> callback){
        OkGo.<ApiResp<OrderNumBean>>get(HttpUrl.ORDER_NUM)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 我的活动
     */
    public static void getPurchasingList(Object tag, RespCallBack<ApiResp<PurchasingListBean>> callback){
        OkGo.<ApiResp<PurchasingListBean>>get(HttpUrl.PURCHASING_LIST)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 订货会及其商品
     */
    public static void getOrderMeeting(Object tag, int purchasingId, RespCallBack<ApiResp<OrderMeetingBean>> callback){
        // purchasingId chooses which order meeting is fetched together with its products.
        OkGo.<ApiResp<OrderMeetingBean>>get(HttpUrl.ORDER_MEETING)
                .tag(tag)
                .params("purchasingId", purchasingId)
                .execute(callback);
    }

    /**
     * 修改订货会商品数量, 返回修改后的商品
     */
    public static void modifyOrderMeetingGoodsNum(Object tag, int purchasingId, int productId, int quantity,
                                                  RespCallBack<ApiResp<ProductDetailBean>> callback){
        // The new quantity goes out as a query parameter of this GET, and the reply is parsed as
        // the updated product.
        OkGo.<ApiResp<ProductDetailBean>>get(HttpUrl.ORDER_MEETING_GOODS_NUM)
                .tag(tag)
                .params("purchasingId", purchasingId)
                .params("productId", productId)
                .params("quantity", quantity)
                .execute(callback);
    }

    /**
     * 扫码进货: 服务器说明二维码指向什么
     */
    public static void scanQRCode(Object tag, String code, RespCallBack<ApiResp<MessageBean>> callback){
        // The scanned text is passed unaltered as the code parameter, and MessageBean carries the
        // server's reply.
        OkGo.<ApiResp<MessageBean>>get(HttpUrl.SCAN_QR_CODE)
                .tag(tag)
                .params("code", code)
                .execute(callback);
    }
}
