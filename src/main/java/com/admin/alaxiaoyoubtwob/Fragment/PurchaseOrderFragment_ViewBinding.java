/*
 * Binds a PurchaseOrderFragment's views from an inflated layout, sends their clicks to its
 * onClick, and undoes all of this on unbind. The constructor looks up each required view by id and
 * casts it into the matching target field. For the four clickable views it also keeps a private
 * reference, so that unbind can detach their listeners. unbind may run only once: it clears the
 * target fields, removes the listeners and nulls the target, so a second call throws.
 */
package com.admin.alaxiaoyoubtwob.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PurchaseOrderFragment_ViewBinding<T extends PurchaseOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_right view only so unbind can remove its click listener; the other three view
   * fields below do the same for tv_delete, tv_add_shoppingcar and rl_selectAll.
   */
  private View view2131690260;

  private View view2131690000;

  private View view2131689719;

  private View view2131690235;

  @UiThread
  public PurchaseOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131690260 = view;
    // DebouncingOnClickListener forwards to doClick, which passes the clicked view to the one
    // shared onClick, so the fragment tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view2131690000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_totals = Utils.findRequiredViewAsType(source, R.id.rl_totals, "field 'rl_totals'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shoppingcar, "field 'tv_add_shoppingcar' and method 'onClick'");
    target.tv_add_shoppingcar = Utils.castView(view, R.id.tv_add_shoppingcar, "field 'tv_add_shoppingcar'", TextView.class);
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    target.iv_selectAll = Utils.findRequiredViewAsType(source, R.id.iv_selectAll, "field 'iv_selectAll'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_purchase_order, "field 'recyclerView'", RecyclerView.class);
    // rl_selectAll has no target field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.rl_selectAll, "method 'onClick'");
    view2131690235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check makes a repeated unbind fail loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.tv_total = null;
    target.tv_delete = null;
    target.rl_totals = null;
    target.tv_add_shoppingcar = null;
    target.mRefreshLayout = null;
    target.iv_selectAll = null;
    target.recyclerView = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture
    // target.
    view2131690260.setOnClickListener(null);
    view2131690260 = null;
    view2131690000.setOnClickListener(null);
    view2131690000 = null;
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131690235.setOnClickListener(null);
    view2131690235 = null;

    this.target = null;
  }
}
