/*
 * Shows the VIP products as a paged list held in the inherited items list. The constructor gives
 * the base class vip_url and VIPBean as the answer type. onCreate sets the layout, builds the
 * adapter over items with a click listener, and registers three drawer groups, each with its own
 * all box. rows returns the product list of each parsed VIPBean. Tapping a row picks the detail
 * screen from that row's product attribute.
 */
package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_vip_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.VIPBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.R;

import java.util.List;

/**
 * VIP商品列表: the VIP products page by page; a row opens its detail screen (ProductClickListener).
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
		Adapter_product_vip_list adapter = new Adapter_product_vip_list(this, items);
		adapter.setOnItemClickListener(new ProductClickListener(this));
		initList(adapter);
		// Each group call returns the filter, so the category, brand and status groups chain in
		// one statement.
		filter.group("categoryIds", categoryViewGroup, cbxCategoryAll).group("brandIds", brandViewGroup, cbxBrandAll)
				.group("statuses", statusViewGroup, cbxStatusAll);
	}

	@Override
	List<VIPBean.ProductsBean> rows(Object bean) {
		// No header is filled here, unlike the brand list; only the rows are taken from the
		// answer.
		return ((VIPBean) bean).getProducts();
	}

	/**
	 * The list shows the VIP rows with their market price only; it has no plain product list to
	 * switch to.
	 */
	public boolean isShowingProductList() {
		return false;
	}

	static class ProductClickListener implements Adapter_product_vip_list.OnItemClickListener {
		final VIPProductListActivity activity;

		ProductClickListener(VIPProductListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(View view, int position) {
			Intent intent = new Intent();
			// The position indexes items directly, so the adapter must show items in the same
			// order.
			intent.putExtra("productId", this.activity.items.get(position).getId());
			// Only exactly "vipProduct" opens the VIP detail screen. The attribute must be
			// non-null, because equals is called on it.
			if (this.activity.items.get(position).getProductAttribute().equals("vipProduct")) {
				intent.setClass(this.activity, VIPProductDetailActivity.class);
			} else {
				intent.setClass(this.activity, ProductDetailActivity.class);
			}

			this.activity.startActivity(intent);
		}
	}
}
