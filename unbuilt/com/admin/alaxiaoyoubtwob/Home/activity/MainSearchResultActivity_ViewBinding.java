/*
 * Assigns five MainSearchResultActivity fields from required views under a root view and clears
 * them again on unbind. No listeners are attached, so the binder keeps only target and unbind has
 * nothing to detach. A second unbind throws because target is already null.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.WidgetView.ClearEditText;
import com.flyco.tablayout.SlidingTabLayout;

public class MainSearchResultActivity_ViewBinding<T extends MainSearchResultActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainSearchResultActivity_ViewBinding(T t, View view) {
        this.target = t;
        t.tabsearchresultype = Utils.findRequiredViewAsType(view, R.id.tabsearchresultype, "field 'tabsearchresultype'", SlidingTabLayout.class);
        t.seachresult_pager = Utils.findRequiredViewAsType(view, R.id.seachresult_pager, "field 'seachresult_pager'", ViewPager.class);
        t.et_search = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'", ClearEditText.class);
        t.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // ivCartImg is found at id iv_cart; no click handler is attached to it here, unlike in the
        // SearchResultActivity binder.
        t.ivCartImg = Utils.findRequiredViewAsType(view, R.id.iv_cart, "field 'ivCartImg'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, and the exception rejects the repeat call.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tabsearchresultype = null;
        t.seachresult_pager = null;
        t.et_search = null;
        t.iv_back = null;
        t.ivCartImg = null;
        this.target = null;
    }
}
