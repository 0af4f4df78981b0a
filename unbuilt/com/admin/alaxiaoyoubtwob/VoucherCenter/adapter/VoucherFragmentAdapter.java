/*
 * Fills a ListView with discount offers, one row per DiscountBean. It uses the same row layout and
 * mostly the same texts as VoucherCenterAdapter, but through BaseAdapter's convertView recycling.
 * A row whose first discount item has a non-null status shows a "claimed" button and the usable
 * period, labeled according to the isDgh flag. Other rows show "claim now" and the release period.
 * Only button clicks are reported, through an optional OnDealClickListener.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.DiscountListBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class VoucherFragmentAdapter extends BaseAdapter {
    private Context mContext;
    private List<DiscountListBean.DiscountBean> discountList;
    private LayoutInflater layoutInflater;
    public OnDealClickListener mOnDealClickListener;
    /**
     * Set at construction and not changed afterwards. It only switches the label before the usable
     * period between 有效期 (validity) and 可用时间 (usable time).
     */
    private boolean isDgh=false;

    public VoucherFragmentAdapter(Context context, List<DiscountListBean.DiscountBean> discountList,boolean isDgh) {
        this.layoutInflater = LayoutInflater.from(context);
        this.discountList = discountList;
        this.isDgh=isDgh;
    }

    public List<DiscountListBean.DiscountBean> getDiscountList() {
        return discountList;
    }

    /**
     * Replaces the list that getCount, getItem and getView read. The widget redraws with it only
     * after notifyDataSetChanged is called on this adapter.
     */
    public void setDiscountList(List<DiscountListBean.DiscountBean> discountList) {
        this.discountList = discountList;
    }

    @Override
    public int getCount() {
        return discountList.size();
    }

    @Override
    public Object getItem(int position) {
        return discountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay attached to an offer when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null when there is no row to recycle. The new row's views are found once
        // and kept in its tag, so recycled rows skip the lookups.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_voucher_center_layout, null);
            holder.voucherPriceTv = convertView.findViewById(R.id.voucher_price_tv);
            holder.voucherUseTv = convertView.findViewById(R.id.voucher_use_tv);
            holder.limitTv = convertView.findViewById(R.id.limit_tv);
            holder.voucherLimitTimeTv = convertView.findViewById(R.id.voucher_limit_time_tv);
            holder.nameTv = convertView.findViewById(R.id.name_tv);
            holder.voucherBtn = convertView.findViewById(R.id.voucher_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DiscountListBean.DiscountBean discountBean = discountList.get(position);
        holder.voucherPriceTv.setText(MyUtils.getIndex(String.valueOf(discountBean.getReliefPrice())));
        String index = MyUtils.getIndex(String.valueOf(discountBean.getTotalPrice()));
        // If getIndex returns "30", a "nothreshold" use type yields 满30.01元可用, and any other or
        // null use type yields 满30元可用.
        if (discountBean.getUseType()!=null&&discountBean.getUseType().equals("nothreshold"))
            holder.voucherUseTv.setText("满" + index + ".01元可用");
        else
            holder.voucherUseTv.setText("满" + index + "元可用");

        // getType() must be non-null. Shop and product offers also need a non-null supplier for
        // the name text.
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
        // Short-circuit chain: a null or empty item list, or a null first item, falls to the claim
        // branch. Only a first item with a non-null status counts as claimed.
        if (discountBean.getDiscountItems()!=null&&discountBean.getDiscountItems().size()>0&&discountBean.getDiscountItems().get(0)!=null&&
                discountBean.getDiscountItems().get(0).getStatus()!=null) {
            holder.voucherBtn.setBackgroundResource(R.drawable.biankuang_white);
            holder.voucherBtn.setText("已领取");
            holder.voucherBtn.setTextColor(Color.parseColor("#ffffff"));
            // Both labels are followed by the same begin and end dates. isDgh changes only the
            // prefix.
            if(isDgh){
                holder.voucherLimitTimeTv.setText("有效期：" + MyUtils.transForDate(String.valueOf(discountBean.getBeginDate()))
                        + "至" + MyUtils.transForDate(String.valueOf(discountBean.getEndDate())));
            }else{
                holder.voucherLimitTimeTv.setText("可用时间：" + MyUtils.transForDate(String.valueOf(discountBean.getBeginDate()))
                        + "至" + MyUtils.transForDate(String.valueOf(discountBean.getEndDate())));
            }


        } else {
            holder.voucherBtn.setBackgroundResource(R.drawable.biankuang_fillwhite);
            holder.voucherBtn.setText("立即领取");
            holder.voucherBtn.setTextColor(Color.parseColor("#F33C6A"));
            holder.voucherLimitTimeTv.setText("领券时间：" + MyUtils.transForDate(String.valueOf(discountBean.getReleaseBeginDate()))
                    + "至" + MyUtils.transForDate(String.valueOf(discountBean.getReleaseEndDate())));
        }

        // Set on every getView call, so a recycled row reports the offer at its current position.
        // The bean is looked up again from discountList when clicked.
        holder.voucherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (mOnDealClickListener != null)
                    mOnDealClickListener.onDealClickListener(discountList.get(position));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView voucherPriceTv;
        TextView voucherUseTv;
        TextView limitTv;
        TextView voucherLimitTimeTv;
        TextView nameTv;
        Button voucherBtn;
    }

    public void setmOnDealClickListener(OnDealClickListener mOnDealClickListener) {
        this.mOnDealClickListener = mOnDealClickListener;
    }
    /**
     * A single callback that receives the offer whose button was pressed.
     */
    public interface OnDealClickListener {
        void onDealClickListener(DiscountListBean.DiscountBean bean);
    }

}
