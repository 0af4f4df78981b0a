/*
 * Loads the timed sales once in onCreate and, on success, lists them in a ListView, showing an
 * empty hint when there are none. A tapped row opens SpecialSaleListActivity with that sale's id.
 * The answer is kept in dataBean so the click listener can map a row position back to its sale. A
 * failed load only shows a toast.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SpecialSaleListActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_special_sale;
import com.admin.alaxiaoyoubtwob.Home.entiBean.TimeBuysBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 特卖: the special sales that run or are about to start; a sale opens its products
 * (SaleClickListener).
 */
public class SpecialSaleActivity extends BaseActivity implements CallBack {
	/**
	 * Set only in onSuccess; the list has no adapter before then, so no row can be tapped while
	 * this is still null.
	 */
	TimeBuysBean dataBean;
	private ListView lv_special_sale;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_sale);
		lv_special_sale = findViewById(R.id.lv_special_sale);
		lv_special_sale.setOnItemClickListener(new SaleClickListener(this));
		// No query parameters are sent; the answer comes back to onSuccess or onFailed on this
		// activity.
		MyOkhtpUtil.getIstance().sendGet(this, getMToken(), null, Urlutis.INSTANCE.getDOMAIN_URL() + Urls.timeBuys_url, TimeBuysBean.class, this);
	}

	@Override
	public void onSuccess(Object bean, String message) {
		dataBean = (TimeBuysBean) bean;
		lv_special_sale.setAdapter(new Adapter_special_sale(this, dataBean.getTimeBuys()));
		findViewById(R.id.tv_no_selected_hint).setVisibility(dataBean.getTimeBuys().isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onFailed(String code, String message) {
		MyUtils.ShowToast(this, message);
	}

	@Override
	public void syntony() {
	}

	@NBSInstrumented
	static class SaleClickListener implements AdapterView.OnItemClickListener {
		final SpecialSaleActivity activity;

		SaleClickListener(SpecialSaleActivity specialSaleActivity) {
			this.activity = specialSaleActivity;
		}

		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Opens the trace for this click; the matching exit call comes after the detail screen
			// is started.
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Intent intent = new Intent(this.activity, SpecialSaleListActivity.class);
			// The row position indexes getTimeBuys() directly, because the adapter was built from
			// that same list.
			intent.putExtra("timeBuyId", this.activity.dataBean.getTimeBuys().get(position).getId());
			this.activity.startActivity(intent);
			NBSEventTraceEngine.onItemClickExit();
		}
	}
}
