/*
 * Finds each required view in the source hierarchy, stores it in a field of the
 * VIPProductDetailActivity, and sends taps on twelve of those views to the activity's single
 * onClick through debounced listeners. The constructor does all lookup and wiring in one pass, so
 * the activity's view fields are usable as soon as it returns. unbind reverses it: it nulls those
 * fields, detaches each listener and drops the target. Four views take clicks but have no activity
 * field (btn_add, rl_supplier, rl_supplier_qq, btn_share), so this class holds the only references
 * used to detach them. unbind may run once per instance.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.jude.rollviewpager.RollPagerView;

/**
 * Bounding T by VIPProductDetailActivity lets one binding fill the fields of that activity or of
 * any subclass, since every field is reached through T.
 */
public class VIPProductDetailActivity_ViewBinding<T extends VIPProductDetailActivity> implements Unbinder {
  /**
   * The activity being filled in. It is non-null from construction until unbind, which treats null
   * as the "already unbound" marker.
   */
  protected T target;

  /**
   * Each private View field keeps a view that received a click listener, only so unbind can remove
   * that listener later.
   */
  private View ivApplyStatusClick;

  private View tvProductClick;

  private View tvDetailClick;

  private View tvApplyClick;

  private View rlCartClick;

  private View llQuanPickClick;

  private View rlQuanClick;

  private View tvQuanStatesClick;

  private View btnClickView;

  private View rlSupplierClick;

  private View rlSupplierQqClick;

  private View btnShareClick;

