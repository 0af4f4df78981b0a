/*
 * Binds each order into a list row: supplier, quantity, paid amount and freight, a nested list of
 * its goods, a status label, and the action buttons that the status allows. Button taps either go
 * out through OnDealClickListener, which the hosting screen sets, or, for delaying receipt, go
 * straight to the server through clickWithOrder, after which the owning OrderItemFragment reloads.
 * For orders with a receipt deadline, the adapter keeps one CountDownTimer per order sn. When that
 * timer runs out, it sends the confirm-receipt request and also reloads the fragment. A tap on the
 * more button opens a small popup whose arrow is lined up with the button once the popup is laid
 * out.
 */
package com.admin.alaxiaoyoubtwob.Mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.BaseRecylerHolder;
import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.SimpleAdapter;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.Mine.activity.OrderDetailActivity;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.Order;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.OrderDeal;
import com.admin.alaxiaoyoubtwob.Mine.fragment.OrderItemFragment;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.NormalUtils.Sortutils.StringUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.blankj.utilcode.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class OrderListAdapter extends SimpleAdapter<Order> {

    /**
     * Request kinds for clickWithOrder; its callback switches on them to pick the toast and any
     * follow-up.
     */
    public final static int TYPE_DELAY_RECEIVE = 12;
    public final static int TYPE_GO_PAY = 11;
    public final static int TYPE_CANCEL_ORDER = 13;
    public final static int TYPE_ENSURE_RECEIVE = 14;

    /**
     * Numeric order states; the binding below compares orderStatus against the matching text
     * constants instead.
     */
    public final static int TYPE_REVIEW = 0;
    public final static int TYPE_CONFIRMED = 1;
    public final static int TYPE_FINISHED = 2;
    public final static int TYPE_CANCLED = 3;

    /**
     * Server values of orderStatus that bindReviewType matches with equals to pick the status
     * label and buttons; any other value leaves the deal button shown and logistics hidden.
     */
    public final static String TYPE_REVIEW_TEXT = "unconfirmed";
    public final static String TYPE_CONFIRMED_TEXT = "confirmed";
    public final static String TYPE_FINISHED_TEXT = "completed";
    public final static String TYPE_CANCLED_TEXT = "cancelled";

    private List<Order> mDatas;
    private Context context;
    private OrderItemFragment mOrderItemFragment;
    /**
     * Row views of the most recent bind; each bind overwrites them, so the click listeners rely on
     * the entity and position captured in that bind, not on these fields.
     */
    private TextView buttonDeal;
    private TextView buttonDelay;
    private TextView btnCheckLogistics;
    private Button btnCheckMore;
    private int currentType = 99;
    private PopupWindow mCurPopupWindow;
    /**
     * Set through setmOnDealClickListener; every click path checks it for null, so taps without a
     * listener do nothing.
     */
    public OnDealClickListener mOnDealClickListener;
    /**
     * The auto-confirm timer of each order by sn, and the end time it counts down to.
     */
    private HashMap<String, CountDownTimer> mTimers = new HashMap<>();
    private HashMap<String, String> mTimerEndTimes = new HashMap<>();

    /**
     * Takes its context from the fragment's activity, so the fragment must be attached when the
     * adapter is built; the fragment is kept so refresh can be called after server actions.
     */
    public OrderListAdapter(OrderItemFragment fragment, List<Order> data) {
        super(fragment.getActivity(), R.layout.order_list_fragment, data);


        context = fragment.getActivity();
        mOrderItemFragment = fragment;

    }



    @Override
    public BaseRecylerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches the layout id to item_order_receive right before holder creation is delegated
        // to the base class.
        setLayoutResId(R.layout.item_order_receive);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindData(BaseRecylerHolder holder, final Order entity, final int position) {

        // Every row goes through bindReviewType, whatever the order's state.
        bindReviewType(holder, entity, position);

    }

    private void bindReviewType(final BaseRecylerHolder holder, final Order entity, final int position) {
        holder.setText(R.id.item_company_name, entity.getSupplierName());
        holder.setText(R.id.item_order_num, StringUtils.format(mContext, R.string.item_order_num, String.valueOf(entity.getQuantity())));

        // Two decimals, at least one integer digit and no grouping, so an amount of 1234.5 shows
        // as 1234.50 and 0.5 as 0.50.
        String number = new DecimalFormat("##0.00").format(Double.valueOf(entity.getAmount()));
        holder.setText(R.id.item_order_pay_money, StringUtils.format(mContext, R.string.pay_num, number));

        String price = new DecimalFormat("##0.00").format(Double.valueOf(entity.getFreight()));
        holder.setText(R.id.item_deliver_fee, StringUtils.format(mContext, R.string.order_deliver_fee, price));

        RecyclerView listView = holder.getRecyclerView(R.id.item_order_list);
        buttonDeal = holder.getTextView(R.id.btn_order_deal);
        buttonDelay = holder.getTextView(R.id.btn_delay_receive);
        btnCheckLogistics = holder.getTextView(R.id.btn_check_logistics);
        btnCheckMore = holder.getButton(R.id.btn_check_more);
        final TextView buttonCheckPz = holder.getTextView(R.id.btn_check_pz);

        //查看物流
        btnCheckLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDealClickListener != null) {
                    mOnDealClickListener.oncheckwl(entity, position);
                }
            }
        });


        //查看更多
        btnCheckMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看凭证
                mCurPopupWindow = showTipPopupWindow(holder.getButton(R.id.btn_check_more), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnDealClickListener != null) {
                            mOnDealClickListener.oncheckpz(entity, position);
                        }
                    }
                });
            }
        });

        //处理订单(取消/去付款/确认收货)
        buttonDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnDealClickListener != null) {
                    mOnDealClickListener.onDealClickListener(entity, position);
                }
            }
        });

        //延迟收贷按钮设置点击事件
        buttonDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderListUrl = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/order/delayConfirmGoods";
                // Sends the delay request directly instead of through the listener; the tapped
                // view is passed so a success can hide it.
                clickWithOrder(TYPE_DELAY_RECEIVE, orderListUrl, entity.getSn(), (TextView) v);

            }
        });
        //查看凭证
        buttonCheckPz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDealClickListener != null) {
                    mOnDealClickListener.oncheckpz(entity, position);
                }
            }
        });

        // The voucher button shows only when the order has at least one payment transfer record; a
        // null list counts as none.
        if (entity.getPaymentLineTransfers() != null && entity.getPaymentLineTransfers().size() != 0) {
            buttonCheckPz.setVisibility(View.VISIBLE);
        } else {
            buttonCheckPz.setVisibility(View.GONE);
        }
        //将延迟收贷按钮隐藏
        buttonDelay.setVisibility(View.GONE);
        // Label and buttons come from orderStatus, then for confirmed orders from paymentStatus,
        // shippingStatus and confirmGoodsStatus in turn. Example: confirmed, paid, shipped,
        // notConfirmGoods and a delay count of "0" give the awaiting-receipt label with
        // confirm-receipt, delay and logistics all shown.
        if (entity.getOrderStatus().equals(TYPE_REVIEW_TEXT)) {//未确认
            buttonDeal.setText("取消订单");
            buttonDeal.setVisibility(View.VISIBLE);
            currentType = TYPE_CANCEL_ORDER;
            holder.setText(R.id.item_order_status, "待审核");
            btnCheckLogistics.setVisibility(View.GONE);
        } else if (entity.getOrderStatus().equals(TYPE_CONFIRMED_TEXT)) {//已确认
            if (entity.getPaymentStatus().equals("unpaid")) {//未支付
                buttonDeal.setVisibility(View.VISIBLE);
                buttonDeal.setText("去付款");
                // Once a payment voucher is uploaded, the pay button is hidden and the row waits
                // for the payment to be confirmed.
                if (entity.getPaymentLineTransfers() != null && entity.getPaymentLineTransfers().size() != 0) {//已上传付款凭证
                    buttonDeal.setVisibility(View.GONE);
                    //按部分付款状态显示
                    holder.setText(R.id.item_order_status, "付款待确认");
                } else {
                    buttonDeal.setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_order_status, "待支付");
                }
                btnCheckLogistics.setVisibility(View.GONE);
            } else if (entity.getPaymentStatus().equals("paid")) {

                if (entity.getShippingStatus().equals("unshipped")) {
                    buttonDeal.setText("延时收货");
                    holder.setText(R.id.item_order_status, "待发货");//发货
                    buttonDeal.setVisibility(View.GONE);

                    btnCheckLogistics.setVisibility(View.GONE);
                } else if (entity.getShippingStatus().equals("shipped")) {
                    if (entity.getConfirmGoodsStatus().equals("notConfirmGoods")) {//未收货
                        buttonDeal.setText("确认收货");
                        buttonDeal.setVisibility(View.VISIBLE);
                        holder.setText(R.id.item_order_status, "待收货");
                        // Delay is offered only while the order's delay count equals the string
                        // "0".
                        if (entity.getDelayConfirmGoodsNumber().equals("0")) {
                            buttonDelay.setVisibility(View.VISIBLE);
                        }
                        btnCheckLogistics.setVisibility(View.VISIBLE);
                    } else {//已收货
                        holder.setText(R.id.item_order_status, "已收货");
                        buttonDeal.setVisibility(View.GONE);
                        btnCheckLogistics.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (entity.getOrderStatus().equals(TYPE_FINISHED_TEXT)) {//已完成
            holder.setText(R.id.item_order_status, "已完成");
            buttonDeal.setVisibility(View.GONE);
            btnCheckLogistics.setVisibility(View.VISIBLE);
        } else if (entity.getOrderStatus().equals(TYPE_CANCLED_TEXT)) {//已取消
            holder.setText(R.id.item_order_status, "已取消");
            buttonDeal.setVisibility(View.GONE);
            btnCheckLogistics.setVisibility(View.GONE);
        } else {
            buttonDeal.setVisibility(View.VISIBLE);
            btnCheckLogistics.setVisibility(View.GONE);
        }

        //订单item头部点击事件
        holder.getView(R.id.order_item_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SupplierSaleListActivity.class);
                // The extra is stored as an Integer, so the supplier screen has to read it as an
                // int.
                intent.putExtra("supplierId", Integer.valueOf(entity.getSupplierId()));
                mContext.startActivity(intent);

            }
        });

        //订单item点击事件
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and item adapter are made on every bind; tapping any goods line
        // opens the whole order's detail, and the line's position is not used.
        OrderListItemAdapter itemAdapter = new OrderListItemAdapter(mContext, entity.getItems());
        listView.setAdapter(itemAdapter);
        itemAdapter.setOrderItemClickListener(new OrderListItemAdapter.OnOrderItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("order_detail", entity);
                mContext.startActivity(intent);

            }
        });

        // Orders already delayed never show the delay button, overriding the branch above.
        if (entity.getIsDelayConfirmGoods()) {
            buttonDelay.setVisibility(View.GONE);
        }
        //四个按钮都显示时，把查看凭证收进“更多”
        if (btnCheckLogistics.getVisibility() == View.VISIBLE && buttonDeal.getVisibility() == View.VISIBLE && buttonDelay.getVisibility() == View.VISIBLE
                && buttonCheckPz.getVisibility() == View.VISIBLE) {
            buttonCheckPz.setVisibility(View.GONE);
            // The more button can appear only for a shipped, unreceived, undelayed order with a
            // voucher, since that is the only path where all four buttons end up visible.
            btnCheckMore.setVisibility(View.VISIBLE);
        } else {
            btnCheckMore.setVisibility(View.GONE);
        }
        // One timer per order and end time, which sends the confirm request when it finishes. A
        // rebind of the same order leaves its timer running; a new end time (receipt delayed) stops
        // the old timer before starting its own.
        if (entity.getConfirmGoodsEndTime() != null && !entity.getConfirmGoodsEndTime().equals(mTimerEndTimes.get(entity.getSn()))) {
            if (mTimers.get(entity.getSn()) != null) {
                mTimers.get(entity.getSn()).cancel();
            }
            mTimerEndTimes.put(entity.getSn(), entity.getConfirmGoodsEndTime());
            //到达确认收货截止时间后自动收货
            mTimers.put(entity.getSn(), new CountDownTimer(Long.valueOf(entity.getConfirmGoodsEndTime())-System.currentTimeMillis(), 1000) {//每秒回调一次

                // Nothing is shown per tick; only onFinish matters.
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    String orderListUrl = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/order/confirmGoods";
                    // The token is read from the Login store when the timer finishes, not when it
                    // was created.
                    String token = SaveUtils.INSTANCE.getMess(mContext,"Login","token");
                    HashMap<String,String> map = new HashMap<>();
                    map.put("sn",entity.getSn());
                    MyOkhtpUtil.getIstance().sendGet(mContext, token, map, orderListUrl, OrderDeal.class, new CallBack() {
                        @Override
                        public void onSuccess(Object data, String msg) {
                            // Reloads the list after a successful auto-confirm; a failure gets no
                            // toast or retry.
                            mOrderItemFragment.refresh();
                            ToastUtils.showShort(entity.getName()+"被自动收货");
                        }

                        @Override
                        public void onFailed(String errorCode, String msg) {

                        }

                        @Override
                        public void syntony() {

                        }
                    });
                    cancel();
                }

            }.start());

        }

    }

    //按订单号发送订单操作请求并提示结果
    private void clickWithOrder(final int requestType, String url, String sn, final TextView mBtnDelay) {
        // Same token lookup and sn query as the auto-confirm request.
        String token = SaveUtils.INSTANCE.getMess(context, "Login", "token");
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        MyOkhtpUtil.getIstance().sendGet(context, token, map, url, OrderDeal.class, new CallBack() {
            @Override
            public void onSuccess(Object data, String msg) {
                // Within this adapter, only the delay button calls here; the cancel and
                // ensure-receive cases only change the toast.
                switch (requestType) {
                    case TYPE_DELAY_RECEIVE://延时
                        mBtnDelay.setVisibility(View.GONE);
                        ToastUtils.showShort("延迟收货成功！");
                        // Reloads the order list from page 1 so the row reflects the delayed state.
                        mOrderItemFragment.refresh();
                        break;
                    case TYPE_CANCEL_ORDER:
                        ToastUtils.showShort("取消订单成功！");
                        break;
                }
            }

            @Override
            public void onFailed(String errorCode, String msg) {
                switch (requestType) {
                    case TYPE_DELAY_RECEIVE://延时
                        ToastUtils.showShort("延迟收货失败！");
                        break;
                    case TYPE_CANCEL_ORDER:
                        ToastUtils.showShort("取消订单失败！");
                        break;
                    case TYPE_ENSURE_RECEIVE:
                        ToastUtils.showShort("确认收货失败！");
                        break;
                }
            }

            @Override
            public void syntony() {

            }
        });

    }

    //点击事件的接口
    public interface OnDealClickListener {
        //处理订单
        void onDealClickListener(Order order, int position);

        //查看凭证
        void oncheckpz(Order order, int position);

        //查看物流
        void oncheckwl(Order order, int position);
    }

    public void setmOnDealClickListener(OnDealClickListener mOnDealClickListener) {
        this.mOnDealClickListener = mOnDealClickListener;
    }

    //显示
    public PopupWindow showTipPopupWindow(View anchorView, View.OnClickListener onClickListener) {
        //创建窗口视图
        final View contentView = LayoutInflater.from(anchorView.getContext()).inflate(
                R.layout.popuw_content_top_arrow_layout, null);
        // Measured with no size limit so the popup takes the content's natural width and height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        //创建并显示popWindow
        final PopupWindow popupWindow = new PopupWindow(contentView,
                contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);
        //点击窗口内容后关闭窗口并回调
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                onClickListener.onClick(v);
            }
        });
        // Placing the arrow needs the screen position of the laid-out popup, so it runs on the
        // first layout pass, and the listener then removes itself so it runs once.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                autoAdjustArrowPos(popupWindow, contentView, anchorView);
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // A background drawable plus outside-touchable lets a tap outside the popup dismiss it,
        // while focusable false keeps the list behind it responsive.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);

        // Returning false hands every touch on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        //显示在锚点视图下方
        popupWindow.showAsDropDown(anchorView);

        return popupWindow;
    }

    /**
     * Centers the arrow on the anchor with left margin = anchor x - popup x + half anchor width -
     * half arrow width; for an anchor at x 600 with width 200, a popup at x 500 and an arrow 40
     * wide, this gives 600 - 500 + 100 - 20 = 180. Shows the up arrow when the popup is below and
     * the down arrow when above; both arrows need RelativeLayout parents or the casts throw.
     */
    private void autoAdjustArrowPos(PopupWindow popupWindow, View contentView, View anchorView) {
        View upArrow = contentView.findViewById(R.id.up_arrow);
        View downArrow = contentView.findViewById(R.id.down_arrow);

        int pos[] = new int[2];
        contentView.getLocationOnScreen(pos);
        int sPos[] = new int[2];
        int contentViewX = pos[0];

        anchorView.getLocationOnScreen(sPos);
        int anchorX = sPos[0];
        int arrowMargin = anchorX - contentViewX + anchorView.getWidth() / 2 - upArrow.getWidth() / 2;

        upArrow.setVisibility(popupWindow.isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);
        downArrow.setVisibility(popupWindow.isAboveAnchor() ? View.VISIBLE : View.INVISIBLE);
        ((RelativeLayout.LayoutParams) upArrow.getLayoutParams()).leftMargin = arrowMargin;
        ((RelativeLayout.LayoutParams) downArrow.getLayoutParams()).leftMargin = arrowMargin;
    }
}
