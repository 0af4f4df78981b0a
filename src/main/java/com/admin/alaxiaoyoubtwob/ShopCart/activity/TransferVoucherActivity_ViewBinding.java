/*
 * Butter Knife binding for TransferVoucherActivity. It looks up the required views, stores them in
 * the activity's fields, and routes clicks on the back image and the voucher button to
 * target.onClick. The two clickable views are also kept here so unbind() can detach their
 * listeners, then clear both the activity fields and its own references.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;

/**
 * 凭证转账
 */

public class TransferVoucherActivity_ViewBinding<T extends TransferVoucherActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target fields so unbind() can still remove the listener after those fields
   * are set to null.
   */
  private View backIvView;
  private View transferVoucherBtnView;

  @UiThread
  public TransferVoucherActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
      // The lookup and the cast are done in two steps because the raw View is also needed for the
      // click listener.
      view = Utils.findRequiredView(source, R.id.iv_back, "field 'backIv' and method 'onClick'");
      target.backIv = Utils.castView(view, R.id.iv_back, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before passing the view on
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick( p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // The recyclerView field is bound to a ListView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_transfer_voucher, "field 'recyclerView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_transfer_voucher, "field 'transferVoucherBtn' and method 'onClick'");
    target.transferVoucherBtn = Utils.castView(view, R.id.btn_transfer_voucher, "field 'transferVoucherBtn'", Button.class);
    transferVoucherBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick( p0);
      }
    });
    target.zzpz_price_tv = Utils.findRequiredViewAsType(source, R.id.zzpz_price_tv, "field 'zzpz_price_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.transferVoucherBtn = null;
    target.zzpz_price_tv = null;

    // Detaching the listeners stops the anonymous classes from holding target, and so the
    // activity, after unbinding.
    backIvView.setOnClickListener(null);
    backIvView = null;
    transferVoucherBtnView.setOnClickListener(null);
    transferVoucherBtnView = null;

    // Set to null last, after all fields and listeners are cleared. A later unbind() then throws
    // IllegalStateException.
    this.target = null;
  }
}
