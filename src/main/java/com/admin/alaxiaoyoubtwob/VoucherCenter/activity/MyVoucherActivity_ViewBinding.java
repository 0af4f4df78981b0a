/*
 * Binds five views of a MyVoucherActivity: the constructor finds each one by id in the source view
 * and stores it in a field of the target, and unbind sets those fields back to null. The fields
 * are usable only between the two calls, and unbind may run once per binding.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;

public class MyVoucherActivity_ViewBinding<T extends MyVoucherActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyVoucherActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws right away if the id is missing from source or the view is not of the
    // given class, and the message names the field, so a changed layout fails here rather than at
    // first use.
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backRl = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tabTitle = null;
    target.mViewPager = null;

    // With target cleared, a second unbind call hits the null check above and throws.
    this.target = null;
  }
}
