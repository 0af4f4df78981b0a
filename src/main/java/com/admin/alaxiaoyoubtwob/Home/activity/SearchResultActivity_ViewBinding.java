/*
 * Wires SearchResultActivity's fields to views under a root view and attaches its input handlers:
 * eight clickable views forward to onClick and three checkboxes forward to onCheckedChanged. Every
 * id is looked up as required, so the layout must contain all of them before construction. The
 * binder keeps each view it put a listener on, because three of them have no activity field and
 * unbind needs those references to detach listeners. unbind nulls the activity's fields, clears
 * all eleven listeners, and then rejects any further call.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.WidgetView.ClearEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
    protected T target;
    /**
     * Each private view below is the exact object a listener was attached to; it is stored only so
     * unbind can clear that listener.
     */
    private View cartView;
    private View orderSelectView;
    private View orderDateView;
    private View resetView;
    private View completeView;
    private View categoryAllView;
    private View brandAllView;
    private View statusAllView;
    /**
     * backView, orderNumView and orderPriceView are the only references to those three views,
     * since the activity gets no field for them.
     */
    private View backView;
    private View orderNumView;
    private View orderPriceView;

    @UiThread
    public SearchResultActivity_ViewBinding(final T t, View view) {
        this.target = t;
        t.iv_date_arrows = Utils.findRequiredViewAsType(view, R.id.iv_date_arrows, "field 'iv_date_arrows'", ImageView.class);
        // The cart icon is both assigned to ivCartImg and given a click listener; a single lookup
        // keeps the field and the listener on the same view.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_cart, "field 'ivCartImg' and method 'onClick'");
        t.ivCartImg = Utils.castView(findRequiredView, R.id.iv_cart, "field 'ivCartImg'", ImageView.class);
        this.cartView = findRequiredView;
        // Every click listener in this constructor calls the same t.onClick with the tapped view,
        // so that one method receives taps from all eight clickable views.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        t.tv_order_date = Utils.findRequiredViewAsType(view, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
        findRequiredView = Utils.findRequiredView(view, R.id.rl_order_select, "field 'rl_order_select' and method 'onClick'");
        t.rl_order_select = Utils.castView(findRequiredView, R.id.rl_order_select, "field 'rl_order_select'", RelativeLayout.class);
        this.orderSelectView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.rl_order_date, "field 'rl_order_date' and method 'onClick'");
        t.rl_order_date = Utils.castView(findRequiredView, R.id.rl_order_date, "field 'rl_order_date'", RelativeLayout.class);
        this.orderDateView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        t.tv_brand = Utils.findRequiredViewAsType(view, R.id.tv_brand, "field 'tv_brand'", TextView.class);
        t.tv_apply_status = Utils.findRequiredViewAsType(view, R.id.tv_apply_status, "field 'tv_apply_status'", TextView.class);
        // et_search is typed as ClearEditText; findRequiredViewAsType checks the cast, so a layout
        // with some other view type at this id fails here.
        t.et_search = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'", ClearEditText.class);
        t.tv_no_selected_ll = Utils.findRequiredViewAsType(view, R.id.tv_no_selected_ll, "field 'tv_no_selected_ll'", LinearLayout.class);
        findRequiredView = Utils.findRequiredView(view, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
        t.tv_reset = Utils.castView(findRequiredView, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        this.resetView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.tv_complete, "field 'tv_complete' and method 'onClick'");
        t.tv_complete = Utils.castView(findRequiredView, R.id.tv_complete, "field 'tv_complete'", TextView.class);
        this.completeView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        // The three filter groups are typed only as ViewGroup, so the activity gets no more
        // specific API for them.
        t.statusViewGroup = Utils.findRequiredViewAsType(view, R.id.statusViewGroup, "field 'statusViewGroup'", ViewGroup.class);
        t.categoryViewGroup = Utils.findRequiredViewAsType(view, R.id.categoryViewGroup, "field 'categoryViewGroup'", ViewGroup.class);
        t.brandViewGroup = Utils.findRequiredViewAsType(view, R.id.brandViewGroup, "field 'brandViewGroup'", ViewGroup.class);
        t.main_drawer_layout = Utils.findRequiredViewAsType(view, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
        t.main_right_drawer_layout = Utils.findRequiredViewAsType(view, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", ScrollView.class);
        // The field name differs from the id: recyclerView is found at lv_special_sale, and
        // refreshLayout below at smart_layout.
        t.recyclerView = Utils.findRequiredViewAsType(view, R.id.lv_special_sale, "field 'recyclerView'", RecyclerView.class);
        t.tv_order_num = Utils.findRequiredViewAsType(view, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        t.tv_order_price = Utils.findRequiredViewAsType(view, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
        t.iv_price_arrows = Utils.findRequiredViewAsType(view, R.id.iv_price_arrows, "field 'iv_price_arrows'", ImageView.class);
        t.iv_num_arrows = Utils.findRequiredViewAsType(view, R.id.iv_num_arrows, "field 'iv_num_arrows'", ImageView.class);
        // RefreshLayout is an interface type, so whatever view sits at smart_layout must implement
        // it or the checked cast throws.
        t.refreshLayout = Utils.findRequiredViewAsType(view, R.id.smart_layout, "field 'refreshLayout'", RefreshLayout.class);
        // cbxCategoryAll, cbxBrandAll and cbxStatusAll all forward to the single onCheckedChanged,
        // which receives the button and its new checked state.
        findRequiredView = Utils.findRequiredView(view, R.id.cbxCategoryAll, "field 'cbxCategoryAll' and method 'onCheckedChanged'");
        t.cbxCategoryAll = Utils.castView(findRequiredView, R.id.cbxCategoryAll, "field 'cbxCategoryAll'", CheckBox.class);
        this.categoryAllView = findRequiredView;
        ((CompoundButton) findRequiredView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // This is a plain OnCheckedChangeListener rather than a debouncing one, so every state
            // change, including one made by setChecked in code, reaches onCheckedChanged.
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                t.onCheckedChanged(compoundButton, isChecked);
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.cbxBrandAll, "field 'cbxBrandAll' and method 'onCheckedChanged'");
        t.cbxBrandAll = Utils.castView(findRequiredView, R.id.cbxBrandAll, "field 'cbxBrandAll'", CheckBox.class);
        this.brandAllView = findRequiredView;
        ((CompoundButton) findRequiredView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                t.onCheckedChanged(compoundButton, isChecked);
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.cbxStatusAll, "field 'cbxStatusAll' and method 'onCheckedChanged'");
        t.cbxStatusAll = Utils.castView(findRequiredView, R.id.cbxStatusAll, "field 'cbxStatusAll'", CheckBox.class);
        this.statusAllView = findRequiredView;
        ((CompoundButton) findRequiredView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                t.onCheckedChanged(compoundButton, isChecked);
            }
        });
        // The back button is bound only for its click; the description names just the method
        // because no field receives this view.
        findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.backView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        // The order-number and order-price rows are handled like the back button: only a click
        // listener, with the view kept on the binder.
        findRequiredView = Utils.findRequiredView(view, R.id.rl_order_num, "method 'onClick'");
        this.orderNumView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.rl_order_price, "method 'onClick'");
        this.orderPriceView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick(view);
            }
        });
    }

    @CallSuper
    public void unbind() {
        // A null target means unbind has already run; the exception stops a double release.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Activity fields are nulled first, so the activity no longer holds these views once
        // unbinding is done.
        t.iv_date_arrows = null;
        t.ivCartImg = null;
        t.tv_order_date = null;
        t.rl_order_select = null;
        t.rl_order_date = null;
        t.tv_brand = null;
        t.tv_apply_status = null;
        t.et_search = null;
        t.tv_no_selected_ll = null;
        t.tv_reset = null;
        t.tv_complete = null;
        t.statusViewGroup = null;
        t.categoryViewGroup = null;
        t.brandViewGroup = null;
        t.main_drawer_layout = null;
        t.main_right_drawer_layout = null;
        t.recyclerView = null;
        t.tv_order_num = null;
        t.tv_order_price = null;
        t.iv_price_arrows = null;
        t.iv_num_arrows = null;
        t.refreshLayout = null;
        t.cbxCategoryAll = null;
        t.cbxBrandAll = null;
        t.cbxStatusAll = null;
        // Each listener is cleared with the setter that attached it; the checkbox views need the
        // CompoundButton cast because they are stored as plain View.
        this.cartView.setOnClickListener(null);
        this.cartView = null;
        this.orderSelectView.setOnClickListener(null);
        this.orderSelectView = null;
        this.orderDateView.setOnClickListener(null);
        this.orderDateView = null;
        this.resetView.setOnClickListener(null);
        this.resetView = null;
        this.completeView.setOnClickListener(null);
        this.completeView = null;
        ((CompoundButton) this.categoryAllView).setOnCheckedChangeListener(null);
        this.categoryAllView = null;
        ((CompoundButton) this.brandAllView).setOnCheckedChangeListener(null);
        this.brandAllView = null;
        ((CompoundButton) this.statusAllView).setOnCheckedChangeListener(null);
        this.statusAllView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.orderNumView.setOnClickListener(null);
        this.orderNumView = null;
        this.orderPriceView.setOnClickListener(null);
        this.orderPriceView = null;
        // target is cleared last, and its null value is what the guard at the top of unbind checks
        // on any later call.
        this.target = null;
    }
}
