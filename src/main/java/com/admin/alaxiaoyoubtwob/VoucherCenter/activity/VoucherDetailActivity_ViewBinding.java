/*
 * Binds nineteen views of a VoucherDetailActivity by id from the source view into the target's
 * fields. They include the title bar, the voucher's name, price, limit and time texts, a grid, and
 * several layouts for remarks, credit, goods and the use action. unbind sets every one of those
 * fields back to null and clears target. The fields may be read only between construction and
 * unbind, and the constructor is marked to run on the UI thread.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.WidgetView.MyGrideview;

public class VoucherDetailActivity_ViewBinding<T extends VoucherDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VoucherDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws as soon as an id is absent from source or the view is not of the stated
    // class, and the message names the field, so a changed layout fails when the screen binds.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.voucher_detail_remark_tv, "field 'remarkTv'", TextView.class);
    target.creditRl = Utils.findRequiredViewAsType(source, R.id.voucher_detail_credit_rl, "field 'creditRl'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.good_name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.usepriceTv = Utils.findRequiredViewAsType(source, R.id.use_price_tv, "field 'usepriceTv'", TextView.class);
    target.limitTimeTv = Utils.findRequiredViewAsType(source, R.id.limit_time_tv, "field 'limitTimeTv'", TextView.class);
    target.supperNameTv = Utils.findRequiredViewAsType(source, R.id.supper_name_tv, "field 'supperNameTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.changeTv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'changeTv'", TextView.class);
    target.useTv = Utils.findRequiredViewAsType(source, R.id.use_tv, "field 'useTv'", TextView.class);
    // voucherBtn is a real Button from voucher_btn, unlike voucherdetailBtn below.
    target.voucherBtn = Utils.findRequiredViewAsType(source, R.id.voucher_btn, "field 'voucherBtn'", Button.class);
    // voucherdetailBtn holds a RelativeLayout from voucher_detail_use_rl, so code using it gets a
    // layout rather than a Button.
    target.voucherdetailBtn = Utils.findRequiredViewAsType(source, R.id.voucher_detail_use_rl, "field 'voucherdetailBtn'", RelativeLayout.class);
    // The check accepts the app's own MyGrideview class or a subclass of it.
    target.detailGv = Utils.findRequiredViewAsType(source, R.id.voucher_detail_gv, "field 'detailGv'", MyGrideview.class);
    target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remark_ll, "field 'remarkLl'", LinearLayout.class);
    target.bgRedLl = Utils.findRequiredViewAsType(source, R.id.bg_red_ll, "field 'bgRedLl'", LinearLayout.class);
    target.goodsLl = Utils.findRequiredViewAsType(source, R.id.voucher_detail_goods_ll, "field 'goodsLl'", LinearLayout.class);
    // reputationTv is the last of the nineteen bindings, and unbind clears the same nineteen
    // fields.
    target.reputationTv = Utils.findRequiredViewAsType(source, R.id.reputation_tv, "field 'reputationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached when unbind runs a second time, after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list must match the constructor's. A field missing here would keep its view after
    // unbind.
    target.backIv = null;
    target.titleTv = null;
    target.remarkTv = null;
    target.creditRl = null;
    target.nameTv = null;
    target.priceTv = null;
    target.usepriceTv = null;
    target.limitTimeTv = null;
    target.supperNameTv = null;
    target.limitTv = null;
    target.changeTv = null;
    target.useTv = null;
    target.voucherBtn = null;
    target.voucherdetailBtn = null;
    target.detailGv = null;
    target.remarkLl = null;
    target.bgRedLl = null;
    target.goodsLl = null;
    target.reputationTv = null;

    // Clearing target makes any later unbind call throw instead of clearing again.
    this.target = null;
  }
}
