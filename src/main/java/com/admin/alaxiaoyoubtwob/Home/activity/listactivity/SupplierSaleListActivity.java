/*
 * Shows one supplier's products as a paged list, with the supplier's name and reputation and one
 * of its coupons above the list. putParams adds the supplier id to the list request, and rows
 * takes the products from each page and fills the header. Separately, onCreate calls vouchers(),
 * whose callback picks a coupon and shows it with showVoucher. A tap on that coupon posts a take
 * request, and a successful answer reloads the coupons so the box reflects the change. The product
 * pages and both coupon requests all use the same supplierId extra.
 */
package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_supplier_sale_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.LingQuanBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.QuanBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.SupplierProductBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;

import java.util.HashMap;
import java.util.List;

/**
 * 供应商店铺: the products of the supplier "supplierId" page by page, under its name and reputation
 * and the coupon it offers; a row opens its detail screen (ProductClickListener), a tap on
 * the coupon takes it.
 */
public class SupplierSaleListActivity extends BaseListActivity<SupplierProductBean.ProductsBean> {
	TextView tv_search;
	TextView tv_supplier_name;
	TextView tv_supplier_reputation;
	ImageView iv_mobileBannerImage;
	TextView tv_order_date;
	TextView tv_order_num;
	TextView tv_order_price;
	ImageView iv_price_arrows;
	ImageView iv_date_arrows;
	ImageView iv_num_arrows;
	ImageView ivCartImg;
	RelativeLayout more_ll;
	TextView voucherPriceTv;
	TextView voucherUseTv;
	TextView limitTv;
	TextView voucherLimitTimeTv;
	TextView nameTv;
	LinearLayout voucherLl;

	/** The coupon shown: the first one not taken yet, else the first one. */
	private QuanBean.QuanItemBean voucher;

	public SupplierSaleListActivity() {
		super(Urls.supplier_url, SupplierProductBean.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_supplier_sale_list);
		Adapter_supplier_sale_list adapter = new Adapter_supplier_sale_list(this, items);
		adapter.setOnItemClickListener(new ProductClickListener(this));
		initList(adapter);
		// Coupon taps go to this activity's onClick, which never passes them on to super.onClick.
		voucherLl.setOnClickListener(this);
		// The coupon request runs once per creation, apart from the product pages, and it is
		// repeated only after a coupon is taken successfully.
		vouchers();
	}

	/** The home tab, the orders and the vouchers put an Integer; the cart its supplier bean's id. */
	private String supplierId() {
		// String.valueOf accepts either type, so an Integer 12 and a String "12" both give "12"; a
		// missing key gives the text "null".
		return String.valueOf(getIntent().getExtras().get("supplierId"));
	}

	@Override
	void putParams(HashMap<String, String> params) {
		params.put("supplierId", supplierId());
	}

	@Override
	List<SupplierProductBean.ProductsBean> rows(Object bean) {
		SupplierProductBean page = (SupplierProductBean) bean;
		if (page.getSupplier() != null) {
			tv_supplier_name.setText(page.getSupplier().getName());
			tv_supplier_reputation.setText("商家信誉：" + page.getSupplier().getReputation());
		}
		return page.getProducts();
	}

	private void vouchers() {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", supplierId());
		// Only the first 20 coupons are requested, so the choice in VouchersCallBack never looks
		// past them.
		params.put("page", "1");
		params.put("pageSize", "20");
		String url = Urlutis.INSTANCE.getDOMAIN_URL() + Urls.supplier_voucher_url + "/" + supplierId() + "/discounts";
		MyOkhtpUtil.getIstance().sendGet(this, getMToken(), params, url, QuanBean.class, new VouchersCallBack());
	}

	@Override
	public void onClick(View view) {
		// A request is posted only when a coupon is shown and has no discount items, that is, it
		// has not been taken yet. Taps on a taken coupon, or when no coupon is shown, do nothing.
		if (view == voucherLl && voucher != null && voucher.getDiscountItems().isEmpty()) {
			HashMap<String, String> params = new HashMap<>();
			params.put("id", voucher.getId());
			String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/discounts/" + voucher.getId() + "/discountitems";
			MyOkhtpUtil.getIstance().sendPost(this, getMToken(), params, url, LingQuanBean.class, new TakeCallBack());
		} else if (view != voucherLl) {
			super.onClick(view);
		}
	}

