/*
 * Shows the order tabs supplied by OrdersFragmentAdapter and opens at the tab index given in the
 * intent. Between onCreate and onDestroy it listens on EventBus for EventRefreshOrder2. When an
 * event asks for a refresh, each tab fragment already created that has a view and is not the
 * visible one reloads its list.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.Mine.adapter.OrdersFragmentAdapter;
import com.admin.alaxiaoyoubtwob.Mine.fragment.OrderItemFragment;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.event.EventRefreshOrder2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单: one tab per order state (全部, 待审核, 待支付, 待发货, 待收货); the extra "ordertatus" is the tab
 * shown first.
 */
public class MineOrdersActivity extends BaseActivity {
    private OrdersFragmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_orders);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.order_mine_title);
        findViewById(R.id.back_rl).setOnClickListener(v -> finish());
        ViewPager viewPager = findViewById(R.id.viewpager);
        mAdapter = new OrdersFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        ((TabLayout) findViewById(R.id.tab_title)).setupWithViewPager(viewPager);
        // This is an index into the adapter's pages; without the extra it is 0, the first tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("ordertatus", 0));
        // Registration needs the @Subscribe method below. The unregister in onDestroy balances it,
        // so the bus stops holding the activity.
        EventBus.getDefault().register(this);
    }

    /**
     * An order moved on in one tab: the other tabs that have their list reload it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefreshOrder2 event) {
        // Holds only the fragments the adapter has created so far.
        SparseArray<OrderItemFragment> fragments = mAdapter.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            OrderItemFragment fragment = fragments.valueAt(i);
            // A fragment whose getView() is null has no list to reload. The visible tab is left
            // out, so only hidden tabs reload.
            if (event.isRefresh && fragment.getView() != null && !fragment.getUserVisibleHint()) {
                fragment.refresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
