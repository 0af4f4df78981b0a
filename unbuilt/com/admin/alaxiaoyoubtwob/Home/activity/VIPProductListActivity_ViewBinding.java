/*
 * Connects a VIPProductListActivity to the views of its inflated layout. The constructor looks up
 * each view by id, stores it in a field of the target, and gives eight clickable views a debounced
 * listener that forwards to target.onClick. Those eight views are also kept in private fields so
 * that unbind can detach their listeners later. unbind nulls every target field set here, detaches
 * the listeners and clears target, so it may run only once; a second call throws.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VIPProductListActivity_ViewBinding<T extends VIPProductListActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which treats null as already unbound.
     */
    protected T target;

    /**
     * Holds the tv_search view so that unbind can remove its listener; the other seven View fields
     * below do the same for their own ids.
     */
    private View tvSearchView;

    private View tvResetView;

    private View tvCompleteView;

    private View ivCartView;

    private View ivBackView;

    private View rlOrderDateView;

    private View rlOrderNumView;

    private View rlOrderPriceView;

    /**
     * Every lookup here is required. If the layout lacks any of these ids, the constructor throws
     * with the quoted field or method description in the message.
     */
    @UiThread
    public VIPProductListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
        View view;
        // Fetched as a plain View first because the same view both fills target.tv_search and
        // receives a listener; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);

        tvSearchView = view;

        // The click goes through ButterKnife's debouncing wrapper, so a rapid repeat click is
        // dropped instead of calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same target.onClick, which must
                // tell the views apart by the view it receives.
                target.onClick(p0
                );
            }
        });
        target.tv_no_selected_hint = Utils.findRequiredViewAsType(source, R.id.tv_no_selected_hint, "field 'tv_no_selected_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
        target.tv_reset = Utils.castView(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);

        tvResetView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onClick'");
        target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);

        tvCompleteView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0
                );
            }
        });
        // These three groups and the two drawer views are bound as fields only, with no listener.
        target.statusViewGroup = Utils.findRequiredViewAsType(source, R.id.statusViewGroup, "field 'statusViewGroup'", ViewGroup.class);
        target.categoryViewGroup = Utils.findRequiredViewAsType(source, R.id.categoryViewGroup, "field 'categoryViewGroup'", ViewGroup.class);
        target.brandViewGroup = Utils.findRequiredViewAsType(source, R.id.brandViewGroup, "field 'brandViewGroup'", ViewGroup.class);
        target.main_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
        target.main_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", ScrollView.class);
        target.iv_mobileBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_mobileBannerImage, "field 'iv_mobileBannerImage'", ImageView.class);
        // The field name differs from the id: recyclerView is filled from R.id.lv_special_sale.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_special_sale, "field 'recyclerView'", RecyclerView.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
        target.iv_price_arrows = Utils.findRequiredViewAsType(source, R.id.iv_price_arrows, "field 'iv_price_arrows'", ImageView.class);
        target.iv_num_arrows = Utils.findRequiredViewAsType(source, R.id.iv_num_arrows, "field 'iv_num_arrows'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // ivCartImg is filled from R.id.iv_cart, and it is the only ImageView here that also gets
        // a click listener.
        view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCartImg' and method 'onClick'");
        target.ivCartImg = Utils.castView(view, R.id.iv_cart, "field 'ivCartImg'", ImageView.class);

        ivCartView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0
                );
            }
        });
        // iv_back and the three rl_order_* views get no target field. They are bound only for
        // their listeners, so the private fields are the only references kept to them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");

        ivBackView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_date, "method 'onClick'");

        rlOrderDateView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_num, "method 'onClick'");

        rlOrderNumView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_price, "method 'onClick'");

        rlOrderPriceView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0
                );
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of clearing views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target's fields drops its references to the bound views, so the activity
        // stops holding the layout after unbinding.
        target.tv_order_date = null;
        target.tv_search = null;
        target.tv_no_selected_hint = null;
        target.tv_reset = null;
        target.tv_complete = null;
        target.statusViewGroup = null;
        target.categoryViewGroup = null;
        target.brandViewGroup = null;
        target.main_drawer_layout = null;
        target.main_right_drawer_layout = null;
        target.iv_mobileBannerImage = null;
        target.recyclerView = null;
        target.tv_order_num = null;
        target.tv_order_price = null;
        target.iv_price_arrows = null;
        target.iv_num_arrows = null;
        target.refreshLayout = null;
        target.ivCartImg = null;

        // Each listener captures target. Removing it stops a late click from calling onClick on an
        // unbound activity, and nulling the field releases the view.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;

        tvResetView.setOnClickListener(null);
        tvResetView = null;

        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;

        ivCartView.setOnClickListener(null);
        ivCartView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        rlOrderDateView.setOnClickListener(null);
        rlOrderDateView = null;

        rlOrderNumView.setOnClickListener(null);
        rlOrderNumView = null;

        rlOrderPriceView.setOnClickListener(null);
        rlOrderPriceView = null;


        // Cleared last, so any later unbind call is rejected by the null check at the top.
        this.target = null;
    }
}
