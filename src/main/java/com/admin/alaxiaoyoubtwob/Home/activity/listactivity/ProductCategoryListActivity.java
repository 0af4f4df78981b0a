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
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_category_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.CategoryBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.R;

import java.util.HashMap;
import java.util.List;

/**
 * 商品分类列表页: the products of the category "categoryId" page by page; a row opens its detail
 * screen (ProductClickListener).
 */
public class ProductCategoryListActivity extends BaseListActivity<CategoryBean.ProductsBean> {
	ImageView ivCartImg;
	TextView tv_no_selected_hint;
	TextView tv_search;
	ViewGroup brandViewGroup;
	ScrollView main_right_drawer_layout;
	DrawerLayout main_drawer_layout;
	TextView tv_order_date;
	TextView tv_order_num;
	TextView tv_order_price;
	ImageView iv_price_arrows;
	ImageView iv_date_arrows;
	ImageView iv_num_arrows;
	CheckBox cbxCategoryAll;

	public ProductCategoryListActivity() {
		super(Urls.category_url, CategoryBean.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_category_list);
		Adapter_product_category_list adapter = new Adapter_product_category_list(this, items);
		adapter.setOnItemClickListener(new ProductClickListener(this));
		initList(adapter);
		// The binding puts the drawer's group (categoryViewGroup) in brandViewGroup: it offers the brands.
		filter.group("brandIds", brandViewGroup, cbxCategoryAll);
	}

	/** The home tab's category pages put the id as a long, the sort tab as its categories' id. */
	@Override
	void putParams(HashMap<String, String> params) {
		params.put("categoryId", String.valueOf(getIntent().getExtras().get("categoryId")));
	}

	@Override
	List<CategoryBean.ProductsBean> rows(Object bean) {
		return ((CategoryBean) bean).getProducts();
	}

	/**
	 * Opens the detail page for the tapped product. The position must index activity.items, the same
	 * list the adapter shows, or get() throws.
	 */
	static class ProductClickListener implements Adapter_product_category_list.OnItemClickListener {
		final ProductCategoryListActivity activity;

		ProductClickListener(ProductCategoryListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(View view, int position) {
			Intent it = new Intent();
			it.putExtra("productId", this.activity.items.get(position).getId());
			// The match is exact and case-sensitive. Only "vipProduct" opens the VIP page, and any other
			// value opens the normal page. The attribute must be non-null.
			if (this.activity.items.get(position).getProductAttribute().equals("vipProduct")) {
				it.setClass(this.activity, VIPProductDetailActivity.class);
			} else {
				it.setClass(this.activity, ProductDetailActivity.class);
			}

			this.activity.startActivity(it);
		}
	}
}
