/*
 * Wires SortFragment's views. The constructor looks up each required view in source and stores it
 * in the fragment's field. It also gives tv_search and iv_message click listeners that forward to
 * target.onClick. unbind undoes this: it nulls the fields and removes both listeners, which is why
 * the two clickable views are kept here as well.
 */
package com.admin.alaxiaoyoubtwob.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;

/**
 * The binding butterknife-compiler makes for SortFragment's @BindView fields and its
 * @OnClick({tv_search, iv_message}).
 */
public class SortFragment_ViewBinding implements Unbinder {
    private SortFragment target;
    /**
     * Kept only so unbind can remove the click listeners. iv_message has no field in the fragment,
     * so messageView is the only reference to it here.
     */
    private View searchView;
    private View messageView;

    @UiThread
    public SortFragment_ViewBinding(final SortFragment target, View source) {
        this.target = target;
        // Each lookup throws when the layout has no view with the id, and the quoted text names
        // the field in that error.
        target.lv_categories = Utils.findRequiredViewAsType(source, R.id.lv_categories, "field 'lv_categories'", ListView.class);
        target.gv_categories = Utils.findRequiredViewAsType(source, R.id.gv_categories, "field 'gv_categories'", GridView.class);
        target.gv_brands = Utils.findRequiredViewAsType(source, R.id.gv_brands, "field 'gv_brands'", GridView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        searchView = view;
        // The debouncing listener ignores a repeat tap that comes before the current one has been
        // handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
        messageView = view;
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
        SortFragment target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lv_categories = null;
        target.gv_categories = null;
        target.gv_brands = null;
        target.rl_title = null;
        target.tv_search = null;
        target.rl_title_bar = null;
        searchView.setOnClickListener(null);
        searchView = null;
        messageView.setOnClickListener(null);
        messageView = null;
    }
}
