package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_vip_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.VIPBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.R;

import java.util.List;

/**
 * ERP商品列表: the ERP products page by page; a row opens the detail screen with erptag
 * (ProductClickListener).
 */
public class ERPProductListActivity extends BaseListActivity<VIPBean.ProductsBean> {
	TextView tv_order_date;
	TextView tv_search;
	TextView tv_no_selected_hint;
	TextView tv_reset;
	TextView tv_complete;
	ViewGroup categoryViewGroup;
	ViewGroup brandViewGroup;
	ViewGroup statusViewGroup;
	DrawerLayout main_drawer_layout;
	ScrollView main_right_drawer_layout;
	ImageView iv_mobileBannerImage;
	TextView tv_order_num;
	TextView tv_order_price;
	ImageView iv_price_arrows;
	ImageView iv_num_arrows;
	TextView tv_apply_status;
	ImageView ivCartImg;

	public ERPProductListActivity() {
		super(Urls.erp_url, VIPBean.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erp_product_list);
		Adapter_product_vip_list adapter = new Adapter_product_vip_list(this, items);
		adapter.setOnItemClickListener(new ProductClickListener(this));
		initList(adapter);
		filter.group("categoryIds", categoryViewGroup, null).group("brandIds", brandViewGroup, null).group("statuses", statusViewGroup, null);
	}

	/** The drawer has no 全部 boxes: 申请状态 (btn_add, around tv_apply_status) checks or clears the status group. */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_add) {
			filter.checkAll(statusViewGroup, !filter.allChecked(statusViewGroup));
		} else {
			super.onClick(view);
		}
	}

	@Override
	List<VIPBean.ProductsBean> rows(Object bean) {
		return ((VIPBean) bean).getProducts();
	}

	/**
	 * Opens the detail screen for a tapped ERP product. The position indexes activity.items directly, so
	 * the adapter and the items must stay in the same order.
	 */
	static class ProductClickListener implements Adapter_product_vip_list.OnItemClickListener {

		final ERPProductListActivity activity;

		ProductClickListener(ERPProductListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(View view, int position) {
			Intent intent = new Intent();
			intent.putExtra("productId", activity.items.get(position).getId());
			// The flag is passed as the string "1", not a boolean.
			intent.putExtra("erptag", "1");//erp
			intent.setClass(activity, ProductDetailActivity.class);
			activity.startActivity(intent);
		}
	}
}
