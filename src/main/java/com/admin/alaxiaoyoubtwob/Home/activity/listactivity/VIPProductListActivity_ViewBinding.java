/*
 * Connects the views of a VIPProductListActivity layout to the activity's fields and routes their
 * clicks and check changes to the activity's onClick and onCheckedChanged methods. The constructor
 * looks up each view by id under the given source view and casts it to the field's type. It also
 * keeps each view that received a listener in a private field. unbind later uses those fields to
 * detach the listeners, and it nulls every activity field it filled. The constructor must run
 * before the activity reads any bound field, and unbind may run only once, after which the binding
 * no longer refers to the activity.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VIPProductListActivity_ViewBinding<T extends VIPProductListActivity> implements Unbinder {
  /**
   * The activity whose fields are filled and whose handlers are called. unbind sets it to null,
   * and that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each private View field pairs with one listener attached in the constructor and is kept only
   * so unbind can remove that listener again.
   */
  private View view2131690239;

  private View view2131689923;

  private View view2131689924;

  private View view2131689777;

  private View view2131689921;

  private View view2131689972;

  private View view2131689975;

  private View view2131689775;

  private View view2131689915;

  private View view2131689909;

  private View view2131689912;

  /**
   * Must run on the UI thread because it reads and changes views. Every id below has to exist
   * under source with a compatible type, or binding stops with an exception.
   */
  @UiThread
  public VIPProductListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: the view is found once as a plain View, then cast
    // for the activity field, then stored for unbind.
    View view;
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    // The description string goes into the exception message when the id is missing from source,
    // so a layout that drops this id fails here at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131690239 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // posted task, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click binding forwards to the same target.onClick, so that method has to tell the
        // views apart by p0, for example by its id.
        target.onClick(p0);
      }
    });
    target.tv_no_selected_hint = Utils.findRequiredViewAsType(source, R.id.tv_no_selected_hint, "field 'tv_no_selected_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
    target.tv_reset = Utils.castView(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    view2131689923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onClick'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    view2131689924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusViewGroup = Utils.findRequiredViewAsType(source, R.id.statusViewGroup, "field 'statusViewGroup'", ViewGroup.class);
    target.categoryViewGroup = Utils.findRequiredViewAsType(source, R.id.categoryViewGroup, "field 'categoryViewGroup'", ViewGroup.class);
    target.brandViewGroup = Utils.findRequiredViewAsType(source, R.id.brandViewGroup, "field 'brandViewGroup'", ViewGroup.class);
    target.main_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
    target.main_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", ScrollView.class);
    target.iv_mobileBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_mobileBannerImage, "field 'iv_mobileBannerImage'", ImageView.class);
    // The field name and the layout id differ here: the recyclerView field is bound to
    // R.id.lv_special_sale.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_special_sale, "field 'recyclerView'", RecyclerView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.iv_price_arrows = Utils.findRequiredViewAsType(source, R.id.iv_price_arrows, "field 'iv_price_arrows'", ImageView.class);
    target.iv_num_arrows = Utils.findRequiredViewAsType(source, R.id.iv_num_arrows, "field 'iv_num_arrows'", ImageView.class);
    // RefreshLayout is an interface, so the view found under this id must implement it or the cast
    // fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCartImg' and method 'onClick'");
    target.ivCartImg = Utils.castView(view, R.id.iv_cart, "field 'ivCartImg'", ImageView.class);
    view2131689777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Check boxes get an OnCheckedChangeListener, not a debounced click listener, so
    // onCheckedChanged fires on every state change, including a setChecked call made from code.
    view = Utils.findRequiredView(source, R.id.cbxCategoryAll, "field 'cbxCategoryAll' and method 'onCheckedChanged'");
    target.cbxCategoryAll = Utils.castView(view, R.id.cbxCategoryAll, "field 'cbxCategoryAll'", CheckBox.class);
    view2131689921 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbxBrandAll, "field 'cbxBrandAll' and method 'onCheckedChanged'");
    target.cbxBrandAll = Utils.castView(view, R.id.cbxBrandAll, "field 'cbxBrandAll'", CheckBox.class);
    view2131689972 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbxStatusAll, "field 'cbxStatusAll' and method 'onCheckedChanged'");
    target.cbxStatusAll = Utils.castView(view, R.id.cbxStatusAll, "field 'cbxStatusAll'", CheckBox.class);
    view2131689975 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // These four views have no activity field: they are looked up only to attach a click handler,
    // and the stored View field is the binding's only reference to them.
    view = Utils.findRequiredView(source, R.id.iv_cancelsearch, "method 'onClick'");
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
   * Clears the activity fields first, then removes each listener through the stored views, then
   * drops target. The anonymous listeners reach the activity through target, so removing them
   * means the views no longer keep the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and the field writes below use the same reference.
    T target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_order_date = null;
    target.tv_search = null;
    target.tv_no_selected_hint = null;
    target.tv_reset = null;
    target.tv_complete = null;
    target.statusViewGroup = null;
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
    target.refreshLayout = null;
    target.ivCartImg = null;
    target.cbxCategoryAll = null;
    target.cbxBrandAll = null;
    target.cbxStatusAll = null;

    // Passing null removes the click listener that the constructor attached to this view.
    view2131690239.setOnClickListener(null);
    view2131690239 = null;
    view2131689923.setOnClickListener(null);
    view2131689923 = null;
    view2131689924.setOnClickListener(null);
    view2131689924 = null;
    view2131689777.setOnClickListener(null);
    view2131689777 = null;
    ((CompoundButton) view2131689921).setOnCheckedChangeListener(null);
    view2131689921 = null;
    ((CompoundButton) view2131689972).setOnCheckedChangeListener(null);
    view2131689972 = null;
    ((CompoundButton) view2131689975).setOnCheckedChangeListener(null);
    view2131689975 = null;
    view2131689775.setOnClickListener(null);
    view2131689775 = null;
    view2131689915.setOnClickListener(null);
    view2131689915 = null;
    view2131689909.setOnClickListener(null);
    view2131689909 = null;
    view2131689912.setOnClickListener(null);
    view2131689912 = null;

    // Nulling target last marks this binding as cleared for the check at the top.
    this.target = null;
  }
}
