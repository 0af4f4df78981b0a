/*
 * Finds the product brand list screen's views under a root view, stores them in the activity's
 * fields, and routes their events back to the activity. The constructor runs once per inflated
 * layout on the UI thread. Each required lookup throws, naming the field or method, if the id is
 * missing or the view has the wrong type. Clicks from nine views all go to the activity's single
 * onClick, and the "all categories" check box goes to onCheckedChanged. unbind undoes all of this
 * and may be called only once.
 */
package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * <p>Description: 商品品牌列表页</p>
 */
public class ProductBrandListActivity_ViewBinding<T extends ProductBrandListActivity> implements Unbinder {
	/**
	 * The activity whose fields are filled; unbind sets this to null, which marks the binding as
	 * cleared.
	 */
	protected T target;

	/**
	 * These are kept only so unbind can detach the listeners set on them. Where the activity also
	 * has a field for the view, both point to the same view.
	 */
	private View cartClick;
	private View orderDateClick;
	private View resetClick;
	private View completeClick;
	private View searchClick;
	private View categoryAllCheck;
	private View clickView;
	private View shareClick;
	private View orderNumClick;
	private View orderPriceClick;

	/**
	 * Binds views in order under source. A missing or mis-typed view aborts the constructor at
	 * that lookup, so fields bound later stay unset.
	 */
	@UiThread
	public ProductBrandListActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// Reused for each view that is both a field and a click target, so one lookup serves both
		// the cast and the listener.
		View view;
		view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCartImg' and method 'onClick'");
		target.ivCartImg = Utils.castView(view, R.id.iv_cart, "field 'ivCartImg'", ImageView.class);
		cartClick = view;
		// Every click listener forwards the clicked view to the same target.onClick, so that
		// method must tell the views apart by id. The debouncing base class drops a repeat click
		// that arrives before the first is handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.rl_order_date, "field 'rl_order_date' and method 'onClick'");
		target.rl_order_date = Utils.castView(view, R.id.rl_order_date, "field 'rl_order_date'", RelativeLayout.class);
		orderDateClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		// Display-only views are just stored, with no listener attached.
		target.tv_no_selected_hint = Utils.findRequiredViewAsType(source, R.id.tv_no_selected_hint, "field 'tv_no_selected_hint'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
		target.tv_reset = Utils.castView(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);
		resetClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onClick'");
		target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
		completeClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});


		target.categoryViewGroup = Utils.findRequiredViewAsType(source, R.id.categoryViewGroup, "field 'categoryViewGroup'", ViewGroup.class);
		target.main_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
		target.main_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", ScrollView.class);

		view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
		target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
		searchClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		target.iv_mobileLogo = Utils.findRequiredViewAsType(source, R.id.iv_mobileLogo, "field 'iv_mobileLogo'", ImageView.class);
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);

		// The list field is bound from the id lv_special_sale, not from an id matching the field
		// name.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_special_sale, "field 'recyclerView'", RecyclerView.class);
		target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
		target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
		target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
		target.iv_price_arrows = Utils.findRequiredViewAsType(source, R.id.iv_price_arrows, "field 'iv_price_arrows'", ImageView.class);
		target.iv_date_arrows = Utils.findRequiredViewAsType(source, R.id.iv_date_arrows, "field 'iv_date_arrows'", ImageView.class);
		target.iv_num_arrows = Utils.findRequiredViewAsType(source, R.id.iv_num_arrows, "field 'iv_num_arrows'", ImageView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);

		// 全部分类的点击事件
		view = Utils.findRequiredView(source, R.id.cbxCategoryAll, "field 'cbxCategoryAll' and method 'onCheckedChanged'");
		// The check box listener passes on both the button and its new checked state. It is not
		// debounced, so every change reaches target, including changes made with setChecked in
		// code.
		target.cbxCategoryAll = Utils.castView(view, R.id.cbxCategoryAll, "field 'cbxCategoryAll'", CheckBox.class);
		categoryAllCheck=view;
		((CompoundButton) view).setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton p0, boolean p1) {
						target.onCheckedChanged(p0, p1);
					}
		});


		// These four views get listeners but no activity field, so this binding holds the only
		// reference needed to detach them.
		clickView=  Utils.findRequiredView(source, R.id.click, "method 'onClick'");
		clickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		shareClick=  Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
		shareClick.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});


		orderNumClick=  Utils.findRequiredView(source, R.id.rl_order_num, "method 'onClick'");
		orderNumClick.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		orderPriceClick=  Utils.findRequiredView(source, R.id.rl_order_price, "method 'onClick'");
		orderPriceClick.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

	}

	@Override
	@CallSuper public void unbind() {
		// Copying to a local and checking for null makes a second unbind throw instead of running
		// on cleared state.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the fields lets the views be released even while the activity object lives on.
		target.ivCartImg = null;
		target.rl_order_date = null;
		target.tv_no_selected_hint = null;
		target.tv_reset = null;
		target.tv_complete = null;
		target.categoryViewGroup = null;
		target.main_drawer_layout = null;
		target.main_right_drawer_layout = null;
		target.tv_search = null;
		target.iv_mobileLogo = null;
		target.tv_name = null;
		target.recyclerView = null;
		target.tv_order_date = null;
		target.tv_order_num = null;
		target.tv_order_price = null;
		target.iv_price_arrows = null;
		target.iv_date_arrows = null;
		target.iv_num_arrows = null;
		target.refreshLayout = null;
		target.cbxCategoryAll = null;


		// Removing each listener breaks the path from the view back to target through the
		// anonymous listener classes.
		cartClick.setOnClickListener(null);
		cartClick = null;

		orderDateClick.setOnClickListener(null);
		orderDateClick = null;

		resetClick.setOnClickListener(null);
		resetClick = null;

		completeClick.setOnClickListener(null);
		completeClick = null;

		searchClick.setOnClickListener(null);
		searchClick = null;

		((CompoundButton) categoryAllCheck).setOnCheckedChangeListener(null);
		categoryAllCheck = null;

		clickView.setOnClickListener(null);
		clickView = null;


		shareClick.setOnClickListener(null);
		shareClick = null;

		orderNumClick.setOnClickListener(null);
		orderNumClick = null;

		orderPriceClick.setOnClickListener(null);
		orderPriceClick = null;

		// This is set last, so the null check above catches any later call.
		this.target = null;
	}
}
