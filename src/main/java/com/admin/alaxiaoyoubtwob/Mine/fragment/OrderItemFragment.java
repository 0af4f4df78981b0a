/*
 * Shows one tab of the user's orders as a paged list and handles the actions on each order. The
 * tab's status number comes from the "position" argument and is sent to the orders request as
 * orderStatus. Pages load when the tab becomes visible, on pull-to-refresh, on pull-up and on an
 * EventRefreshOrder event, each time through getOrderList, whose callback clears or extends the
 * list the adapter shows. Row taps come back through the adapter's listener: cancelling or
 * confirming receipt calls dealWithOrder and then refreshes, while paying runs a chain of requests
 * (balance, a method dialog, a price check, then balance, WeChat, Alipay or offline transfer). The
 * payment steps share P_clickPosition, states, orderListBean and moneyLeftBean, so each step
 * relies on the one before it having set them.
 */
package com.admin.alaxiaoyoubtwob.Mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Fragment.BaseFragment;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.Mine.activity.LogisticsActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.MyAccountActivity;
import com.admin.alaxiaoyoubtwob.Mine.adapter.OrderListAdapter;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.MoneyAssitBean;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.MoneyLeftBean;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.Order;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.OrderDeal;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.OrderListBean;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.PayformalBean;
import com.admin.alaxiaoyoubtwob.NormalBean.WeixinPayBean;
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.ShopCart.activity.LeftPayActivity;
import com.admin.alaxiaoyoubtwob.ShopCart.activity.NewOfflineTransferActivity;
import com.admin.alaxiaoyoubtwob.ShopCart.activity.PaySuccessActivity;
import com.admin.alaxiaoyoubtwob.ShopCart.activity.TransferVoucherActivity;
import com.admin.alaxiaoyoubtwob.WidgetView.MakeSureDialog;
import com.admin.alaxiaoyoubtwob.event.EventRefreshOrder;
import com.admin.alaxiaoyoubtwob.event.EventRefreshOrder2;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * Receives row actions from OrderListAdapter and refresh and load-more callbacks from the
 * SmartRefreshLayout, and turns both into network requests.
 */
public class OrderItemFragment extends BaseFragment implements OrderListAdapter.OnDealClickListener, OnRefreshLoadMoreListener {


    /**
     * Tab status index taken from the arguments, left at 0 when there are none. It becomes the
     * orderStatus query value, and when it is not 0, successful order actions also post
     * EventRefreshOrder2.
     */
    private int position = 0;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Page to request next. It is reset to 1 by every reload, raised by load-more, and lowered
     * again when that load fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Index into the loaded orders of the order being paid. It is set when an unpaid row is tapped
     * and read by every later payment step, so it must not change while that chain is running.
     */
    int P_clickPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fragment keeps position 0.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root parameters are not applied against
        // the container.
        View view = inflater.inflate(R.layout.order_list_fragment, null);
        // Registration is paired with the unregister in onDestroyView. EventBus throws if the same
        // subscriber registers twice, so a view that is built again needs that earlier unregister.
        EventBus.getDefault().register(this);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRecyclerView = view.findViewById(R.id.order_list);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        mOrder = new ArrayList<>();
        mOrderListAdapter = new OrderListAdapter(this, mOrder);
        mOrderListAdapter.setmOnDealClickListener(this);
        mRecyclerView.setAdapter(mOrderListAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more then runs only on an explicit pull-up, not when the list is merely scrolled to
        // its end.
        mRefreshLayout.setEnableAutoLoadMore(false);

        // The visibility hint can arrive before the views exist. Marking the views ready and
        // replaying the stored hint starts the first load if the tab was already shown.
        isPrepared = true;
        setUserVisibleHint(IsVisableT);

        return view;
    }

