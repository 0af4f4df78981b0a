/*
 * Finds the list screen's views in source, assigns nineteen of them to fields of an
 * ERPProductListActivity, and routes taps on eight views to the activity's onClick through
 * debounced listeners. The constructor performs every lookup and attachment. unbind must follow
 * exactly once: it clears the fields, detaches the listeners and drops the target. The four
 * click-only views (btn_add, rl_order_date, rl_order_num, rl_order_price) are referenced only
 * here, so their listeners can be removed.
 */
package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Bounding T by ERPProductListActivity allows the same binding to populate a subclass's inherited
 * fields.
 */
public class ERPProductListActivity_ViewBinding<T extends ERPProductListActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a repeated call.
   */
  protected T target;

  /**
   * These private View fields exist only so unbind can detach the listeners set in the
   * constructor.
   */
  private View tv_searchClick;

  private View resetClick;

  private View completeClick;

  private View cartClick;

  private View btnClickView;

  private View rlOrderDateClick;

  private View rlOrderNumClick;

  private View rlOrderPriceClick;

  @UiThread
  public ERPProductListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    // The description names both the field and the method, and it appears in the error if
    // tv_search is missing.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tv_searchClick = view;
    // The debouncing listener drops a quick second tap, so repeated taps on search call onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like the other seven, this listener calls the captured parameter rather than
        // this.target, so only removing it in unbind cuts the link to the activity.
        target.onClick(p0);
      }
    });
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
    target.brandViewGroup = Utils.findRequiredViewAsType(source, R.id.brandViewGroup, "field 'brandViewGroup'", ViewGroup.class);
    target.main_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
    target.main_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", ScrollView.class);
    target.iv_mobileBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_mobileBannerImage, "field 'iv_mobileBannerImage'", ImageView.class);
    // The field recyclerView is filled from id lv_special_sale. Renaming either side means
    // changing this line and its error description together.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_special_sale, "field 'recyclerView'", RecyclerView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.iv_price_arrows = Utils.findRequiredViewAsType(source, R.id.iv_price_arrows, "field 'iv_price_arrows'", ImageView.class);
    target.iv_num_arrows = Utils.findRequiredViewAsType(source, R.id.iv_num_arrows, "field 'iv_num_arrows'", ImageView.class);
    target.tv_apply_status = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tv_apply_status'", TextView.class);
    target.statusViewGroup = Utils.findRequiredViewAsType(source, R.id.statusViewGroup, "field 'statusViewGroup'", ViewGroup.class);
    // The view under refreshLayout is cast to RefreshLayout, so the layout's view must be of that
    // type or the cast fails here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // Id iv_cart maps to field ivCartImg; errors report the field name given here.
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCartImg' and method 'onClick'");
    target.ivCartImg = Utils.castView(view, R.id.iv_cart, "field 'ivCartImg'", ImageView.class);
    cartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No activity field is set for this or the three views below. onClick tells them apart only
    // through the view it is handed.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_date, "method 'onClick'");
    rlOrderDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_num, "method 'onClick'");
    rlOrderNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_price, "method 'onClick'");
    rlOrderPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check relies on the last statement of this method having run on any earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each of the nineteen view fields, so the activity keeps no view references after
    // unbind.
    target.tv_order_date = null;
    target.tv_search = null;
    target.tv_no_selected_hint = null;
    target.tv_reset = null;
    target.tv_complete = null;
    target.categoryViewGroup = null;
    target.brandViewGroup = null;
    target.main_drawer_layout = null;
    target.main_right_drawer_layout = null;
    target.iv_mobileBannerImage = null;
    target.recyclerView = null;
    target.tv_order_num = null;
    target.tv_order_price = null;
    target.iv_price_arrows = null;
    target.iv_num_arrows = null;
    target.tv_apply_status = null;
    target.statusViewGroup = null;
    target.refreshLayout = null;
    target.ivCartImg = null;

    // Each listener is detached before its reference is dropped, so later taps no longer reach the
    // activity.
    tv_searchClick.setOnClickListener(null);
    tv_searchClick = null;
    resetClick.setOnClickListener(null);
    resetClick = null;
    completeClick.setOnClickListener(null);
    completeClick = null;
    cartClick.setOnClickListener(null);
    cartClick = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    rlOrderDateClick.setOnClickListener(null);
    rlOrderDateClick = null;
    rlOrderNumClick.setOnClickListener(null);
    rlOrderNumClick = null;
    rlOrderPriceClick.setOnClickListener(null);
    rlOrderPriceClick = null;

    // Clearing target last is what makes a second unbind fail at the check above.
    this.target = null;
  }
}
