/*
 * Holds the relative endpoint paths the app requests, each a public static final string grouped by
 * area: product listing and search, checkout and orders, cart, and bank accounts. Every path
 * begins with api/v1 and carries no host and no leading slash.
 */
package com.admin.alaxiaoyoubtwob.HttpUtis;

public class Urls {

	public static final String vip_url = "api/v1/products/vip";
	public static final String count_list = "api/v1/discounts/discountitems";
	public static final String count_center = "api/v1/discounts";
	public static final String timeBuys_url = "api/v1/timeBuys";
	public static final String timeBuys_products_url = "api/v1/timeBuy/products";
	public static final String supplier_url = "api/v1/products/supplier";
	/**
	 * Putting static before public changes nothing, so these constants are the same kind as the
	 * public static final ones around them.
	 */
	static public final String normal_url = "api/v1/products/normal";//普通商品分页查询；
	static public final String brand_url = "api/v1/products/brand";//品牌馆分页查询;
	static public final String supplier_voucher_url = "api/v1/suppliers";//供应商领取优惠券列表;
	public static final String category_url = "api/v1/products/category";	//分类分页数据
	public static final String categories_url = "api/v1/categories";	//分页分级数据
	public static final String categories_children_url = "api/v1/categories/children";	//子级分页分级数据
	public static final String product_url = "api/v1/product";//单个商品详情
	public static final String product_search_erp = "api/v1/products/search/erp";

	/**
	 * These five search paths share api/v1/products/search and differ only in the last segment,
	 * which picks the product group searched.
	 */
	public static final String product_search_normal = "api/v1/products/search/normal";//普通商品
	public static final String product_search_vip = "api/v1/products/search/vip";//vip商品
	public static final String product_search_brand = "api/v1/products/search/brand";//品牌馆
	public static final String product_search_category = "api/v1/products/search/category";//分类查询
	public static final String product_search_supplier = "api/v1/products/search/supplier";//供应商查询

	/**
	 * The segment order here is supplier/search, not products/search/supplier as in
	 * product_search_supplier, so the two constants name different endpoints.
	 */
	public static final String result_supplier_url = "api/v1/supplier/search";//供应商列表查询
	public static final String product_search_record = "api/v1/search/records";//查询搜索历史
	public static final String clear_product_search_record = "api/v1/clear/records";//清空搜索记录
	/**
	 * Holds the same string as product_search_brand, so looking up brand search history and
	 * running a brand search call the same path.
	 */
	public static final String product_search_brand_record = "api/v1/products/search/brand";//查询品牌馆搜索历史


	static public final String areas_url = "api/v1/apply/areas";
	/**
	 * checkout_url and create_url share the api/v1/order prefix with the order actions further
	 * down.
	 */
	static public final String checkout_url = "api/v1/order/checkout";//获取订单默认地址
	static public final String   create_url= "api/v1/order/create";
	static public final String data_url = "api/v1/address/list/data";
	static public final String erp_url = "api/v1/products/erpProductsList";
	public static final String apply_url  = "api/v1/vip/apply";
	public static final String new_goods_get  = "api/v1/products/latest";		 //新品
	static public final String seckill_url = "api/v1/secondsKill/rushAndbuy/add";		 //秒杀

	/*-=-------------------订单----------------------------*/
	public static final String order_list_url ="api/v1/orders";		 
	/**
	 * Single-order actions use the singular api/v1/order prefix, while order_list_url above uses
	 * the plural orders.
	 */
	public static final String order_list_detail ="api/v1/order/info";		 
	public static final String order_logistical ="api/v1/order/logistical";		 
	public static final String order_cancel ="api/v1/order/cancel";		 
	public static final String order_confirm_goods ="api/v1/order/confirmGoods";
	public static final String order_delay_confirm ="api/v1/order/delayConfirmGoods";
	 
	
	 //***********************************购物车********************************************//
	    	
	        public static final String add_url      = "api/v1/cart/add";//加入购物车
	        /**
	         * The cart paths share the api/v1/cart prefix with add_url and differ only in the
	         * action segment.
	         */
	        public static final String list_url     = "api/v1/cart/list";//查询购物车
	        public static final String edit_url     = "api/v1/cart/edit";//修改数量
	        public static final String delete_url   = "api/v1/cart/delete";//删除


	//***************Bank数据接口URL*********************************//
	public static final String bank_areas = "api/v1/areas/bank";//Bank的省,市,区县;


	/**
	 * The bank account paths share api/v1/account, while bank_areas above sits under api/v1/areas
	 * instead.
	 */
	public static final String bank_first_bind = "api/v1/account/firstAddCardCheck";//验证是否首次绑定;
	public static final String bank_list = "api/v1/account/myBankCardList";//获取我的绑定银行卡列表;
	public static final String bank_info_save = "api/v1/account/saveUserBank";//1,2阶段绑定银行卡信息;
	public static final String bank_name_list = "api/v1/account/searchBank";//获取银行名列表;
	public static final String bank_open_name = "api/v1/account/searchOpenBank";//根据银行名查询其下的开户银行;
	public static final String bank_verify = "api/v1/account/verifyBankCardByJZB";//提交银行卡信息3阶段银行卡真实姓名验证;
	/**
	 * Holds the same path as bank_verify, so third-stage name verification and add or edit
	 * verification go to one endpoint.
	 */
	public static final String bank_bind_verify = "api/v1/account/verifyBankCardByJZB";//添加修改验证银行卡信息;


}
