/*
 * Binds the supplier sale list activity's views, including the voucher panel, into the target's
 * fields and sends clicks on six views to target.onClick through debouncing listeners. The
 * constructor finds each view under source, casts it, and stores it on the target. For clickable
 * views it also keeps the view locally and attaches a listener. unbind undoes this once, clearing
 * target first and then the 20 view fields and the six listeners. Calling unbind a second time
 * throws.
 */
package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SupplierSaleListActivity_ViewBinding<T extends SupplierSaleListActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null means the bindings were
   * already released.
   */
  protected T target;

  /**
   * These six fields exist only so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View view2131690239;

  private View view2131689777;

  private View view2131689775;

  private View view2131689915;

  private View view2131689909;

  private View view2131689912;

  /**
   * Views are looked up in a fixed order, and the first required view that is missing or of the
   * wrong type ends binding with an exception that names its description string.
   */
  @UiThread
  public SupplierSaleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Unlike the special sale screen, tv_search here is clickable, so it goes through
    // findRequiredView and castView, and the same instance is stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131690239 = view;
    // The debouncing wrapper drops taps that arrive while an earlier one is still being handled,
    // so quick repeats reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the single target.onClick, which must branch on the clicked
        // view to pick the action.
        target.onClick(p0);
      }
    });
    // Supplier name, reputation, list, banner, sort headers, arrows and refreshLayout are
    // display-only bindings with no listener.
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.tv_supplier_reputation = Utils.findRequiredViewAsType(source, R.id.tv_supplier_reputation, "field 'tv_supplier_reputation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_special_sale, "field 'recyclerView'", RecyclerView.class);
    target.iv_mobileBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_mobileBannerImage, "field 'iv_mobileBannerImage'", ImageView.class);
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.iv_price_arrows = Utils.findRequiredViewAsType(source, R.id.iv_price_arrows, "field 'iv_price_arrows'", ImageView.class);
    target.iv_date_arrows = Utils.findRequiredViewAsType(source, R.id.iv_date_arrows, "field 'iv_date_arrows'", ImageView.class);
    target.iv_num_arrows = Utils.findRequiredViewAsType(source, R.id.iv_num_arrows, "field 'iv_num_arrows'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The cart icon is bound partway through the field lookups, but like tv_search it is both a
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCartImg' and method 'onClick'");
    target.ivCartImg = Utils.castView(view, R.id.iv_cart, "field 'ivCartImg'", ImageView.class);
    view2131689777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The voucher panel's views are bound as fields only; nothing here reacts to taps on them.
    target.more_ll = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'more_ll'", RelativeLayout.class);
    target.voucherPriceTv = Utils.findRequiredViewAsType(source, R.id.voucherPriceTv, "field 'voucherPriceTv'", TextView.class);
    target.voucherUseTv = Utils.findRequiredViewAsType(source, R.id.voucherUseTv, "field 'voucherUseTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limitTv, "field 'limitTv'", TextView.class);
    target.voucherLimitTimeTv = Utils.findRequiredViewAsType(source, R.id.voucherLimitTimeTv, "field 'voucherLimitTimeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.voucherLl = Utils.findRequiredViewAsType(source, R.id.voucherLl, "field 'voucherLl'", LinearLayout.class);
    // lin and the three rl_order_* rows are click targets without fields on the activity, so only
    // this class references them.
    view = Utils.findRequiredView(source, R.id.lin, "method 'onClick'");
    view2131689775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_date, "method 'onClick'");
    view2131689915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_num, "method 'onClick'");
    view2131689909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_price, "method 'onClick'");
    view2131689912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target into a local variable and nulls the field first, so a repeated call fails at the
   * check instead of acting on a half-cleared activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 20 fields set in the constructor is nulled, so the activity no longer points at
    // views after unbind.
    target.tv_search = null;
    target.tv_supplier_name = null;
    target.tv_supplier_reputation = null;
    target.recyclerView = null;
    target.iv_mobileBannerImage = null;
    target.tv_order_date = null;
    target.tv_order_num = null;
    target.tv_order_price = null;
    target.iv_price_arrows = null;
    target.iv_date_arrows = null;
    target.iv_num_arrows = null;
    target.refreshLayout = null;
    target.ivCartImg = null;
    target.more_ll = null;
    target.voucherPriceTv = null;
    target.voucherUseTv = null;
    target.limitTv = null;
    target.voucherLimitTimeTv = null;
    target.nameTv = null;
    target.voucherLl = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target.
    view2131690239.setOnClickListener(null);
    view2131690239 = null;
    view2131689777.setOnClickListener(null);
    view2131689777 = null;
    view2131689775.setOnClickListener(null);
    view2131689775 = null;
    view2131689915.setOnClickListener(null);
    view2131689915 = null;
    view2131689909.setOnClickListener(null);
    view2131689909 = null;
    view2131689912.setOnClickListener(null);
    view2131689912 = null;
  }
}
