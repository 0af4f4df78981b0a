/*
 * Shows one tab of the user's vouchers as a paged list, with the tab chosen by the position
 * argument. A load can start from the visibility hint once the views exist, from pull to refresh,
 * from load more, or from an EventRefreshOrder event. onRefresh and onLoadMore set pageNum and
 * isRefresh, then getVoucherList sends the request. Its callback uses isRefresh to replace or
 * extend mVouchers, the same list the adapter draws from. Taps on an item's deal action open a
 * supplier sale list or the main screen. Taps on an item in the unused tab open the voucher detail
 * screen.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.admin.alaxiaoyoubtwob.Fragment.BaseFragment;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.MainActivity;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.NormalUtils.SpaceItemDecoration;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.VoucherCenter.adapter.MyVoucherAdapter;
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.CountBean;
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.CountListBean;
import com.admin.alaxiaoyoubtwob.event.EventRefreshOrder;
import com.blankj.utilcode.util.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@NBSInstrumented
public class MyVoucherFragment extends BaseFragment implements MyVoucherAdapter.OnDealClickListener,
        OnRefreshLoadMoreListener, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private List<CountBean> mVouchers;
    private SmartRefreshLayout mRefreshLayout;
    private MyVoucherAdapter mVoucherAdapter;
    /**
     * Tab index from the arguments, checked against the adapter's TYPE_ constants both to pick the
     * request type and to decide whether item taps open details.
     */
    private int position = 0;
    /**
     * One-based page number sent as page; onLoadMore raises it before requesting and a failed load
     * more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    int P_clickPosition = 0;
    /**
     * Set just before each request and read when the response arrives, to choose between replacing
     * the list and appending to it.
     */
    private boolean isRefresh = true;
    /**
     * Becomes true at the end of onCreateView; until then a visibility hint is only recorded,
     * because the views a load needs do not exist yet.
     */
    private boolean isPrepared = false;
    /**
     * Last visibility hint received, replayed at the end of onCreateView so a tab that was already
     * visible loads as soon as its views exist.
     */
    private boolean IsVisableT = false;
    private Button voucherCenterBtn;
    private RelativeLayout noVoucherRl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fragment behaves as tab position 0.
        position = getArguments() != null ? getArguments().getInt("position") : 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.voucher_list, null);
        // Paired with unregister in onDestroyView, so events are received only while this view
        // exists; each view creation registers once.
        EventBus.getDefault().register(this);
        noVoucherRl= view.findViewById(R.id.no_voucher_rl);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        voucherCenterBtn = view.findViewById(R.id.voucher_center_btn);
        mRecyclerView = view.findViewById(R.id.order_list);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 10));
        mVouchers = new ArrayList<>();
        // The adapter shares mVouchers, so change this list in place and notify; never reassign it.
        mVoucherAdapter = new MyVoucherAdapter(MyVoucherFragment.this, mVouchers, position);
        mVoucherAdapter.setmOnDealClickListener(this);
        mRecyclerView.setAdapter(mVoucherAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Loading more starts only on an explicit pull up, not when the list reaches its end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        voucherCenterBtn.setOnClickListener(this);
        isPrepared = true;
        // Replays the stored hint now that isPrepared is true, which starts the first load if the
        // tab is visible.
        setUserVisibleHint(IsVisableT);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        IsVisableT = isVisibleToUser;
        // A load needs both visibility and views. It reloads from page 1, as a refresh does.
        if (isVisibleToUser && isPrepared) {
            onRefresh(mRefreshLayout);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefreshOrder msg) {
        // Events with isRefresh false are ignored. The reload starts again from page 1.
        if (msg.isRefresh) {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the most recent successful response; each success overwrites it.
     */
    CountListBean voucherListBean;

    /**
     * 获取优惠券列表
     */
    public void getVoucherList() {
        // The request asks for page pageNum of pageSize items, e.g. page=2 and pageSize=10 on the
        // first load more after a refresh, plus type and the saved login token.
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/discounts/discountitems";
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf( pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // map the tab position to the voucher type sent to the server
       int type=0;
        switch ( position){
            case MyVoucherAdapter.TYPE_UNUSE:
                type=1;
                break;
            case MyVoucherAdapter.TYPE_USE:
                type=2;
                break;
            case MyVoucherAdapter.TYPE_EXPIRED:
                type=0;
                break;
            // Any position that matches no constant requests the same type as TYPE_UNUSE.
            default:
                type=1;
                break;
        }

        params.put("type", String.valueOf( type));
        String mess = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        MyOkhtpUtil.getIstance().sendGet(getMContext(), mess, params, url, CountListBean.class, new CallBack() {
            @Override
            public void onSuccess(Object t, String message) {
                voucherListBean = (CountListBean) t;
                // A refresh drops the old items before adding the new page, so the list then holds
                // only page 1. A load more appends the page after the items already shown.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh(true);
                    mVouchers.clear();
                    mVoucherAdapter.notifyDataSetChanged();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                mVouchers.addAll(voucherListBean.getCountBeanList());
                mVoucherAdapter.notifyDataSetChanged();

                // The empty placeholder depends on the whole list. A load more that returns
                // nothing leaves it hidden when earlier pages had items.
                noVoucherRl.setVisibility(mVouchers.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String errorno, String errormsg) {
                ToastUtils.showShort(errormsg);
                // A failed refresh keeps the items already shown. A failed load more undoes the
                // pageNum increment, so the next pull asks for the same page again.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    pageNum--;
                    mRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void syntony() {

            }
        });
    }

    @Override
    public void onDealClickListener(CountBean countBean, int clickPosition) {
        Intent intent = new Intent();
        // Shop and product vouchers open their supplier's sale list, and supplierId must parse as
        // an integer or Integer.valueOf throws NumberFormatException. Every other type opens
        // MainActivity with states set to "1".
        if(countBean.getDiscountVO().getType().equals("shop")||countBean.getDiscountVO().getType().equals("product")){
            intent.putExtra("supplierId", Integer.valueOf(countBean.getDiscountVO().getSupplierId()));
            intent.setClass(getMContext(),SupplierSaleListActivity.class);
        }else{
            intent.putExtra("states", "1");
            intent.setClass(getMContext(), MainActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onItemClickListener(CountBean countBean) {
        // Only vouchers in the unused tab open the detail screen; item taps in other tabs do
        // nothing.
        if(position==MyVoucherAdapter.TYPE_UNUSE){
            Intent intent=new Intent(getMContext(), VoucherDetailActivity.class);
            intent.putExtra("id",countBean.getDiscountVO().getId());
            startActivity(intent);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so after a refresh (page 1) the first load more asks for
        // page 2.
        pageNum++;
        isRefresh = false;
        getVoucherList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting again from page 1 with isRefresh true makes the callback clear the list before
        // adding the response.
        pageNum = 1;
        isRefresh = true;
        getVoucherList();
    }

    public void refresh() {
        // Asks the refresh layout to run its refresh from code, for callers outside this fragment.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        // The enter and exit trace calls bracket the whole click handling for the instrumentation
        // agent.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent=new Intent(getMContext(), VoucherCenterActivity.class);
        intent.putExtra("activity","MyVoucherActivity");
        startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
