/*
 * Connects LogisticsActivity's five view fields to views under a source view, and disconnects them
 * again. The constructor looks up each view by id and requires it to exist and have the stated
 * type; the quoted field name is used in the error if a lookup fails. unbind sets the same fields
 * to null and drops the target, so the activity no longer holds those views.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;

public class LogisticsActivity_ViewBinding<T extends LogisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.express_order_tv, "field 'orderNoTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.express_company_tv, "field 'companyTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.express_number_tv, "field 'numberTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNoTv = null;
    target.companyTv = null;
    target.numberTv = null;
    target.tvTitle = null;
    target.backRl = null;

    // Clearing the target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
