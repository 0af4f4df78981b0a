/*
 * Binds a user's vouchers (CountBean items, each wrapping a discount) into RecyclerView rows for
 * one MyVoucherFragment tab. The tab index given at construction decides background, button and
 * stamp visibility. Each bean's discount type, threshold and status decide the texts. The adapter
 * registers itself as its base class's row click listener and forwards row clicks and button
 * clicks to an optional OnDealClickListener.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.BaseRecylerHolder;
import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.CommonRecylerAdapter;
import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.SimpleAdapter;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.VoucherCenter.activity.MyVoucherFragment;
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.CountBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class MyVoucherAdapter extends SimpleAdapter<CountBean> implements CommonRecylerAdapter.OnMineItemClickListener{

    /**
     * Tab indexes compared with fragmentPosition: 0 unused, 1 used, 2 expired, the same order as
     * the tab titles in MyVoucherFragmentAdapter.
     */
    public static final int TYPE_UNUSE = 0;
    public static final int TYPE_USE = 1;
    public static final int TYPE_EXPIRED = 2;
    public static final String TYPE_UNUSE_TEXT = "unused";
    public static final String TYPE_USE_TEXT = "used";
    public static final String TYPE_EXPIRED_TEXT = "expired";

    private Context context;
    public OnDealClickListener mOnDealClickListener;
    private int currentType = 99;
    private MyVoucherFragment mVoucherFragment;
    private List<CountBean> mDatas;
    private int fragmentPosition;

    public MyVoucherAdapter(MyVoucherFragment voucherFragment, List<CountBean> data, int position) {
        super(voucherFragment.getActivity(), R.layout.voucher_list, data);
        context = voucherFragment.getActivity();
        mVoucherFragment = voucherFragment;
        fragmentPosition = position;
        mDatas=data;
    }

    @Override
    public BaseRecylerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is set here, before the base class inflates it, so rows use
        // item_voucher_center_layout rather than the layout passed to the constructor. Registering
        // this adapter here routes row clicks to onMineItemClick.
        setLayoutResId(R.layout.item_voucher_center_layout);
        setOnMineItemClickListener(this);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindData(BaseRecylerHolder holder, final CountBean bean, final int position) {
        bindReviewType(holder, bean, position);
    }

    private void bindReviewType(BaseRecylerHolder holder, final CountBean bean, final int position) {
        //添加红色背景，配置按钮背景样式
        View bg_view=holder.getView(R.id.bg_red_ll);
        Button btn=holder.getButton(R.id.voucher_btn);
        ImageView iv= holder.getImageView(R.id.unused_iv);
        btn.setBackgroundResource(R.drawable.biankuang_white);
        btn.setTextColor(Color.parseColor("#ffffff"));
        // Tab 0 gives a red background, a visible button and a hidden stamp image. Tab 1 gives
        // gray, no button and a visible stamp. Tab 2 gives gray, no button and no stamp. Each
        // branch sets all three views because recycled rows keep earlier settings.
        if (fragmentPosition!=TYPE_UNUSE){
            bg_view.setBackgroundResource(R.drawable.bg_voucher_gray);
            btn.setVisibility(View.GONE);
            if (fragmentPosition==TYPE_EXPIRED){
                iv.setVisibility(View.GONE);
            }else{
                iv.setVisibility(View.VISIBLE);
            }
        }else{
            bg_view.setBackgroundResource(R.drawable.bg_voucher_red_small);
            btn.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
        }

        TextView limitTv= holder.getTextView(R.id.limit_tv);
        // The discount type must be non-null since equals is called on it. "product" and "shop"
        // vouchers show the limit label and name the supplier. "platform" gets fixed platform-wide
        // text. Any other type shows the discount's own name.
        if (bean.getDiscountVO().getType().equals("product")||bean.getDiscountVO().getType().equals("shop")) {
            limitTv.setVisibility(View.VISIBLE);
        }else{
            limitTv.setVisibility(View.GONE);
        }
        TextView nameTv= holder.getTextView(R.id.name_tv);
        if (bean.getDiscountVO().getType().equals("shop")||bean.getDiscountVO().getType().equals("product")){
            nameTv.setText("限"+bean.getDiscountVO().getSupplierName()+"可用");
        }else if (bean.getDiscountVO().getType().equals("platform")){
            nameTv.setText("平台优惠券全平台通用");
        }else{
            nameTv.setText(bean.getDiscountVO().getName());
        }
        holder.setText(R.id.voucher_price_tv, MyUtils.getIndex(String.valueOf(bean.getDiscountVO().getReliefPrice()) ));
        String index = MyUtils.getIndex(String.valueOf(bean.getDiscountVO().getTotalPrice()));
        // If getIndex returns "100", a "nothreshold" use type gives 满100.01元可用, while any other or
        // null use type gives 满100元可用.
        if (bean.getDiscountVO().getUseType()!=null&&bean.getDiscountVO().getUseType().equals("nothreshold"))
            holder.setText(R.id.voucher_use_tv, "满"+index+".01元可用");
        else
            holder.setText(R.id.voucher_use_tv, "满" + index + "元可用");
        // A non-null status selects the "use now" button with the usage period. Otherwise the
        // button reads "claim now" in the accent color, and the release period is shown.
        if (bean.getStatus() != null) {
            btn.setBackgroundResource(R.drawable.biankuang_white);
            btn.setText("立即使用");
            btn.setTextColor(Color.parseColor("#ffffff"));
            holder.setText(R.id.voucher_limit_time_tv, "使用时间：" + MyUtils.transForDate(bean.getDiscountVO().getBeginDate())
                    + "至" + MyUtils.transForDate(bean.getDiscountVO().getEndDate()));
        } else {
            btn.setBackgroundResource(R.drawable.biankuang_fillwhite);
            btn.setText("立即领取");
            btn.setTextColor(Color.parseColor("#F33C6A"));
            holder.setText(R.id.voucher_limit_time_tv, "领券时间：" + MyUtils.transForDate(bean.getDiscountVO().getReleaseBeginDate())
                    + "至" + MyUtils.transForDate(bean.getDiscountVO().getReleaseEndDate()));
        }

        // Reattached on each bind so a click reports this binding's bean and position. With no
        // listener set, the click does nothing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (mOnDealClickListener != null)
                    mOnDealClickListener.onDealClickListener(bean, position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    public void setmOnDealClickListener(OnDealClickListener mOnDealClickListener) {
        this.mOnDealClickListener = mOnDealClickListener;
    }

    public interface OnDealClickListener {
        void onDealClickListener(CountBean bean, int position);

        void onItemClickListener(CountBean bean);
    }

    @Override
    public void onMineItemClick(View view, int position) {
        if (mOnDealClickListener!=null){
            // Looks the bean up in the same list handed to the base class, so position must be
            // within its current size.
            mOnDealClickListener.onItemClickListener(mDatas.get(position));
        }
    }

    @Override
    public void onMineItemLongClick(View view, int position) {

    }
}
