/*
 * Click listener that closes the OfflineTransferImageActivity it was built with. The finish call
 * is wrapped in NBS click-trace enter and exit calls.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FinishClickListener implements View.OnClickListener {
  final OfflineTransferImageActivity activity;

  FinishClickListener(OfflineTransferImageActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // Enter and exit bracket the finish call so the trace engine records this click as one event.
    NBSEventTraceEngine.onClickEventEnter(v, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
