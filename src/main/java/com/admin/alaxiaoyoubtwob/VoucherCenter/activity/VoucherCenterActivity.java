/*
 * Loads the claimable vouchers page by page into one list that the adapter shows. Pull-to-refresh
 * reloads from page 1, and pull-up appends the next page. A row's button uses the voucher when the
 * user already holds items of it, and otherwise claims it with a POST. A successful claim posts
 * EventRefreshOrder on EventBus and reloads page 1. onRefresh and onLoadMore set pageNum and
 * isRefresh before each getDiscountList call, and the answer's callback reads them again to decide
 * whether the list is replaced or extended.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity;
import com.admin.alaxiaoyoubtwob.Home.entiBean.LingQuanBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.MainActivity;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.NormalUtils.SpaceItemDecoration;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.VoucherCenter.adapter.VoucherCenterAdapter;
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.DiscountListBean;
import com.admin.alaxiaoyoubtwob.event.EventRefreshOrder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 领券中心: the vouchers that can be claimed, paged. A voucher not yet claimed is claimed with its
 * button and then shows in 我的优惠券; a claimed one is used from the same button. The extra
 * "activity" = "MyVoucherActivity" says that 我的优惠券 opened this screen, so 我的优惠券 (tv_right)
 * goes back to it instead of opening it again.
 */
public class VoucherCenterActivity extends BaseActivity implements VoucherCenterAdapter.OnDealClickListener,
        OnRefreshLoadMoreListener, View.OnClickListener {
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    ImageView backIv;
    TextView myTv;
    TextView titleTv;

    /**
     * The adapter is handed this same list instance, so the list is changed in place and then
     * notifyDataSetChanged is called, never replaced.
     */
    private List<DiscountListBean.DiscountBean> discountList = new ArrayList<>();
    private VoucherCenterAdapter adapter;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read in getDiscountList's callbacks: true replaces the list and closes the refresh header,
     * while false appends to it and closes the load-more footer.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_center);
        ButterKnife.bind(this);
        titleTv.setText(R.string.voucher_center_title);
        myTv.setText(R.string.my_voucher_title);
        backIv.setOnClickListener(this);
        myTv.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 10));
        adapter = new VoucherCenterAdapter(this, discountList);
        adapter.setmOnDealClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The next page is requested only on an explicit pull-up, not when the list scrolls to its
        // end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        // The first load uses the initial pageNum of 1 and isRefresh of true, so it fills the
        // empty list.
        getDiscountList();
    }

    private void getDiscountList() {
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + Urls.count_center;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        MyOkhtpUtil.getIstance().sendGet(this, getMToken(), params, url, DiscountListBean.class, new CallBack() {
            @Override
            public void onSuccess(Object t, String message) {
                // Example: with pages 1 and 2 loaded (20 rows at pageSize 10), a refresh clears
                // all 20 and then adds the rows of page 1.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh(true);
                    discountList.clear();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                discountList.addAll(((DiscountListBean) t).getDiscounts());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String message) {
                MyUtils.ShowToast(getMContext(), message);
                if (isRefresh) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void syntony() {
            }
        });
    }

    /**
     * Claims the voucher and shows the answer (LingQuanBean, as the cart's 领券 does); once it is
     * claimed this list reloads, and so do the lists of 我的优惠券 (EventRefreshOrder).
     */
    private void claim(DiscountListBean.DiscountBean bean) {
        getMProgressDialog().show();
        // The voucher's id goes into the path and is also sent as the "id" parameter.
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/discounts/" + bean.getId() + "/discountitems";
        HashMap<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        MyOkhtpUtil.getIstance().sendPost(this, getMToken(), params, url, LingQuanBean.class, new CallBack() {
            @Override
            public void onSuccess(Object t, String message) {
                getMProgressDialog().dismiss();
                LingQuanBean bean = (LingQuanBean) t;
                MyUtils.ShowToast(getMContext(), bean.getTitle() + bean.getDesc());
                // Only a "success" answer refreshes the other screens and this list; any other
                // type only shows its title and description.
                if (bean.getType().equals("success")) {
                    EventBus.getDefault().post(new EventRefreshOrder(true));
                    // This resets to page 1, so pages loaded further down are dropped from the
                    // list.
                    onRefresh(mRefreshLayout);
                }
            }

            @Override
            public void onFailed(String code, String message) {
                getMProgressDialog().dismiss();
                MyUtils.ShowToast(getMContext(), message);
            }

            @Override
            public void syntony() {
            }
        });
    }

    /** Shop and product vouchers open the supplier's shop, the others the home page (as 我的优惠券 does). */
    static void useVoucher(Context context, DiscountListBean.DiscountBean bean) {
        Intent intent = new Intent();
        if (bean.getType().equals("shop") || bean.getType().equals("product")) {
            // Integer.valueOf needs the supplier id to be a whole number in string form and throws
            // NumberFormatException otherwise; the extra is sent as an Integer.
            intent.putExtra("supplierId", Integer.valueOf(bean.getSupplier().getId()));
            intent.setClass(context, SupplierSaleListActivity.class);
        } else {
            // Any type other than shop or product goes to MainActivity with states "1".
            intent.putExtra("states", "1");
            intent.setClass(context, MainActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    public void onDealClickListener(DiscountListBean.DiscountBean bean) {
        // Holding any claimed item means the voucher is already the user's, so the button uses it.
        // A null or empty discountItems list means the voucher is claimed first.
        if (bean.getDiscountItems() != null && bean.getDiscountItems().size() > 0) {
            useVoucher(this, bean);
        } else {
            claim(bean);
        }
    }

    /** A row opens its voucher's detail, as 我的优惠券's row does. */
    @Override
    public void onItemClick(View view, int position) {
        // position indexes discountList, the list the adapter was built on.
        startActivity(new Intent(this, VoucherDetailActivity.class).putExtra("id", discountList.get(position).getId()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        isRefresh = true;
        getDiscountList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after the first load pageNum is 1, so a pull-up requests page 2 and its rows
        // are added after the first 10.
        pageNum++;
        isRefresh = false;
        getDiscountList();
    }

    @Override
    public void onClick(View v) {
        // backIv and myTv are the only views given this listener. The else branch therefore covers
        // the back arrow, and also the 我的优惠券 link when this screen was opened from there.
        if (v == myTv && !"MyVoucherActivity".equals(getIntent().getStringExtra("activity"))) {
            startActivity(new Intent(this, MyVoucherActivity.class));
        } else {
            finish();
        }
    }
}
