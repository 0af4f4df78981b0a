/*
 * Binds five views of a VoucherCenterActivity by id from the source view into the target's fields:
 * a RecyclerView, its SmartRefreshLayout, a back icon, a title and a right-side text. unbind sets
 * the same fields back to null. Each binding may be unbound only once, because target is cleared
 * at the end.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoucherCenterActivity_ViewBinding<T extends VoucherCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VoucherCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.voucher_center_lv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // The layout's tv_right view is held in the field myTv.
    target.myTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'myTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.backIv = null;
    target.myTv = null;
    target.titleTv = null;

    this.target = null;
  }
}
