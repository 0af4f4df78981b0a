/*
 * Callbacks for reporting a confirm with a token and an address-view tap.
 */
package com.admin.alaxiaoyoubtwob.WidgetView;

import android.view.View;

public interface ICustomApplyDialog {
    void onConfirm(String token);
    void onAddress(View view);
}
