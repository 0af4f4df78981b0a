/*
 * Shows one tab of the user's orders as a paged list and runs the actions on each order: cancel,
 * confirm receipt, delay receipt and pay. The list loads ten orders per page from the orders API,
 * filtered by the position argument. It reloads on pull-down, when the tab becomes visible, or
 * when an EventRefreshOrder arrives. Paying is a chain of requests that share P_clickPosition,
 * orderListBean, moneyLeftBean and states: fetch the balance, let the user pick balance, WeChat or
 * Alipay, check the amount with the server, then open the balance page or make a prepay request
 * that leads to the WeChat or Alipay call. Each successful cancel, delay or confirm reloads the
 * list from page 1.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity;

import android.content.Context;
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
import android.widget.Toast;

import com.admin.alaxiaoyoubtwob.Fragment.BaseFragment;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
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
import com.admin.alaxiaoyoubtwob.ShopCart.activity.PaySuccessActivity;
import com.admin.alaxiaoyoubtwob.WidgetView.DialogPayFragment;
import com.admin.alaxiaoyoubtwob.WidgetView.MakeSureDialog;
import com.admin.alaxiaoyoubtwob.event.EventRefreshOrder;
import com.admin.alaxiaoyoubtwob.event.EventRefreshOrder2;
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
 * Serves as the adapter's deal and update listener and as the refresh layout's listener, so taps
 * on an order and pull gestures all come back into this fragment's methods.
 */
