/*
 * Click listener that closes the MyAccountDescriptionActivity it was given, with the finish call
 * wrapped in NBSEventTraceEngine enter and exit calls so the tap is traced.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FinishClickListener implements View.OnClickListener {
    final MyAccountDescriptionActivity activity;

    FinishClickListener(MyAccountDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
