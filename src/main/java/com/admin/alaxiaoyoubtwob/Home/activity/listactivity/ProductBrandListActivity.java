/*
 * Shows one brand's products as a paged list held in the inherited items list. The constructor
 * gives the base class the brand URL and BrandBean as the answer type. onCreate sets the layout,
 * builds the adapter over items with a click listener, and registers the drawer's category boxes.
 * putParams adds the brandId extra to each request. rows takes each parsed answer, stores its
 * brand, fills in the header, and returns the products. Share uses the stored brand, so until an
 * answer with a brand arrives the tap goes to the base class handler.
 */
package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_brand_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.BrandBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.R;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

/**
 * 商品品牌列表页: the products of the brand "brandId" (a String) page by page, under the brand's logo
 * and name; a row opens its detail screen (ProductClickListener).
 */
public class ProductBrandListActivity extends BaseListActivity<BrandBean.ProductsBean> {
	ImageView ivCartImg;
	RelativeLayout rl_order_date;
	TextView tv_no_selected_hint;
	TextView tv_reset;
	TextView tv_complete;
	ViewGroup categoryViewGroup;
	DrawerLayout main_drawer_layout;
	ScrollView main_right_drawer_layout;
	TextView tv_search;
	ImageView iv_mobileLogo;
	TextView tv_name;
	TextView tv_order_date;
	TextView tv_order_num;
	TextView tv_order_price;
	ImageView iv_price_arrows;
	ImageView iv_date_arrows;
	ImageView iv_num_arrows;
	CheckBox cbxCategoryAll;

	/**
	 * The brand from the latest answer. It is null before any answer arrives, and also when the
	 * answer has no brand.
	 */
	private BrandBean.BrandBeans brand;

	public ProductBrandListActivity() {
		super(Urls.brand_url, BrandBean.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_brand_list);
		Adapter_product_brand_list adapter = new Adapter_product_brand_list(this, items);
		adapter.setOnItemClickListener(new ProductClickListener(this));
		initList(adapter);
		// Category boxes go under "categoryIds", with cbxCategoryAll as the box that covers them
		// all.
		filter.group("categoryIds", categoryViewGroup, cbxCategoryAll);
	}

	@Override
	void putParams(HashMap<String, String> params) {
		// getStringExtra gives null when brandId is missing or was put as a non-String, so the
		// caller must pass it as a String.
		params.put("brandId", getIntent().getStringExtra("brandId"));
	}

	@Override
	List<BrandBean.ProductsBean> rows(Object bean) {
		BrandBean brandBean = (BrandBean) bean;
		// This is replaced on every answer, even with null, so an answer without a brand turns
		// sharing off again while the old header text stays.
		brand = brandBean.getBrand();
		if (brandBean.getBrand() != null) {
			tv_name.setText(brandBean.getBrand().getName());
			Glide.with(getApplicationContext()).load(brandBean.getBrand().getMobileLogo()).into(iv_mobileLogo);
		}
		return brandBean.getProducts();
	}

	/** 分享 shares the brand's page. */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.tv_share && brand != null) {
			// The shared link is built from the domain, brand_url and the same brandId the list
			// requested.
			InitShare(brand.getName(), brand.getMobileLogo(), Urlutis.INSTANCE.getDOMAIN_URL() + Urls.brand_url + "?brandId=" + getIntent().getStringExtra("brandId"));
		} else {
			super.onClick(view);
		}
	}

	static class ProductClickListener implements Adapter_product_brand_list.OnItemClickListener {

		final ProductBrandListActivity activity;

		ProductClickListener(ProductBrandListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(View view, int position) {
			Intent intent = new Intent();
			// The position indexes activity.items directly, so the items must match the adapter's order.
			intent.putExtra("productId", activity.items.get(position).getId());
			// Each row needs a non-null product attribute. Only exactly "vipProduct" opens the VIP
			// screen; any other value opens the normal one.
			if (activity.items.get(position).getProductAttribute().equals("vipProduct")) {
				intent.setClass(activity, VIPProductDetailActivity.class);
			} else {
				intent.setClass(activity, ProductDetailActivity.class);
			}
			activity.startActivity(intent);
		}
	}
}
