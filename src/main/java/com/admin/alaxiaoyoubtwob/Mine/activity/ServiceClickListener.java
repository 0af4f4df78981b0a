/*
 * Click listener that calls service() on the MyAccountDescriptionActivity it was given, wrapped in
 * NBSEventTraceEngine enter and exit calls so the tap is traced.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ServiceClickListener implements View.OnClickListener {
    final MyAccountDescriptionActivity activity;

    ServiceClickListener(MyAccountDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.service();
        NBSEventTraceEngine.onClickEventExit();
    }
}
