/*
 * Binds SearchActivity's view fields to views found by id under a root view, and sends taps on the
 * cancel and delete text views to the activity's onClick. unbind later clears those fields and
 * listeners. Every lookup is required, so the constructor must run after a layout holding all
 * eight ids is in place. The binder keeps the two clickable views so unbind can detach their
 * listeners. A second unbind throws because target is already null.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.WidgetView.FlowViewGroup;
import com.flyco.tablayout.CommonTabLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listener placed on the tv_cancel view; deleteView
     * plays the same role for tv_delete.
     */
    private View cancelView;
    private View deleteView;

    @UiThread
    public SearchActivity_ViewBinding(final T t, View view) {
        this.target = t;
        t.searchRecordViewGroup = Utils.findRequiredViewAsType(view, R.id.searchRecordViewGroup, "field 'searchRecordViewGroup'", FlowViewGroup.class);
        t.allSearchRecordViewGroup = Utils.findRequiredViewAsType(view, R.id.all_service_fvg, "field 'allSearchRecordViewGroup'", FlowViewGroup.class);
        // One lookup serves both the field and the listener, so both always refer to the same
        // view; the description string is what the required-view error reports if the id is
        // absent.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        t.tv_cancel = Utils.castView(findRequiredView, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        this.cancelView = findRequiredView;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap
        // reaches onClick once rather than twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
        t.tv_delete = Utils.castView(findRequiredView, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        this.deleteView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        t.tv_no_Search_Result_Hint = Utils.findRequiredViewAsType(view, R.id.tv_no_Search_Result_Hint, "field 'tv_no_Search_Result_Hint'", TextView.class);
        t.et_search = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'", EditText.class);
        t.tabSearchType = Utils.findRequiredViewAsType(view, R.id.tabSearchType, "field 'tabSearchType'", CommonTabLayout.class);
        t.allServiceLl = Utils.findRequiredViewAsType(view, R.id.all_service_ll, "field 'allServiceLl'", LinearLayout.class);
    }

    @CallSuper
    public void unbind() {
        // Reading target into a local and checking it for null makes a second unbind fail fast,
        // instead of clearing fields on a binding that has already been released.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.searchRecordViewGroup = null;
        t.allSearchRecordViewGroup = null;
        t.tv_cancel = null;
        t.tv_delete = null;
        t.tv_no_Search_Result_Hint = null;
        t.et_search = null;
        t.tabSearchType = null;
        t.allServiceLl = null;
        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners, which capture the activity.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.target = null;
    }
}
