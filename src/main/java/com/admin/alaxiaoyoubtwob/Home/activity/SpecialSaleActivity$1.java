package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SpecialSaleListActivity;
import com.admin.alaxiaoyoubtwob.Home.entiBean.TimeBuysBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SpecialSaleActivity$1 implements AdapterView.OnItemClickListener {
    final SpecialSaleActivity activity;

    SpecialSaleActivity$1(SpecialSaleActivity specialSaleActivity) {
        this.activity = specialSaleActivity;
    }

    /**
     * Opens SpecialSaleListActivity with the tapped entry's id as "timeBuyId". position indexes
     * getTimeBuys(), so that list must be in the same order as the adapter's items.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The enter and exit trace calls are paired around the handler body and must stay that
        // way.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent = new Intent(this.activity, SpecialSaleListActivity.class);
        intent.putExtra("timeBuyId", ((TimeBuysBean.TimeBuysBeans) this.activity.dataBean.getTimeBuys().get(position)).getId());
        this.activity.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}
