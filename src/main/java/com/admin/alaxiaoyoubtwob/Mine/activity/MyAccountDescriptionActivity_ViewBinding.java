/*
 * Connects MyAccountDescriptionActivity's title, right-hand text and back icon fields to views
 * under a source view by id, and clears them again. Each lookup requires the view to exist with
 * the stated type. unbind nulls the three fields and the target.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;

public class MyAccountDescriptionActivity_ViewBinding<T extends MyAccountDescriptionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAccountDescriptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tv_right = null;
    target.iv_back = null;

    this.target = null;
  }
}