public class OrderItemFragment extends BaseFragment implements OrderListAdapter.OnDealClickListener,
        DialogPayFragment.OnPayClickListener, OnRefreshLoadMoreListener, OrderListAdapter.NotifyUpdateListener {
    private RecyclerView mRecyclerView;
    private OrderListAdapter mOrderListAdapter;
    /**
     * The list the adapter shows. A refresh clears it and a load-more appends to it; it is only
     * reassigned in onCreateView, together with a new adapter, so the adapter keeps the same
     * reference.
     */
    List<Order> mOrder;
    private SmartRefreshLayout mRefreshLayout;
    private boolean isLoadingData;
    private Context context;
    /**
     * Order status filter for this tab, read once in onCreate and sent as orderStatus on every
     * list request; it is 0 when the fragment has no arguments.
     */
    private int position = 0;
    /**
     * Page to request next: set to 1 on each refresh and raised by one on each load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Null until the first list load succeeds; every payment step reads the selected order's sn,
     * name and amount from it.
     */
    OrderListBean orderListBean;
    TextView tv_pay;
    TextView tv_pay2;
    TextView tv_pay3;
    /**
     * Adapter position of the order being paid, set in onDealClickListener and read by every later
     * step of the payment chain.
     */
    int P_clickPosition = 0;
    private boolean isRefresh = true;//是否是刷新，

    private boolean isPrepared = false;
    private boolean IsVisableT = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The int under key position becomes the status filter, for example 2 for a tab created
        // with position 2.
        position = getArguments() != null ? getArguments().getInt("position") : 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = inflater.inflate(com.admin.alaxiaoyoubtwob.R.layout.order_list_fragment, null);

        // Registration happens here and unregistration in onDestroyView, so the subscription
        // follows the view's lifetime and a recreated view registers again.
        EventBus.getDefault().register(this);

        mRefreshLayout = mView.findViewById(R.id.refreshLayout);
        mRecyclerView = mView.findViewById(R.id.order_list);
        mRefreshLayout = mView.findViewById(R.id.refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        mOrder = new ArrayList<>();
        mOrderListAdapter = new OrderListAdapter(this, mOrder);
        mOrderListAdapter.setmOnDealClickListener(this);
        mRecyclerView.setAdapter(mOrderListAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Pull-down calls onRefresh and pull-up calls onLoadMore; with auto load-more off,
        // reaching the bottom alone does not fetch the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableAutoLoadMore(false); //设置是否开启自动加载功能（默认true）
        mOrderListAdapter.setNotifyUpdateListener(this);
        isPrepared = true;
        setUserVisibleHint(IsVisableT);
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The system can call this before onCreateView. In that case only the flag is kept, and
        // onCreateView replays it through setUserVisibleHint(IsVisableT) once isPrepared is true,
        // so a tab visible from the start still loads. It loads from page 1 again, as a list shown
        // anew.
        IsVisableT = isVisibleToUser;
        if (isVisibleToUser && isPrepared) {
            pageNum = 1;
            isRefresh = true;
            getOrderList(String.valueOf(position));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onAttach(@Nullable Context mcontext) {
        super.onAttach(mcontext);

        context = mcontext;
    }


    /**
     * Delivered on the main thread because the handler resets the paging fields and the reload
     * then updates the list and the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefreshOrder event) {
        if (event.isRefresh) {
            // The argument is not sent. The request uses position, and reloads the list from page 1.
            pageNum = 1;
            isRefresh = true;
            getOrderList("");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("TEST", "onDestroyView-===-=>");
        // Matches the register in onCreateView, so events stop arriving once the view and its
        // refresh layout are gone.
        EventBus.getDefault().unregister(this);

    }

    //拉去订单列表
    public void getOrderList(String status) {
        // Sends page, pageSize and orderStatus as query values, all taken from fields, so the
        // status parameter plays no part; for example the second pull-up on tab 2 sends page=3,
        // pageSize=10, orderStatus=2 with the saved login token.
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/orders";
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("orderStatus", String.valueOf(position));
        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");

        MyOkhtpUtil.getIstance().sendGet(getMContext(), token, map, url, OrderListBean.class, new CallBack<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean data, String json) {
                // The payment methods index orderListBean with P_clickPosition, the adapter's
                // position, so it is given mOrder, which keeps every loaded page, below.
                orderListBean = data;
                // On refresh the old rows are cleared and the adapter is told at once, so rows
                // from the earlier load are not kept next to the new page 1.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh(true);
                    mOrder.clear();
                    mOrderListAdapter.notifyDataSetChanged();
                } else {
                    mRefreshLayout.finishLoadMore();
                }

                // Appending covers both cases: after a clear the list holds only page 1, and after
                // a load-more of 10 loaded rows plus a 4-row page 2 it holds 14 rows.
                mOrder.addAll(data.getOrderList());
                orderListBean.setOrderList(mOrder);
                mOrderListAdapter.notifyDataSetChanged();


                isLoadingData = false;
            }

            @Override
            public void onFailed(String code, String error) {
                // A failed load-more gives its page back, so the next pull-up asks for it again.
                if (isRefresh) {
                    // A failed refresh only stops the animation, so the rows already shown stay as
                    // they were.
                    mRefreshLayout.finishRefresh(false);
                } else {
                    pageNum--;
                    mRefreshLayout.finishLoadMore(false);
                }
                isLoadingData = false;

            }

            @Override
            public void syntony() {

            }

        });
    }


    @Override
    public void onDealClickListener(Order o, int Position) {

        // The checks run in this order, so an unconfirmed order is always offered cancellation
        // even if it is also unpaid, and a paid but unshipped order gets no action.
        if (o.getOrderStatus().equals("unconfirmed")) {
            MakeSureDialog dialog = new MakeSureDialog();
            dialog.setTitle("温馨提示");
            dialog.setContent("确认取消订单吗?");
            dialog.setDialogClickListener(new MakeSureDialog.onDialogClickListener() {
                @Override
                public void onSureClick() {
                    String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/order/cancel";
                    // Status 0 selects the cancel toasts in the three-argument dealWithOrder.
                    dealWithOrder(0, url, o.getSn());
                }

                @Override
                public void onCancelClick() {
                }
            });
            // The dialog only shows while the fragment has an activity; otherwise the tap does
            // nothing.
            if (getActivity() != null) {
                dialog.show(getActivity().getFragmentManager(), "");
            }
        } else if (o.getPaymentStatus().equals("unpaid")) {// 未支付
            LogUtil.i("TEST", "Position-=-=->" + Position);
            // The index is stored before the balance request because every later payment step
            // reads the order at this position.
            P_clickPosition = Position;
            getMoneyLeft();

        } else if (o.getPaymentStatus().equals("paid") && o.getShippingStatus().equals("unshipped")) {//已支付 --未发货

        } else if (o.getShippingStatus().equals("shipped") && o.getConfirmGoodsStatus().equals("notConfirmGoods")) {// 已发货--未确认

            String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/order/confirmGoods";
            // Confirm receipt uses the two-argument overload, which parses the reply as MyBean and
            // shows the receipt toasts.
            dealWithOrder(url, o.getSn());

        }
    }


    @Override
    public void onDelayListener(Order o, int position) {
        // Asks the server to delay confirmation of receipt for the order's sn; status 1 selects
        // the delay toasts.
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/order/delayConfirmGoods";
        dealWithOrder(1, url, o.getSn());

    }

    @Override
    public void onPayClickListener(int type, String money) {

    }


    //确认收货
    private void dealWithOrder(String url, String sn) {
        // Shows the progress dialog, sends the order sn with the saved token and, on success,
        // toasts, posts EventRefreshOrder2 from tabs other than 0 and reloads this tab; a failure
        // only shows a toast and dismisses the dialog.
        getMprogressDialog().show();
        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        MyOkhtpUtil.getIstance().sendGet(getMContext(), token, map, url, MyBean.class, new CallBack<MyBean>() {
            @Override
            public void onSuccess(MyBean data, String json) {
                getMprogressDialog().dismiss();

                MyUtils.ShowToast(getMContext(), "确认收货成功!");
                // Tab 0 does not post EventRefreshOrder2; every other tab posts it so its
                // subscribers can reload as well.
                if (position != 0) {
                    EventBus.getDefault().post(new EventRefreshOrder2(true));
                }
                // autoRefresh with no delay runs onRefresh, which reloads from page 1 so the order
                // shows its new state.
                mRefreshLayout.autoRefresh(0);
            }

            @Override
            public void onFailed(String code, String error) {
                MyUtils.ShowToast(getMContext(), "确认收货失败!");
                getMprogressDialog().dismiss();
            }

            @Override
            public void syntony() {

            }
        });
    }

    /**
     * Parse target for the confirm-receipt reply, whose body is read into a single boolean message
     * field.
     */
    public class MyBean {
        public boolean message;
    }


    /**
     * Same request as the two-argument version, but parses OrderDeal and picks its toasts by
     * status: 0 cancel, 1 delay, 2 confirm receipt. Any other value shows no toast yet still
     * refreshes on success.
     */
    private void dealWithOrder(int status, String url, String sn) {
        getMprogressDialog().show();
        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        MyOkhtpUtil.getIstance().sendGet(getMContext(), token, map, url, OrderDeal.class, new CallBack<OrderDeal>() {
            @Override
            public void onSuccess(OrderDeal data, String json) {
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

                mRefreshLayout.autoRefresh(0);
            }

            @Override
            public void onFailed(String code, String error) {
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
     * Chosen payment method, shared by the pay sheet and the request chain: 1 balance, 2 WeChat, 3
     * Alipay. ShowPayStyle resets it to 1 and switches it to 2 when the balance is short.
     */
    int states = 1;

    /**
     * Creates the prepayment from the order's sn, amount and type, then moves on to the WeChat or
     * Alipay request according to states. getMoneyAccist only calls it with states 2 or 3.
     */
    public void getPrePay() {
        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getPRE_PAY_URL();
        // Two decimals with at least one integer digit: 45.5 becomes 45.50, 8 becomes 8.00 and 0.5
        // becomes 0.50.
        DecimalFormat df = new DecimalFormat("##0.00");
        String price = df.format(Double.valueOf(orderListBean.getOrderList().get(P_clickPosition).getAmountPayable()));
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", orderListBean.getOrderList().get(P_clickPosition).getSn());
        map.put("totalFee", price);
        if (states == 2) {
            map.put("type", "weixin");
        } else if (states == 3) {
            map.put("type", "alipay");
        }

        // The reply is parsed as OrderListBean but only serves as a success signal for the next
        // request.
        MyOkhtpUtil.getIstance().sendPost(getMContext(), token, map, url, OrderListBean.class, new CallBack<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean data, String json) {
                getMprogressDialog().dismiss();
                if (states == 2) {
                    getWeiXinPay();
                } else if (states == 3) {
                    getFormalPay();
                }
            }

            @Override
            public void onFailed(String code, String error) {
                Toast.makeText(getMContext(), error, Toast.LENGTH_LONG).show();
                getMprogressDialog().dismiss();
            }

            @Override
            public void syntony() {

            }
        });


    }

    //获取支付宝支付
    public void getFormalPay() {
        // Requests Alipay parameters with the order sn, name and the two-decimal totalFee, then
        // passes data.getParams() as a string to initAliPay.
        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getFORMAL_PAY_URL();
        HashMap<String, String> map = new HashMap<>();
        DecimalFormat df = new DecimalFormat("##0.00");
        String price = df.format(Double.valueOf(orderListBean.getOrderList().get(P_clickPosition).getAmountPayable()));
        map.put("sn", orderListBean.getOrderList().get(P_clickPosition).getSn());
        map.put("name", orderListBean.getOrderList().get(P_clickPosition).getName());
        map.put("totalFee", price);
        MyOkhtpUtil.getIstance().sendPost(getMContext(), token, map, url, PayformalBean.class, new CallBack<PayformalBean>() {
            @Override
            public void onSuccess(PayformalBean data, String json) {
                getMprogressDialog().dismiss();
                LogUtil.i("TEST", "bean.getParams()-=-=>" + data.getParams());
                initAliPay(data.getParams().toString(), new OnCallSuccess() {
                    @Override
                    public void setOnCallSuccessListen(@Nullable Integer states) {
                        LogUtil.i("TEST", "states-==->" + states);
                        // Inside this callback, states is the callback's Integer argument, which
                        // shadows the payment-method field: 1 opens PaySuccessActivity with the
                        // order sn and 2 does nothing.
                        if (states == 1) {
                            Intent intent = new Intent(getMContext(), PaySuccessActivity.class);
                            intent.putExtra("ordercode", orderListBean.getOrderList().get(P_clickPosition).getSn());
                            startActivity(intent);
                        } else if (states == 2) {

                        }
                    }
                });

            }

            @Override
            public void onFailed(String code, String error) {
                Toast.makeText(getMContext(), error, Toast.LENGTH_LONG).show();
                getMprogressDialog().dismiss();
            }

            @Override
            public void syntony() {

            }
        });
    }

    //获取微信支付
    public void getWeiXinPay() {
        // Requests WeChat pay parameters with the same sn, name and totalFee fields as the Alipay
        // request.
        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getWEIXIN_PAY_URL();
        HashMap<String, String> map = new HashMap<>();
        DecimalFormat df = new DecimalFormat("##0.00");
        String price = df.format(Double.valueOf(orderListBean.getOrderList().get(P_clickPosition).getAmountPayable()));
        map.put("sn", orderListBean.getOrderList().get(P_clickPosition).getSn());
        map.put("name", orderListBean.getOrderList().get(P_clickPosition).getName());
        map.put("totalFee", price);
        MyOkhtpUtil.getIstance().sendPost(getMContext(), token, map, url, WeixinPayBean.class, new CallBack<WeixinPayBean>() {
            @Override
            public void onSuccess(WeixinPayBean data, String json) {
                getMprogressDialog().dismiss();
                // Unlike the Alipay path, which opens PaySuccessActivity itself, this path saves
                // the sn through SaveUtils before handing over to initWinPay and opens no result
                // screen here.
                SaveUtils.INSTANCE.SaveSn(getMContext(), orderListBean.getOrderList().get(P_clickPosition).getSn());//保存订单号
                LogUtil.i("TEST", "微信下单接口-=-=>" + json);
                // The package field gets the fixed Sign=WXPay value that WeChat app payment
                // expects before the bean goes to initWinPay.
                data.setPackageValue("Sign=WXPay");
                initWinPay(data);

            }

            @Override
            public void onFailed(String code, String error) {
                Toast.makeText(getMContext(), error, Toast.LENGTH_SHORT).show();
                getMprogressDialog().dismiss();

            }

            @Override
            public void syntony() {

            }
        });


    }

    /**
     * Balance reply from getMoneyLeft. ShowPayStyle reads the total balance from it and
     * getMoneyAccist reads the phone passed to LeftPayActivity, so it must be loaded before either
     * runs.
     */
    MoneyLeftBean moneyLeftBean;

    public void getMoneyLeft() {
        // First payment step: fetches the balance with no parameters and opens the pay sheet only
        // after a successful reply; on failure a toast shows the server's error.
        getMprogressDialog().show();
        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getMONEY_LEFT_URL();
        HashMap<String, String> map = new HashMap<>();


        MyOkhtpUtil.getIstance().sendGet(getMContext(), token, map, url, MoneyLeftBean.class, new CallBack<MoneyLeftBean>() {
            @Override
            public void onSuccess(MoneyLeftBean data, String json) {

                getMprogressDialog().dismiss();
                moneyLeftBean = data;

                ShowPayStyle();
            }

            @Override
            public void onFailed(String code, String error) {
                Toast.makeText(getMContext(), error, Toast.LENGTH_LONG).show();
                getMprogressDialog().dismiss();

            }

            @Override
            public void syntony() {

            }
        });
    }

    //获取金额辅助接口
    public void getMoneyAccist() {
        // Checks the order's sn and its unformatted amount with the server before any payment. A
        // status of true continues according to states; any other status shows the price-changed
        // toast and stops the chain.
        getMprogressDialog().show();
        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getMONEY_ACCISIT_URL();
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", orderListBean.getOrderList().get(P_clickPosition).getSn());
        map.put("orderAmount", orderListBean.getOrderList().get(P_clickPosition).getAmountPayable());

        MyOkhtpUtil.getIstance().sendGet(getMContext(), token, map, url, MoneyAssitBean.class, new CallBack<MoneyAssitBean>() {
            @Override
            public void onSuccess(MoneyAssitBean data, String json) {

                getMprogressDialog().dismiss();
                if (data.getStatus().equals("true")) {
                    if (states == 1) {
                        // Balance payment goes straight to LeftPayActivity with the phone from the
                        // balance reply and the order sn; it makes no prepay request.
                        Intent intent = new Intent(getMContext(), LeftPayActivity.class);
                        intent.putExtra("phone", moneyLeftBean.getAmount().getPhone());
                        intent.putExtra("sn", orderListBean.getOrderList().get(P_clickPosition).getSn());
                        startActivity(intent);
                    } else if (states == 2) {//获取预支付id

                        getPrePay();

                        LogUtil.i("TEST", "weixin  pay-=-=-=-=-");
                    } else if (states == 3) {

                        getPrePay();
                    }

                } else {
                    MyUtils.ShowToast(getMContext(), "价格发生变化，请刷新后重新进行支付");
                }

            }

            @Override
            public void onFailed(String code, String error) {
                Toast.makeText(getMContext(), error, Toast.LENGTH_LONG).show();
                getMprogressDialog().dismiss();

            }

            @Override
            public void syntony() {

            }
        });
    }

    //选择支付方式
    public void ShowPayStyle() {
        // Reset to balance each time the sheet opens, which matches checkbox_1 being ticked below.
        states = 1;
        final View view = LayoutInflater.from(getMContext()).inflate(R.layout.popwin_pay_style, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getMContext()).create();
        alertDialog.show();

        Window win = alertDialog.getWindow();
        // An empty ColorDrawable replaces the dialog's default window background, so the inflated
        // layout alone sets the look.
        win.setBackgroundDrawable(new ColorDrawable());

        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take the input method.
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams lp = win.getAttributes(); // 获取对话框当前的参数值

        // Bottom gravity with full width and wrapped height makes the dialog a sheet along the
        // bottom of the screen.
        win.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        win.setAttributes(lp);
        win.setContentView(view);
        LinearLayout ll_pay_yue = view.findViewById(R.id.ll_pay_yue);
        LinearLayout ll_pay_weixin = view.findViewById(R.id.ll_pay_weixin);
        LinearLayout ll_pay_ali = view.findViewById(R.id.ll_pay_ali);

        final CheckBox checkbox_1 = view.findViewById(R.id.checkbox_1);
        final CheckBox checkbox_2 = view.findViewById(R.id.checkbox_2);
        final CheckBox checkbox_3 = view.findViewById(R.id.checkbox_3);

        TextView tv_to_order = view.findViewById(R.id.tv_to_order);
        TextView tv_mone_left = view.findViewById(R.id.tv_mone_left);
        TextView tv_eyu_sm = view.findViewById(R.id.tv_eyu_sm);
        TextView tv_extra = view.findViewById(R.id.tv_extra);
        LogUtil.i("TEST", "Position11111-=-=->" + P_clickPosition);
        LogUtil.i("TEST", "orderListBeansize-=-=->" + orderListBean.getOrderList().size());
        checkbox_1.setChecked(true);
        // An empty balance string leaves moneyleft null, which counts as too little below and is
        // shown as 0.00.
        Double moneyleft = null;
        if (!TextUtils.isEmpty(moneyLeftBean.getAmount().getTotalBalance())) {
            moneyleft = Double.valueOf(moneyLeftBean.getAmount().getTotalBalance());
        }
        // Compared as doubles: a balance of 30.00 against a price of 45.50 takes the branch below
        // and selects WeChat with states 2, while a balance exactly equal to the price keeps
        // balance payment, because only less than disables it.
        Double priceindex = Double.valueOf(orderListBean.getOrderList().get(P_clickPosition).getAmountPayable());

        // 余额不足时禁用余额支付，默认选中微信
        if (moneyleft == null || moneyleft < priceindex) {
            checkbox_1.setChecked(false);
            checkbox_2.setChecked(true);
            checkbox_3.setChecked(false);
            states = 2;
            // A disabled row gets no clicks, so its listener below cannot set states back to 1.
            ll_pay_yue.setEnabled(false);

            tv_mone_left.setTextColor(Color.parseColor("#33000000"));
            tv_eyu_sm.setTextColor(Color.parseColor("#33000000"));


        } else {
            ll_pay_yue.setEnabled(true);
            tv_mone_left.setTextColor(Color.parseColor("#333333"));
            tv_eyu_sm.setTextColor(Color.parseColor("#333333"));

        }

        // Each row sets states and ticks only its own box, so states and the ticked box stay in
        // step.
        ll_pay_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                states = 1;
                if (checkbox_1.isChecked()) {

                } else {
                    checkbox_1.setChecked(true);
                    checkbox_2.setChecked(false);
                    checkbox_3.setChecked(false);

                }

            }
        });
        ll_pay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                states = 2;
                if (checkbox_2.isChecked()) {

                } else {
                    checkbox_1.setChecked(false);
                    checkbox_2.setChecked(true);
                    checkbox_3.setChecked(false);

                }

            }
        });
        ll_pay_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                states = 3;
                if (checkbox_3.isChecked()) {

                } else {
                    checkbox_1.setChecked(false);
                    checkbox_2.setChecked(false);
                    checkbox_3.setChecked(true);
                }


            }
        });


        // The boxes themselves take no clicks, so a box can only be ticked through a row listener
        // that also updates states.
        checkbox_1.setClickable(false);
        checkbox_2.setClickable(false);
        checkbox_3.setClickable(false);
        DecimalFormat df = new DecimalFormat("##0.00");
        String price = df.format(Double.valueOf(orderListBean.getOrderList().get(P_clickPosition).getAmountPayable()));
        DecimalFormat df2 = new DecimalFormat("##0.00");
        // A null balance shows as 0.00.
        String leftmoney = df2.format(moneyleft != null ? moneyleft : 0d);
        tv_to_order.setText("确认支付 ¥" + price);
        tv_mone_left.setText("可用 ¥" + leftmoney);

        // Confirm closes the sheet and starts the server amount check; the method used is whatever
        // states holds at that moment.
        tv_to_order.setOnClickListener(new View.OnClickListener() {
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
        // The page number rises before the request, so after page 1 the first pull-up asks for
        // page 2.
        pageNum++;
        isRefresh = false;
        getOrderList(String.valueOf(position));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging restarts at page 1, and isRefresh makes the reply replace the list instead of
        // appending to it.
        pageNum = 1;
        isRefresh = true;
        getOrderList(String.valueOf(position));
    }

    @Override
    public void notifyUpdate(int clickPosition, int clickType) {

    }

    private void showMakeSureDialog() {

    }

    /**
     * Lets other code reload this tab: autoRefresh(0) starts at once and goes through onRefresh,
     * so paging resets to page 1.
     */
    public void refresh() {
        mRefreshLayout.autoRefresh(0);
    }
}
