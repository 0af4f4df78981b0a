/*
 * Binds discount offers (DiscountBean) into RecyclerView rows of item_voucher_center_layout,
 * showing amount, threshold, scope and either the usage or the claim period. onCreateViewHolder
 * inflates a row, and MyViewHolder looks its views up once. onBindViewHolder then fills them from
 * the bean at that position. Button clicks pass the bean to an optional OnDealClickListener, and
 * row clicks pass the view and position to the same listener.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.DiscountListBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class VoucherCenterAdapter extends
        RecyclerView.Adapter<VoucherCenterAdapter.MyViewHolder> {
    private LayoutInflater layoutInflater;
    /**
     * Optional. Every click handler checks it for null first, so clicks are ignored until
     * setmOnDealClickListener is called.
     */
    public OnDealClickListener mOnDealClickListener;
    private List<DiscountListBean.DiscountBean> discountList;
    View view;
    private Context mContext;


    public VoucherCenterAdapter(Context context, List<DiscountListBean.DiscountBean> discountList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.discountList = discountList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row get its layout params while the
        // RecyclerView does the attaching.
        view = layoutInflater.inflate(R.layout.item_voucher_center_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final DiscountListBean.DiscountBean discountBean = discountList.get(position);
        holder.voucherPriceTv.setText(MyUtils.getIndex(String.valueOf(discountBean.getReliefPrice())));
        String index = MyUtils.getIndex(String.valueOf(discountBean.getTotalPrice()));
        // A "nothreshold" use type appends ".01": if getIndex returns "50", this gives 满50.01元可用,
        // and any other or null use type gives 满50元可用.
        if (discountBean.getUseType()!=null&&discountBean.getUseType().equals("nothreshold"))
            holder.voucherUseTv.setText("满" + index + ".01元可用");
        else
            holder.voucherUseTv.setText("满" + index + "元可用");

        // getType() must be non-null. "shop" and "product" offers show the limit label and need a
        // non-null supplier for the name text. "platform" gets fixed platform-wide text, and other
        // types show the offer's own name.
        if (discountBean.getType().equals("product")||discountBean.getType().equals("shop")) {
            holder.limitTv.setVisibility(View.VISIBLE);
        }else{
            holder.limitTv.setVisibility(View.GONE);
        }
        if (discountBean.getType().equals("shop")||discountBean.getType().equals("product")){
            holder.nameTv.setText("限"+discountBean.getSupplier().getName()+"可用");
        }else if (discountBean.getType().equals("platform")){
            holder.nameTv.setText("平台优惠券全平台通用");
        }else{
            holder.nameTv.setText(discountBean.getName());
        }
        // The chain short-circuits, so a null or empty item list, or a null first item, falls to
        // the claim branch. Only a first item with a non-null status selects "use now" and the
        // usage period.
        if (discountBean.getDiscountItems()!=null&&discountBean.getDiscountItems().size()>0&&discountBean.getDiscountItems().get(0)!=null&&
                discountBean.getDiscountItems().get(0).getStatus()!=null) {
            holder.voucherBtn.setBackgroundResource(R.drawable.biankuang_white);
            holder.voucherBtn.setText("立即使用");
            holder.voucherBtn.setTextColor(Color.parseColor("#ffffff"));
            holder.voucherLimitTimeTv.setText("使用时间：" + MyUtils.transForDate(String.valueOf(discountBean.getBeginDate()))
                    + "至" + MyUtils.transForDate(String.valueOf(discountBean.getEndDate())));

        } else {
            holder.voucherBtn.setBackgroundResource(R.drawable.biankuang_fillwhite);
            holder.voucherBtn.setText("立即领取");
            holder.voucherBtn.setTextColor(Color.parseColor("#F33C6A"));
            holder.voucherLimitTimeTv.setText("领券时间：" + MyUtils.transForDate(String.valueOf(discountBean.getReleaseBeginDate()))
                    + "至" + MyUtils.transForDate(String.valueOf(discountBean.getReleaseEndDate())));
        }

        // Handlers are set on every bind and read discountList at click time with the position
        // captured here, so the list must still hold an item at that index when clicked.
        holder.voucherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (mOnDealClickListener != null)
                    mOnDealClickListener.onDealClickListener(discountList.get(position));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (mOnDealClickListener != null)
                    mOnDealClickListener.onItemClick(view, position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Tags the row with its bound position, so code given only the view can read the position
        // back.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return discountList.size();
    }

    public void setmOnDealClickListener(OnDealClickListener mOnDealClickListener) {
        this.mOnDealClickListener = mOnDealClickListener;
    }

    /**
     * onDealClickListener receives the bean for button clicks. onItemClick receives the row view
     * and position for row clicks.
     */
    public interface OnDealClickListener {
        void onDealClickListener(DiscountListBean.DiscountBean bean);

        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView voucherPriceTv;
        TextView voucherUseTv;
        TextView limitTv;
        TextView voucherLimitTimeTv;
        TextView nameTv;
        Button voucherBtn;

        public MyViewHolder(View itemView) {
            super(itemView);
            voucherPriceTv = itemView.findViewById(R.id.voucher_price_tv);
            voucherUseTv = itemView.findViewById(R.id.voucher_use_tv);
            limitTv = itemView.findViewById(R.id.limit_tv);
            voucherLimitTimeTv = itemView.findViewById(R.id.voucher_limit_time_tv);
            nameTv = itemView.findViewById(R.id.name_tv);
            voucherBtn = itemView.findViewById(R.id.voucher_btn);
        }
    }

}
