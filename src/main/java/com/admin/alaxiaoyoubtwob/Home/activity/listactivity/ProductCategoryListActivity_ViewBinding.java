/*
 * Finds the product category list screen's views under a root view, stores them in the activity's
 * fields, and routes their events back to the activity. The constructor runs once per inflated
 * layout on the UI thread. Each required lookup throws, naming the field or method, if the id is
 * missing or the view has the wrong type. Eight clickable views forward to the activity's single
 * onClick, and the "all categories" check box forwards to onCheckedChanged. unbind reverses every
 * step and may run only once.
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

/**
* <p>Description: 商品分类列表页</p>
 */
public class ProductCategoryListActivity_ViewBinding<T extends ProductCategoryListActivity>
    implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views held only to detach their listeners in unbind. For the cart and search views, these are
   * the same objects the activity stores.
   */
  private View cartClick;
  private View searchClick;
  private View categoryAllCheck;
  private View clickView;
  private View orderDateClick;
  private View orderNumClick;
  private View orderPriceClick;
  private View completeClick;
  private View resetClick;

  /**
   * Lookups run in source order. A missing or mis-typed view throws at that point and leaves the
   * remaining fields unset.
   */
  @UiThread
  public ProductCategoryListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCartImg' and method 'onClick'");
    target.ivCartImg = Utils.castView(view, R.id.iv_cart, "field 'ivCartImg'", ImageView.class);
    // The view is stored before its listener is set, so unbind can always reach whatever it
    // registered here.
    this.cartClick = view;
    // Forwards each click, after debouncing rapid repeats, to target.onClick with the clicked
    // view, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tv_no_selected_hint =
        Utils.findRequiredViewAsType(source, R.id.tv_no_selected_hint, "field 'tv_no_selected_hint'",
            TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    this.searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // brandViewGroup is bound from the id categoryViewGroup. That is the same id that
    // ProductBrandListActivity's binding stores in a field named categoryViewGroup.
    target.brandViewGroup =
        Utils.findRequiredViewAsType(source, R.id.categoryViewGroup, "field 'brandViewGroup'",
            ViewGroup.class);
    target.main_right_drawer_layout =
        Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout,
            "field 'main_right_drawer_layout'", ScrollView.class);
    target.main_drawer_layout =
        Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'",
            DrawerLayout.class);

    // The list comes from the id lv_special_sale rather than an id matching the field name.
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.lv_special_sale, "field 'recyclerView'",
            RecyclerView.class);
    target.tv_order_date =
        Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'",
            TextView.class);
    target.tv_order_num =
        Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'",
            TextView.class);
    target.tv_order_price =
        Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'",
            TextView.class);
    target.iv_price_arrows =
        Utils.findRequiredViewAsType(source, R.id.iv_price_arrows, "field 'iv_price_arrows'",
            ImageView.class);
    target.iv_date_arrows =
        Utils.findRequiredViewAsType(source, R.id.iv_date_arrows, "field 'iv_date_arrows'",
            ImageView.class);
    target.iv_num_arrows =
        Utils.findRequiredViewAsType(source, R.id.iv_num_arrows, "field 'iv_num_arrows'",
            ImageView.class);
    target.refreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
            RefreshLayout.class);

    // 全部分类的点击事件
    view =
        Utils.findRequiredView(source, R.id.cbxCategoryAll,
            "field 'cbxCategoryAll' and method 'onCheckedChanged'");
    target.cbxCategoryAll =
        Utils.castView(view, R.id.cbxCategoryAll, "field 'cbxCategoryAll'", CheckBox.class);
    // The check box listener is not debounced. It passes both the button and its checked state,
    // and fires for changes made in code as well as by touch.
    categoryAllCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });


    // These six views have listeners but no activity field. The date, reset and complete views
    // here, unlike on the brand screen, are never stored in the activity.
    clickView = Utils.findRequiredView(source, R.id.click, "method 'onClick'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    orderDateClick = Utils.findRequiredView(source, R.id.rl_order_date, "method 'onClick'");
    orderDateClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    orderNumClick = Utils.findRequiredView(source, R.id.rl_order_num, "method 'onClick'");
    orderNumClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    orderPriceClick = Utils.findRequiredView(source, R.id.rl_order_price, "method 'onClick'");
    orderPriceClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    completeClick = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    completeClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    resetClick = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    resetClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy plus the null check makes a second unbind throw an IllegalStateException
    // instead of failing on already-nulled listener views.
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be released even if the activity outlives its layout.
    target.ivCartImg = null;
    target.tv_no_selected_hint = null;
    target.tv_search = null;
    target.brandViewGroup = null;
    target.main_right_drawer_layout = null;
    target.main_drawer_layout = null;
    target.recyclerView = null;
    target.tv_order_date = null;
    target.tv_order_num = null;
    target.tv_order_price = null;
    target.iv_price_arrows = null;
    target.iv_date_arrows = null;
    target.iv_num_arrows = null;
    target.refreshLayout = null;
    target.cbxCategoryAll = null;


    // Removing listeners drops each view's reference back to target through the anonymous listener
    // classes.
    cartClick.setOnClickListener(null);
    cartClick = null;

    searchClick.setOnClickListener(null);
    searchClick = null;

    ((CompoundButton) categoryAllCheck).setOnCheckedChangeListener(null);
    categoryAllCheck = null;

    clickView.setOnClickListener(null);
    clickView = null;

    orderDateClick.setOnClickListener(null);
    orderDateClick = null;

    orderNumClick.setOnClickListener(null);
    orderNumClick = null;

    orderPriceClick.setOnClickListener(null);
    orderPriceClick = null;

    completeClick.setOnClickListener(null);
    completeClick = null;

    resetClick.setOnClickListener(null);
    resetClick = null;

    // Cleared last, so that only a completed unbind marks the binding as finished.
    this.target = null;
  }
}
