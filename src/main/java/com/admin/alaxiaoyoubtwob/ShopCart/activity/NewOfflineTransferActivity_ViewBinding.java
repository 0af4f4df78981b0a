/*
 * Butter Knife binding for NewOfflineTransferActivity. The constructor looks up each required view
 * by id in source and stores it in the matching activity field, and unbind() sets those fields
 * back to null. No click listeners are attached here, so unbinding only clears fields. It must be
 * built on the UI thread after the layout holding these ids has been inflated.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.WidgetView.MyGrideview;

/**
 * 公账转账界面
 */

public class NewOfflineTransferActivity_ViewBinding<T extends NewOfflineTransferActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats null as "already unbound".
   */
  protected T target;

  @UiThread
  public NewOfflineTransferActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'orderMoneyTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.orderCopyTv = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'orderCopyTv'", TextView.class);
    target.recipientCopyTv = Utils.findRequiredViewAsType(source, R.id.tv_recipient_copy, "field 'recipientCopyTv'", TextView.class);
    target.recipientAccountCopyTv = Utils.findRequiredViewAsType(source, R.id.tv_recipient_account_copy, "field 'recipientAccountCopyTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNoTv'", TextView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'commitBtn'", Button.class);
    // grideview is cast to the project's MyGrideview, so the layout must use that class for this
    // id.
    target.grideview = Utils.findRequiredViewAsType(source, R.id.grideview, "field 'grideview'", MyGrideview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the activity's references to the views.
    target.orderMoneyTv = null;
    target.backIv = null;
    target.orderCopyTv = null;
    target.recipientCopyTv = null;
    target.recipientAccountCopyTv = null;
    target.titleTv = null;
    target.orderNoTv = null;
    target.commitBtn = null;
    target.grideview = null;

    // Clearing target marks the binding as released, which the check at the top of unbind()
    // depends on.
    this.target = null;
  }
}
