/*
 * Lists the products of a timed sale in a RecyclerView. Each row shows the sale price, the
 * original price struck through, a title made of tag icons followed by the product name, and an
 * image loaded with Glide. Every row shares the adapter as its click handler, which reads the
 * position from the row's tag and passes it to the registered listener.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.TimeBuysProductsBean;
import com.admin.alaxiaoyoubtwob.R;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class Adapter_special_sale_list extends RecyclerView.Adapter<Adapter_special_sale_list.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater inflater;
    private List<TimeBuysProductsBean.MapBean> mDatas;
    private OnItemClickListener mOnItemClickListener = null;

    public Adapter_special_sale_list(Context mContext, List<TimeBuysProductsBean.MapBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // setScale(2) without a rounding mode keeps two decimals, so 12.5 shows as "¥ 12.50". A
        // price that would need rounding, such as 12.345, makes BigDecimal throw
        // ArithmeticException.
        holder.tv_price.setText("¥ " + mDatas.get(position).getTimebuyPrice().setScale(2));

        holder.tv_marketPrice.setText("¥ " + mDatas.get(position).getPrice().setScale(2));
        // Strike-through is added to the view's other paint flags.
        holder.tv_marketPrice.setPaintFlags(holder.tv_marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The title always starts with the sale tag and then holds at most one attribute tag. For
        // example, attribute "vipProduct" gives the sale icon, a 3dp space, the VIP icon, a 3dp
        // space, and then the name.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(new SpanUtils()
                .appendImage(R.drawable.ic_tag_temai)
                .appendSpace(SizeUtils.dp2px(3))
                .create());
        // The null check guards the equals calls below. An attribute that is null or matches none
        // of the three values adds no extra tag.
        if (mDatas.get(position).getProductAttribute()!=null) {
            if (mDatas.get(position).getProductAttribute().equals("snflation")) {
                builder.append(new SpanUtils()
                        .appendImage(R.drawable.ic_tag_member)
                        .appendSpace(SizeUtils.dp2px(3))
                        .create());
            } else if (mDatas.get(position).getProductAttribute().equals("vipProduct")) {
                builder.append(new SpanUtils()
                        .appendImage(R.drawable.ic_tag_vip)
                        .appendSpace(SizeUtils.dp2px(3))
                        .create());
            } else if (mDatas.get(position).getProductAttribute().equals("ERPProduct")) {
                builder.append(new SpanUtils()
                        .appendImage(R.drawable.ic_tag_erp)
                        .appendSpace(SizeUtils.dp2px(3))
                        .create());
            }
        }
        builder.append(new SpanUtils()
                .append(mDatas.get(position).getName())
                .create());
        holder.tv_name.setText(builder);

        Glide.with(mContext.getApplicationContext()).load(mDatas.get(position).getImg())
                .into(holder.iv_categories);

        // This position is what onClick passes to the listener.
        holder.itemView.setTag(position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_special_sale_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // A single handler, this adapter, is attached to every row view as it is created.
        view.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the listener call. When no listener is set, only
        // the trace is recorded.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_categories;
        TextView tv_name, tv_price, tv_marketPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_categories = itemView.findViewById(R.id.iv_categories);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_marketPrice = itemView.findViewById(R.id.tv_marketPrice);

        }
    }
}