	private void showVoucher() {
		more_ll.setVisibility(voucher == null ? View.GONE : View.VISIBLE);
		if (voucher == null) {
			return;
		}
		// A coupon counts as taken once the server lists any discount item for it.
		boolean taken = !voucher.getDiscountItems().isEmpty();
		voucherPriceTv.setText("¥" + MyUtils.getIndex(voucher.getReliefPrice()));
		voucherUseTv.setText("满" + MyUtils.getIndex(voucher.getTotalPrice()) + "元可用");
		nameTv.setText(voucher.getName());
		// Any type other than "platform" reads the supplier's name, so such a coupon needs a
		// supplier.
		limitTv.setText("platform".equals(voucher.getType()) ? "平台优惠券全平台通用" : "限" + voucher.getSupplier().getName() + "使用");
		// A coupon taken shows when it can be used, one not taken yet when it can be taken.
		voucherLimitTimeTv.setText(taken
				? "有效期" + MyUtils.transForDate(voucher.getBeginDate()) + "至" + MyUtils.transForDate(voucher.getEndDate())
				: "领券时间" + MyUtils.transForDate(voucher.getReleaseBeginDate()) + "至" + MyUtils.transForDate(voucher.getReleaseEndDate()));
	}

	class VouchersCallBack implements CallBack {
		@Override
		public void onSuccess(Object bean, String message) {
			// The reset means an empty list leaves voucher null, and showVoucher then hides the
			// coupon box.
			voucher = null;
			for (QuanBean.QuanItemBean item : ((QuanBean) bean).getDiscountList()) {
				// This keeps the first coupon until an untaken one appears, then keeps that one.
				// Example: taken A, taken B, untaken C, untaken D gives A, stays A at B, switches
				// to C, and stays C at D.
				if (voucher == null || !voucher.getDiscountItems().isEmpty() && item.getDiscountItems().isEmpty()) {
					voucher = item;
				}
			}
			showVoucher();
		}

		@Override
		public void onFailed(String code, String message) {
			MyUtils.ShowToast(SupplierSaleListActivity.this, message);
		}

		@Override
		public void syntony() {
		}
	}

	class TakeCallBack implements CallBack {
		@Override
		public void onSuccess(Object bean, String message) {
			LingQuanBean answer = (LingQuanBean) bean;
			MyUtils.ShowToast(SupplierSaleListActivity.this, answer.getTitle() + answer.getDesc());
			// The reload picks again, so the box moves to the next untaken coupon. If every coupon
			// is now taken, it shows the first one with its validity dates.
			if ("success".equals(answer.getType())) {
				vouchers();
			}
		}

		@Override
		public void onFailed(String code, String message) {
			MyUtils.ShowToast(SupplierSaleListActivity.this, message);
		}

		@Override
		public void syntony() {
		}
	}

	/**
	 * Item-click handler for the supplier product list. It opens the detail screen that matches the
	 * clicked product's attribute.
	 */
	static class ProductClickListener implements Adapter_supplier_sale_list.OnItemClickListener {
		final SupplierSaleListActivity activity;

		ProductClickListener(SupplierSaleListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(View view, int position) {
			Intent intent = new Intent();
			// Only the exact value "vipProduct" opens VIPProductDetailActivity; any other attribute
			// opens ProductDetailActivity. The position is used directly as the index into items.
			if (this.activity.items.get(position).getProductAttribute().equals("vipProduct")) {
				intent.setClass(this.activity, VIPProductDetailActivity.class);
			} else {
				intent.setClass(this.activity, ProductDetailActivity.class);
			}

			intent.putExtra("productId", this.activity.items.get(position).getId());
			this.activity.startActivity(intent);
		}
	}
}