    /**
     * Load mode read by getOrderList's callback: true replaces the rows and ends the refresh
     * spinner, false appends and ends the load-more spinner.
     */
    private boolean isRefresh = true;
    /**
     * Set once the views and the adapter exist, so setUserVisibleHint does not load into missing
     * views.
     */
    private boolean isPrepared = false;
    /**
     * Last visibility hint, kept so onCreateView can replay it.
     */
    private boolean IsVisableT = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        IsVisableT = isVisibleToUser;
        // Loads only when the tab is visible and the views exist, because the callbacks use
        // mRefreshLayout and the adapter. It loads from page 1 again, as a list shown anew.
        if (isVisibleToUser && isPrepared) {
            pageNum = 1;
            isRefresh = true;
            getOrderList(String.valueOf(position));
        }
    }

    private OrderListAdapter mOrderListAdapter;
    List<Order> mOrder;

    /**
     * Delivered on the main thread, so the handler can touch the list and the refresh layout. It
     * runs whenever the view is registered, even if the tab is not visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefreshOrder event) {
        if (event.isRefresh) {
            pageNum = 1;
            isRefresh = true;
            // The request still filters by this tab, since getOrderList builds orderStatus from
            // the position field.
            getOrderList("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the view, so events no longer reach a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Response type for the confirm-receipt request. The success path ignores its content.
     */
    public class MyBean {
        public boolean message;
    }

    /**
     * Fetches one page of this tab's orders with the saved login token. The callback either
     * replaces the shown rows (isRefresh) or appends the page to them, and that shared list is
     * what the adapter and the payment steps read.
     */
    public void getOrderList(String status) {

        String urlstr = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/orders";
        HashMap<String, String> map = new HashMap<>();
        // With pageNum 3 and pageSize 10, this asks for the third page of up to ten orders.
        map.put("page", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("orderStatus", String.valueOf(position));


        String ticket = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        MyOkhtpUtil.getIstance().sendGet(getMContext(), ticket, map, urlstr, OrderListBean.class, new CallBack() {
            @Override
            public void onSuccess(Object pBean, String json) {
                orderListBean = (OrderListBean) pBean;

                // Clearing before adding keeps a reload of page 1 from stacking on top of the rows
                // already shown.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh(true);
                    mOrder.clear();
                    mOrderListAdapter.notifyDataSetChanged();
                } else {
                    mRefreshLayout.finishLoadMore();

                }

                mOrder.addAll(orderListBean.getOrderList());
                // The pay calls index orderListBean with the adapter's position, which counts the
                // orders of every page loaded.
                orderListBean.setOrderList(mOrder);
                mOrderListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailed(String errorno, String message) {
                ToastUtils.showShort(message);
                // Only the spinner matching the current mode is stopped, and its failure is shown.
                // A failed load-more gives its page back, so the next pull-up asks for it again.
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

    OrderListBean orderListBean;


    @Override
    public void onDealClickListener(final Order order, int position) {

        if (order.getOrderStatus().equals("unconfirmed")) {

            final MakeSureDialog dg = new MakeSureDialog();
            dg.setTitle("温馨提示");
            dg.setContent("确认取消订单吗?");
            dg.setDialogClickListener(new MakeSureDialog.onDialogClickListener() {
                @Override
                public void onSureClick() {
                    String urlstr = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/order/cancel";
                    dealWithOrder(0, urlstr, order.getSn());
                }

                @Override
                public void onCancelClick() {

                }
            });
            // A detached fragment has no activity and so no fragment manager to show the dialog
            // with.
            if (this.getActivity() == null) {
                return;
            }
            dg.show(this.getActivity().getFragmentManager(), "");


        } else if (order.getPaymentStatus().equals("unpaid")) {

            // Saved before the asynchronous balance request, because the dialog and the requests
            // after it find the order by this index.
            P_clickPosition = position;
            getMoneyLeft();


        } else if ((!order.getPaymentStatus().equals("paid") || !order.getShippingStatus().equals("unshipped"))
                && order.getShippingStatus().equals("shipped") && order.getConfirmGoodsStatus().equals("notConfirmGoods")) {

            String urlstr = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/order/confirmGoods";
            dealWithOrder(urlstr, order.getSn());

        }

    }

    @Override
    public void oncheckpz(Order order, int position) {
        // Reads the order at the given index from mOrder rather than the passed order, and does
        // nothing while no orders are loaded.
        if (mOrder.size() > 0) {
            Intent intent = new Intent(getMContext(), TransferVoucherActivity.class);
            intent.putExtra("sn", mOrder.get(position).getSn());
            intent.putExtra("orderAmount",mOrder.get(position).getAmountPayable());
            // The boolean extra is true only when the order's payment status is "unpaid".
            intent.putExtra("unpaid",(mOrder.get(position).getPaymentStatus().equals("unpaid")));
            intent.putExtra("orderStatus",mOrder.get(position).getOrderStatus());
            startActivity(intent);
        }
    }

    @Override
    public void oncheckwl(Order order,int position) {

        Intent intent = new Intent(getMContext(), LogisticsActivity.class);
        intent.putExtra("sn", order.getSn());
        startActivity(intent);

    }


    /**
     * Sends the confirm-receipt request for one order number and shows a fixed receipt message for
     * success or failure. A success reloads the list from page 1.
     */
    private void dealWithOrder(String urlstr, String sn) {
        getMprogressDialog().show();
        String ticket = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");

        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);

        MyOkhtpUtil.getIstance().sendGet(getMContext(), ticket, map, urlstr, MyBean.class, new CallBack<MyBean>() {

            @Override
            public void onSuccess(MyBean bean, String json) {
                getMprogressDialog().dismiss();
                MyUtils.ShowToast(getMContext(), "确认收货成功!");
                // Tabs other than the first also post EventRefreshOrder2 so that listeners of that
                // event can reload.
                if (position != 0) {
                    EventBus.getDefault().post(new EventRefreshOrder2(true));
                }
                // autoRefresh shows the spinner and calls onRefresh, which reloads from page 1 so
                // the changed order shows its new state.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onFailed(String errorno, String message) {
                MyUtils.ShowToast(getMContext(), "确认收货失败!");
                getMprogressDialog().dismiss();
            }

            @Override
            public void syntony() {

            }


        });
    }

    /**
     * Same request flow as the confirm-receipt variant, but the result is parsed as OrderDeal and
     * status only picks the message: 0 cancel, 1 delay receipt, 2 confirm receipt. Other values
     * show no message.
     */
    private void dealWithOrder(final int status, String urlstr, String sn) {
        getMprogressDialog().show();
        String ticket = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");

        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);

        MyOkhtpUtil.getIstance().sendGet(getMContext(), ticket, map, urlstr, OrderDeal.class, new CallBack() {

            @Override
            public void onSuccess(Object pBean, String json) {
                getMprogressDialog().dismiss();
                if (status == 0) {
                    MyUtils.ShowToast(getMContext(), "取消订单成功!");
                } else if (status == 1) {
                    MyUtils.ShowToast(getMContext(), "延时收货成功!");
                } else if (status == 2) {
                    MyUtils.ShowToast(getMContext(), "确认收货成功!");
                }

                if (position != 0) {
                    EventBus.getDefault().post(new EventRefreshOrder2(true));
                }
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onFailed(String errorno, String message) {


                if (status == 0) {
                    MyUtils.ShowToast(getMContext(), "取消订单失败!");
                } else if (status == 1) {
                    MyUtils.ShowToast(getMContext(), "延迟收货失败!");
                } else if (status == 2) {
                    MyUtils.ShowToast(getMContext(), "确认收货失败!");
                }
                getMprogressDialog().dismiss();
            }

            @Override
            public void syntony() {

            }

        });
    }

    /**
     * Chosen payment method: 1 balance, 2 WeChat, 3 Alipay, 4 offline transfer. It is set by the
     * method dialog and read by getMoneyAccist and the pre-pay callback.
     */
    int states = 1;

    /**
     * Posts the order number and formatted amount to the pre-pay endpoint, then continues to the
     * WeChat or Alipay order request according to states.
     */
    public void getPrePay() {

        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getPRE_PAY_URL();

        //支付金额
        DecimalFormat df = new DecimalFormat("##0.00");
        String formatStr = df.format(Double.valueOf(orderListBean.getOrderList().get(P_clickPosition).getAmountPayable()));

        HashMap<String, String> map = new HashMap<>();
        map.put("sn", orderListBean.getOrderList().get(P_clickPosition).getSn());
        map.put("totalFee", formatStr);
        // Only methods 2 and 3 add a type. Any other value sends the request without one.
        if (states == 2) {
            map.put("type", "weixin");
        } else if (states == 3) {
            map.put("type", "alipay");
        }
        MyOkhtpUtil.getIstance().sendPost(getMContext(), token, map, url, OrderListBean.class, new CallBack() {
            @Override
            public void onSuccess(Object pBean, String json) {
                getMprogressDialog().dismiss();

                if (states == 2) {
                    getWeiXinPay();
                } else if (states == 3) {
                    getFormalPay();
                }

            }

            @Override
            public void onFailed(String errorno, String message) {
                ToastUtils.showShort(message);
                getMprogressDialog().dismiss();
            }

            @Override
            public void syntony() {

            }
        });
    }

    /**
     * Requests a WeChat order for the selected order and hands the returned bean to initWinPay.
     */
    public void getWeiXinPay() {

        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getWEIXIN_PAY_URL();

        HashMap<String, String> map = new HashMap<>();

        //支付金额
        DecimalFormat df = new DecimalFormat("##0.00");
        String formatStr = df.format(Double.valueOf(orderListBean.getOrderList().get(P_clickPosition).getAmountPayable()));


        map.put("sn", orderListBean.getOrderList().get(P_clickPosition).getSn());
        map.put("name", orderListBean.getOrderList().get(P_clickPosition).getName());
        map.put("totalFee", formatStr);
        MyOkhtpUtil.getIstance().sendPost(getMContext(), token, map, url, WeixinPayBean.class, new CallBack() {
            @Override
            public void onSuccess(Object pBean, String json) {
                getMprogressDialog().dismiss();
                // Stores the order number through SaveUtils before the WeChat hand-off starts.
                SaveUtils.INSTANCE.SaveSn(getMContext(), orderListBean.getOrderList().get(P_clickPosition).getSn());
                WeixinPayBean weiXinBean = (WeixinPayBean) pBean;
                LogUtil.i("TEST", "微信下单接口-=-=>" + json);
                // "Sign=WXPay" is the fixed package value that WeChat app-pay requests carry.
                weiXinBean.setPackageValue("Sign=WXPay");
                initWinPay(weiXinBean);
            }

            @Override
            public void onFailed(String errorno, String message) {
                ToastUtils.showShort(message);
                getMprogressDialog().dismiss();
            }

            @Override
            public void syntony() {

            }
        });
    }

    /**
     * Requests Alipay order parameters and passes them as a string to initAliPay, whose callback
     * reports the result.
     */
    public void getFormalPay() {

        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getFORMAL_PAY_URL();

        HashMap<String, String> map = new HashMap<>();

        //支付金额
        DecimalFormat df = new DecimalFormat("##0.00");
        String formatStr = df.format(Double.valueOf(orderListBean.getOrderList().get(P_clickPosition).getAmountPayable()));


        map.put("sn", orderListBean.getOrderList().get(P_clickPosition).getSn());
        map.put("name", orderListBean.getOrderList().get(P_clickPosition).getName());
        map.put("totalFee", formatStr);
        MyOkhtpUtil.getIstance().sendPost(getMContext(), token, map, url, PayformalBean.class, new CallBack() {
            @Override
            public void onSuccess(Object pBean, String json) {
                getMprogressDialog().dismiss();
                PayformalBean payformalBean = (PayformalBean) pBean;
                LogUtil.i("TEST", "bean.getParams()-=-=>" + payformalBean.getParams());
                initAliPay(payformalBean.getParams().toString(), new OnCallSuccess() {
                    @Override
                    public void setOnCallSuccessListen(@Nullable Integer success) {

                        LogUtil.i("TEST", "states-==->" + success);
                        // A result of 1 opens the payment-success screen. A result of 2 leads to
                        // no action here.
                        if (success == 1) {

                            // The success screen opens only when the order number is neither null
                            // nor empty.
                            if (orderListBean.getOrderList().get(P_clickPosition).getSn() != null && !"".equals(orderListBean.getOrderList().get((P_clickPosition)).getSn())) {
                                Intent intent = new Intent(getMContext(), PaySuccessActivity.class);
                                intent.putExtra("ordercode", orderListBean.getOrderList().get((P_clickPosition)).getSn());
                                startActivity(intent);
                            }

                        } else if (success == 2) {


                        }

                    }
                });


            }

            @Override
            public void onFailed(String errorno, String message) {
                ToastUtils.showShort(message);
                getMprogressDialog().dismiss();
            }

            @Override
            public void syntony() {

            }
        });
    }

    /**
     * Balance response from getMoneyLeft. ShowPayStyle and the balance branch of getMoneyAccist
     * read it, so it must be loaded before either runs.
     */
    MoneyLeftBean moneyLeftBean;

    /**
     * First payment step: fetches the account balance, then opens the method dialog. On failure
     * the chain stops with a message.
     */
    public void getMoneyLeft() {

        getMprogressDialog().show();

        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getMONEY_LEFT_URL();

        HashMap<String, String> map = new HashMap<>();

        MyOkhtpUtil.getIstance().sendGet(getMContext(), token, map, url, MoneyLeftBean.class, new CallBack() {
            @Override
            public void onSuccess(Object pBean, String json) {
                getMprogressDialog().dismiss();
                moneyLeftBean = (MoneyLeftBean) pBean;
                ShowPayStyle();
            }

            @Override
            public void onFailed(String errorno, String message) {
                ToastUtils.showShort(message);
                getMprogressDialog().dismiss();
            }

            @Override
            public void syntony() {

            }
        });
    }

    /**
     * Price check before paying: sends the order number and payable amount, and only if the status
     * is "true" goes on with the method held in states. Otherwise it asks the user to refresh and
     * pay again.
     */
    public void getMoneyAccist() {

        getMprogressDialog().show();

        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getMONEY_ACCISIT_URL();

        HashMap<String, String> map = new HashMap<>();
        map.put("sn", orderListBean.getOrderList().get(P_clickPosition).getSn());
        // The amount is sent as the order's raw string, not the two-decimal form used elsewhere.
        map.put("orderAmount", orderListBean.getOrderList().get(P_clickPosition).getAmountPayable());

        MyOkhtpUtil.getIstance().sendGet(getMContext(), token, map, url, MoneyAssitBean.class, new CallBack() {
            @Override
            public void onSuccess(Object pBean, String json) {

                getMprogressDialog().dismiss();
                MoneyAssitBean moneyAssitBean = (MoneyAssitBean) pBean;
                if (moneyAssitBean.getStatus().equals("true")) {

                    // Balance and offline transfer continue in their own screens, while WeChat and
                    // Alipay both go through getPrePay first.
                    if (states == 1) {
                        Intent intent = new Intent(getMContext(), LeftPayActivity.class);
                        intent.putExtra("phone", moneyLeftBean.getAmount().getPhone());
                        intent.putExtra("sn", orderListBean.getOrderList().get(P_clickPosition).getSn());
                        startActivity(intent);
                    } else if (states == 2) {
                        getPrePay();
                    } else if (states == 3) {
                        getPrePay();
                    } else if (states == 4) {
                        Intent intent = new Intent(getMContext(), NewOfflineTransferActivity.class);
                        intent.putExtra("sn", orderListBean.getOrderList().get(P_clickPosition).getSn());
                        intent.putExtra("orderAmount", orderListBean.getOrderList().get(P_clickPosition).getAmountPayable());
                        startActivity(intent);
                    }

                } else {
                    MyUtils.ShowToast(getMContext(), "价格发生变化，请刷新后重新进行支付");
                }

            }

            @Override
            public void onFailed(String errorno, String message) {
                ToastUtils.showShort(message);
                getMprogressDialog().dismiss();
            }

            @Override
            public void syntony() {

            }
        });
    }

    /**
     * Builds the bottom payment-method dialog for the order at P_clickPosition, preselecting
     * balance or WeChat depending on whether the balance covers the amount. The dialog's confirm
     * button leads on to getMoneyAccist.
     */
    public void ShowPayStyle() {

        // Returns without a dialog when the remembered index is past the orders loaded, which
        // orderListBean holds for every page.
        if (orderListBean.getOrderList().size() <= P_clickPosition) {
            return;
        }

        // Starts every dialog on balance so a method chosen for an earlier order does not carry
        // over.
        states = 1;

        View view = LayoutInflater.from(getMContext()).inflate(R.layout.popwin_pay_style, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getMContext()).create();
        // The window is changed only after show(), because the dialog installs its own layout when
        // first shown, and that layout would replace a view set before it.
        alertDialog.show();
        Window win = alertDialog.getWindow();
        // An empty ColorDrawable is transparent, so only the inflated layout's own background
        // shows.
        win.setBackgroundDrawable(new ColorDrawable());
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Bottom gravity with full width and wrapped height lays the dialog out as a bottom sheet.
        win.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setContentView(view);
        final LinearLayout ll_pay_yue = view.findViewById(R.id.ll_pay_yue);
        LinearLayout ll_pay_weixin = view.findViewById(R.id.ll_pay_weixin);
        LinearLayout ll_pay_ali = view.findViewById(R.id.ll_pay_ali);
        LinearLayout ll_pay_xianxia = view.findViewById(R.id.ll_pay_xianxia);
        final CheckBox checkbox_1 = view.findViewById(R.id.checkbox_1);
        final CheckBox checkbox_2 = view.findViewById(R.id.checkbox_2);
        final CheckBox checkbox_3 = view.findViewById(R.id.checkbox_3);
        final CheckBox checkbox_4 = view.findViewById(R.id.checkbox_4);
        final TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        final TextView tv_mone_left = view.findViewById(R.id.tv_mone_left);
        final TextView tv_eyu_sm = view.findViewById(R.id.tv_eyu_sm);
        TextView tv_recharge = view.findViewById(R.id.tv_recharge);

        //余额默认选中
        checkbox_1.setChecked(true);

        //当前的余额 (an empty balance counts as 0.00)
        Double doulemoneyleft = 0d;
        if (!TextUtils.isEmpty(moneyLeftBean.getAmount().getTotalBalance())) {
            doulemoneyleft = Double.valueOf(moneyLeftBean.getAmount().getTotalBalance());
        }
        //订单支付的金额
        Double moneypay = Double.valueOf(mOrder.get(P_clickPosition).getAmountPayable());

        // With a balance of 50.00 and an amount of 80.00, 50 < 80, so WeChat is preselected and
        // states becomes 2.
        if (doulemoneyleft < moneypay) {

            checkbox_1.setChecked(false);
            checkbox_2.setChecked(true);
            checkbox_3.setChecked(false);
            checkbox_4.setChecked(false);
            states = 2;

            // A disabled row no longer delivers clicks, so balance cannot be picked again while it
            // is too low. The semi-transparent black text greys out the balance labels.
            ll_pay_yue.setEnabled(false);
            tv_mone_left.setTextColor(Color.parseColor("#33000000"));
            tv_eyu_sm.setTextColor(Color.parseColor("#33000000"));
            tv_recharge.setVisibility(View.VISIBLE);

        } else {
            tv_recharge.setVisibility(View.GONE);
            ll_pay_yue.setEnabled(true);
            tv_mone_left.setTextColor(Color.parseColor("#333333"));
            tv_eyu_sm.setTextColor(Color.parseColor("#333333"));
        }

        // Opens the account screen to top up and closes the dialog, so the payment has to be
        // started again.
        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getMContext(), MyAccountActivity.class);
                startActivity(intent);
                alertDialog.dismiss();
            }
        });

        // Each row sets states and checks only its own box, keeping exactly one method marked and
        // states matching it.
        ll_pay_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                states = 1;
                if (!checkbox_1.isChecked()) {
                    checkbox_1.setChecked(true);
                    checkbox_2.setChecked(false);
                    checkbox_3.setChecked(false);
                    checkbox_4.setChecked(false);
                }
            }
        });

        ll_pay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                states = 2;
                if (!checkbox_2.isChecked()) {
                    checkbox_1.setChecked(false);
                    checkbox_2.setChecked(true);
                    checkbox_3.setChecked(false);
                    checkbox_4.setChecked(false);
                }
            }
        });

        ll_pay_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                states = 3;
                if (!checkbox_3.isChecked()) {
                    checkbox_1.setChecked(false);
                    checkbox_2.setChecked(false);
                    checkbox_3.setChecked(true);
                    checkbox_4.setChecked(false);
                }
            }
        });

        ll_pay_xianxia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                states = 4;
                if (!checkbox_4.isChecked()) {
                    checkbox_1.setChecked(false);
                    checkbox_2.setChecked(false);
                    checkbox_3.setChecked(false);
                    checkbox_4.setChecked(true);
                }
            }
        });

        // Boxes ignore direct taps, so selection changes only through the rows and states cannot
        // drift from the checked box.
        checkbox_1.setClickable(false);
        checkbox_2.setClickable(false);
        checkbox_3.setClickable(false);
        checkbox_4.setClickable(false);

        //支付金额
        DecimalFormat df = new DecimalFormat("##0.00");
        String formatStr = df.format(Double.valueOf(orderListBean.getOrderList().get(P_clickPosition).getAmountPayable()));


        //余额
        DecimalFormat df2 = new DecimalFormat("##0.00");
        String formatStr2 = df2.format(doulemoneyleft);

        tv_confirm.setText("确认支付 ¥" + formatStr);
        tv_mone_left.setText("可用 ¥" + formatStr2);


        // Closes the dialog first, then starts the price check with the method currently held in
        // states.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LogUtil.i("TEST", "States-=-=->" + states);
                LogUtil.i("TEST", "P_clickPosition-=-=->" + P_clickPosition);

                alertDialog.dismiss();
                getMoneyAccist();


            }
        });

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        isRefresh = false;
        getOrderList(String.valueOf(position));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        isRefresh = true;
        getOrderList(String.valueOf(position));
    }

    /**
     * Public trigger for a reload. It shows the refresh spinner and runs onRefresh, so it needs
     * the views to exist.
     */
    public void refresh() {
        mRefreshLayout.autoRefresh();
    }
}
