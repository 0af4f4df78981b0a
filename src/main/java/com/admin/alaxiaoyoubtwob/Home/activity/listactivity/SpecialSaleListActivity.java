package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_special_sale_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.TimeBuysProductsBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.R;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 特卖商品列表: the products of the special sale "timeBuyId" (an int) page by page, under the sale's
 * picture and the time left until it starts or ends; a row opens its detail screen
 * (ProductClickListener).
 */
public class SpecialSaleListActivity extends BaseListActivity<TimeBuysProductsBean.MapBean> {
	ImageView ivCartImg;
	TextView tv_already_finish;
	LinearLayout ll_time;
	TextView tv_search;
	ImageView iv_mobileBannerImage;
	TextView tv_order_date;
	TextView tv_order_num;
	TextView tv_order_price;
	ImageView iv_price_arrows;
	ImageView iv_date_arrows;
	ImageView iv_num_arrows;
	TextView tv_status;
	TextView tv_day;
	TextView tv_hour;
	TextView tv_min;
	TextView tv_sec;

	private final Handler handler = new Handler();
	private final Runnable tick = this::showTime;
	/** The time of this device at which the count shown reaches zero. */
	private long deadline;

	public SpecialSaleListActivity() {
		super(Urls.timeBuys_products_url, TimeBuysProductsBean.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_sale_list);
		Adapter_special_sale_list adapter = new Adapter_special_sale_list(this, items);
		adapter.setOnItemClickListener(new ProductClickListener(this));
		initList(adapter);
	}

	@Override
	void putParams(HashMap<String, String> params) {
		params.put("timeBuyId", String.valueOf(getIntent().getIntExtra("timeBuyId", 0)));
	}

	@Override
	List<TimeBuysProductsBean.MapBean> rows(Object bean) {
		TimeBuysProductsBean sale = (TimeBuysProductsBean) bean;
		Glide.with(getApplicationContext()).load(sale.getImage()).into(iv_mobileBannerImage);
		boolean running = "1".equals(sale.getStatus());
		boolean over = !running && !"2".equals(sale.getStatus());
		ll_time.setVisibility(over ? View.GONE : View.VISIBLE);
		tv_already_finish.setVisibility(over ? View.VISIBLE : View.GONE);
		handler.removeCallbacks(tick);
		if (!over) {
			tv_status.setText(running ? "距结束" : "距开始");
			// Counted from the server's time, so a wrong clock on the device does not matter.
			deadline = System.currentTimeMillis() + (running ? sale.getEndDate() : sale.getStartDate()) - sale.getCurDate();
			showTime();
		}
		return sale.getMap();
	}

	private void showTime() {
		long left = Math.max(0, deadline - System.currentTimeMillis()) / 1000;
		tv_day.setText(String.valueOf(left / 86400));
		tv_hour.setText(String.format(Locale.CHINA, "%02d", left / 3600 % 24));
		tv_min.setText(String.format(Locale.CHINA, "%02d", left / 60 % 60));
		tv_sec.setText(String.format(Locale.CHINA, "%02d", left % 60));
		if (left > 0) {
			handler.postDelayed(tick, 1000);
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(tick);
		super.onDestroy();
	}

	/**
	 * The position indexes activity.items as MapBean entries. The product id comes from getProductId,
	 * and the normal detail page always opens.
	 */
	static class ProductClickListener implements Adapter_special_sale_list.OnItemClickListener {
		final SpecialSaleListActivity activity;

		ProductClickListener(SpecialSaleListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(View view, int position) {
			Intent intent = new Intent(this.activity, ProductDetailActivity.class);
			intent.putExtra("productId", this.activity.items.get(position).getProductId());
			this.activity.startActivity(intent);
		}
	}
}
