package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_vip_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.VIPBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.R;

import java.util.List;

/**
 * VIP商品列表: the VIP products page by page; a row opens its detail screen (VIPProductListActivity$1).
 */
public class VIPProductListActivity extends BaseListActivity<VIPBean.ProductsBean> {
	TextView tv_order_date;
	TextView tv_search;
	TextView tv_no_selected_hint;
	TextView tv_reset;
	TextView tv_complete;
	ViewGroup statusViewGroup;
	ViewGroup categoryViewGroup;
	ViewGroup brandViewGroup;
	DrawerLayout main_drawer_layout;
	ScrollView main_right_drawer_layout;
	ImageView iv_mobileBannerImage;
	TextView tv_order_num;
	TextView tv_order_price;
	ImageView iv_price_arrows;
	ImageView iv_num_arrows;
	ImageView ivCartImg;
	CheckBox cbxCategoryAll;
	CheckBox cbxBrandAll;
	CheckBox cbxStatusAll;

	public VIPProductListActivity() {
		super(Urls.vip_url, VIPBean.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_product_list);
		Adapter_product_vip_list adapter = new Adapter_product_vip_list(this, map);
		adapter.setOnItemClickListener(new VIPProductListActivity$1(this));
		initList(adapter);
		filter.group("categoryIds", categoryViewGroup, cbxCategoryAll).group("brandIds", brandViewGroup, cbxBrandAll)
				.group("statuses", statusViewGroup, cbxStatusAll);
	}

	@Override
	List<VIPBean.ProductsBean> rows(Object bean) {
		return ((VIPBean) bean).getProducts();
	}

	/**
	 * The list shows the VIP rows with their market price only; it has no plain product list to
	 * switch to.
	 */
	public boolean isShowingProductList() {
		return false;
	}
}