  @UiThread
  public VIPProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local is reused to carry each clickable view from lookup through cast to listener
    // setup.
    View view;
    // The description string is what findRequiredView puts in its error when the id is absent from
    // source. It names both the field and the method because this view serves both.
    view = Utils.findRequiredView(source, R.id.iv_applyStatus, "field 'iv_applyStatus' and method 'onClick'");
    // castView checks the found view's type against ImageView and fails here, naming the field,
    // instead of leaving a bad cast to surface later in the activity.
    target.iv_applyStatus = Utils.castView(view, R.id.iv_applyStatus, "field 'iv_applyStatus'", ImageView.class);
    ivApplyStatusClick = view;
    // DebouncingOnClickListener forwards to doClick only when the click is not a rapid repeat, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the captured constructor parameter, not this.target, so it keeps
        // reaching the activity after the field is cleared. That is why unbind also removes every
        // listener.
        target.onClick(p0);
      }
    });
    // Views that are only shown use findRequiredViewAsType, which combines the lookup and the type
    // check in one call.
    target.ll_pay_tip = Utils.findRequiredViewAsType(source, R.id.ll_pay_tip, "field 'll_pay_tip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_product, "field 'tv_product' and method 'onClick'");
    target.tv_product = Utils.castView(view, R.id.tv_product, "field 'tv_product'", TextView.class);
    tvProductClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onClick'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    tvDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sc_detail = Utils.findRequiredViewAsType(source, R.id.sc_detail, "field 'sc_detail'", ScrollView.class);
    target.rpv_banner = Utils.findRequiredViewAsType(source, R.id.rpv_banner, "field 'rpv_banner'", RollPagerView.class);
    target.tv_fullName = Utils.findRequiredViewAsType(source, R.id.tv_fullName, "field 'tv_fullName'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_applyStatus = Utils.findRequiredViewAsType(source, R.id.tv_applyStatus, "field 'tv_applyStatus'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.tv_supplier_reputation = Utils.findRequiredViewAsType(source, R.id.tv_supplier_reputation, "field 'tv_supplier_reputation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    tvApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_btn_bottom = Utils.findRequiredViewAsType(source, R.id.ll_btn_bottom, "field 'll_btn_bottom'", LinearLayout.class);
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    // The id rl_cart is bound to a field named rlCar, so the description uses the field name; that
    // name is the one errors report.
    view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rlCar' and method 'onClick'");
    target.rlCar = Utils.castView(view, R.id.rl_cart, "field 'rlCar'", RelativeLayout.class);
    rlCartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quan_pick, "field 'll_quan_pick' and method 'onClick'");
    target.ll_quan_pick = Utils.castView(view, R.id.ll_quan_pick, "field 'll_quan_pick'", LinearLayout.class);
    llQuanPickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quan, "field 'rl_quan' and method 'onClick'");
    target.rl_quan = Utils.castView(view, R.id.rl_quan, "field 'rl_quan'", RelativeLayout.class);
    rlQuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_quan1 = Utils.findRequiredViewAsType(source, R.id.ll_quan1, "field 'll_quan1'", LinearLayout.class);
    target.ll_quan2 = Utils.findRequiredViewAsType(source, R.id.ll_quan2, "field 'll_quan2'", LinearLayout.class);
    target.iv_quan_1 = Utils.findRequiredViewAsType(source, R.id.iv_quan_1, "field 'iv_quan_1'", ImageView.class);
    target.iv_quan_2 = Utils.findRequiredViewAsType(source, R.id.iv_quan_2, "field 'iv_quan_2'", ImageView.class);
    target.tv_quan_1 = Utils.findRequiredViewAsType(source, R.id.tv_quan_1, "field 'tv_quan_1'", TextView.class);
    target.tv_quan_2 = Utils.findRequiredViewAsType(source, R.id.tv_quan_2, "field 'tv_quan_2'", TextView.class);
    target.tv_quan_num = Utils.findRequiredViewAsType(source, R.id.tv_quan_num, "field 'tv_quan_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quan_states, "field 'tv_quan_states' and method 'onClick'");
    target.tv_quan_states = Utils.castView(view, R.id.tv_quan_states, "field 'tv_quan_states'", TextView.class);
    tvQuanStatesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llProductParam = Utils.findRequiredViewAsType(source, R.id.llProductParam, "field 'llProductParam'", LinearLayout.class);
    target.tvProductParamDesc1 = Utils.findRequiredViewAsType(source, R.id.tvProductParamDesc1, "field 'tvProductParamDesc1'", TextView.class);
    target.tvProductParamDesc2 = Utils.findRequiredViewAsType(source, R.id.tvProductParamDesc2, "field 'tvProductParamDesc2'", TextView.class);
    // From here on the views get no activity field. All twelve click targets share one onClick,
    // which receives the tapped view and has to branch on it.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supplier, "method 'onClick'");
    rlSupplierClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supplier_qq, "method 'onClick'");
    rlSupplierQqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    btnShareClick = view;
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
    // Reading the field into a local lets the null check and the clearing below work on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field the constructor assigned. Activity code that touches them after
    // unbind sees null.
    target.iv_applyStatus = null;
    target.ll_pay_tip = null;
    target.tv_product = null;
    target.tv_detail = null;
    target.sc_detail = null;
    target.rpv_banner = null;
    target.tv_fullName = null;
    target.tv_price = null;
    target.tv_applyStatus = null;
    target.tv_sn = null;
    target.tv_supplier_name = null;
    target.tv_supplier_reputation = null;
    target.tv_apply = null;
    target.ll_btn_bottom = null;
    target.web_content = null;
    target.rlCar = null;
    target.ll_quan_pick = null;
    target.rl_quan = null;
    target.ll_quan1 = null;
    target.ll_quan2 = null;
    target.iv_quan_1 = null;
    target.iv_quan_2 = null;
    target.tv_quan_1 = null;
    target.tv_quan_2 = null;
    target.tv_quan_num = null;
    target.tv_quan_states = null;
    target.llProductParam = null;
    target.tvProductParamDesc1 = null;
    target.tvProductParamDesc2 = null;

    // Removing each listener stops further taps from reaching the captured activity, and the view
    // reference is then dropped.
    ivApplyStatusClick.setOnClickListener(null);
    ivApplyStatusClick = null;
    tvProductClick.setOnClickListener(null);
    tvProductClick = null;
    tvDetailClick.setOnClickListener(null);
    tvDetailClick = null;
    tvApplyClick.setOnClickListener(null);
    tvApplyClick = null;
    rlCartClick.setOnClickListener(null);
    rlCartClick = null;
    llQuanPickClick.setOnClickListener(null);
    llQuanPickClick = null;
    rlQuanClick.setOnClickListener(null);
    rlQuanClick = null;
    tvQuanStatesClick.setOnClickListener(null);
    tvQuanStatesClick = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    rlSupplierClick.setOnClickListener(null);
    rlSupplierClick = null;
    rlSupplierQqClick.setOnClickListener(null);
    rlSupplierQqClick = null;
    btnShareClick.setOnClickListener(null);
    btnShareClick = null;

    // Clearing target last marks this binding as spent, which the check at the top relies on.
    this.target = null;
  }
}
