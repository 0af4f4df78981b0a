/*
 * Binds BankListActivity's list, add button and title from a layout view, and routes clicks on the
 * add button and the back icon to target.onClick. The constructor keeps both clicked views so that
 * unbind can detach their listeners later. unbind clears the target's bound fields and throws if
 * it is called a second time.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;

/**
 * ButterKnife view binding of BankListActivity's @BindView fields and @OnClick method, written as
 * ButterKnife's annotation processor generates it (this build runs no annotation processor).
 */
public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
  protected T target;

  private View viewTvAdd;

  private View viewIvBack;

  @UiThread
  public BankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The ListView is looked up under R.id.gv_test. The quoted description text appears only in
    // the exception thrown when the view is missing from the layout.
    target.lv_bank = Utils.findRequiredViewAsType(source, R.id.gv_test, "field 'lv_bank'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewTvAdd = view;
    // DebouncingOnClickListener lets one click through per main-loop turn, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back icon gets a click listener only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_bank = null;
    target.tv_add = null;
    target.tv_title = null;

    // The listeners are removed before the references are dropped, so the views stop holding the
    // activity through their listeners.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
