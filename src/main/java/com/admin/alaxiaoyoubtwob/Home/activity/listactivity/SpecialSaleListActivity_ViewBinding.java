/*
 * Looks up the activity's views in the layout under source, stores them in the target's fields,
 * and sends clicks on five of them to target.onClick through debouncing listeners. The constructor
 * does all the binding in one pass and keeps the five clickable views in its own fields. unbind
 * must come after it and only once, because it clears target and the listeners. The target and
 * those five views are the only state shared between the two methods.
 */
package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SpecialSaleListActivity_ViewBinding<T extends SpecialSaleListActivity> implements Unbinder {
  /**
   * Held only until unbind; a null value here is how unbind knows the bindings are already gone.
   */
  protected T target;

  /**
   * Each of these five fields holds a view that received a click listener, kept only so unbind can
   * detach that listener later.
   */
  private View view2131689777;

  private View view2131689775;

  private View view2131689915;

  private View view2131689909;

  private View view2131689912;

  /**
   * Every lookup is required, so a missing or wrongly typed view stops binding at that point with
   * an exception whose message includes the description string.
   */
  @UiThread
  public SpecialSaleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the ivCartImg field and the click listener, so the cast field
    // and the clickable view are the same instance.
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCartImg' and method 'onClick'");
    target.ivCartImg = Utils.castView(view, R.id.iv_cart, "field 'ivCartImg'", ImageView.class);
    view2131689777 = view;
    // The debouncing listener lets only the first of several rapid taps through to doClick, so
    // onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, which has to tell them apart from the
        // view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    // These views are only assigned to fields and get no listener, so they need no matching field
    // in this class.
    target.tv_already_finish = Utils.findRequiredViewAsType(source, R.id.tv_already_finish, "field 'tv_already_finish'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_special_sale, "field 'recyclerView'", RecyclerView.class);
    target.iv_mobileBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_mobileBannerImage, "field 'iv_mobileBannerImage'", ImageView.class);
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.iv_price_arrows = Utils.findRequiredViewAsType(source, R.id.iv_price_arrows, "field 'iv_price_arrows'", ImageView.class);
    target.iv_date_arrows = Utils.findRequiredViewAsType(source, R.id.iv_date_arrows, "field 'iv_date_arrows'", ImageView.class);
    target.iv_num_arrows = Utils.findRequiredViewAsType(source, R.id.iv_num_arrows, "field 'iv_num_arrows'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_sec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tv_sec'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The lin view is clickable but has no field on the target, so this class holds the only
    // reference to it.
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
   * Clears target before anything else, so a second call throws rather than nulling fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 18 view fields stops the activity from holding onto views after unbind.
    target.ivCartImg = null;
    target.tv_already_finish = null;
    target.ll_time = null;
    target.tv_search = null;
    target.recyclerView = null;
    target.iv_mobileBannerImage = null;
    target.tv_order_date = null;
    target.tv_order_num = null;
    target.tv_order_price = null;
    target.iv_price_arrows = null;
    target.iv_date_arrows = null;
    target.iv_num_arrows = null;
    target.tv_status = null;
    target.tv_day = null;
    target.tv_hour = null;
    target.tv_min = null;
    target.tv_sec = null;
    target.refreshLayout = null;

    // The listeners are detached because each one captures target; a view left holding a listener
    // would keep the activity reachable.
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
