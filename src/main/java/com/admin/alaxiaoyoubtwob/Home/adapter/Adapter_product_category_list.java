/*
 * Binds category products to RecyclerView rows with an image, a tagged name and prices, and
 * reports taps by position. onCreateViewHolder inflates each row and registers the adapter as its
 * click listener. onBindViewHolder fills the views from the item at that position and tags the row
 * with the position. onClick reads the tag and forwards it to whatever OnItemClickListener was
 * set. The list is held by reference and read on every call, so changes to it need an adapter
 * notification to appear.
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

import com.admin.alaxiaoyoubtwob.Home.entiBean.CategoryBean;
import com.admin.alaxiaoyoubtwob.R;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class Adapter_product_category_list extends RecyclerView.Adapter<Adapter_product_category_list.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Items are read by adapter position, so this list's order is the row order.
     */
    private List<CategoryBean.ProductsBean> mDatas;
    private LayoutInflater inflater;
    /*商品点击事件*/
    private OnItemClickListener mOnItemClickListener = null;
    @Override
    public int getItemCount() {
        // Zero items gives an empty list view. A null list throws here.
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //这里加载数据
        if (!"vipProduct".equals(mDatas.get(position).getProductAttribute())) {
            // Two decimals are forced, so 8 prints as "¥ 8.00". An amount that would need rounding
            // makes setScale(2) throw.
            holder.tv_price.setText("¥ " + mDatas.get(position).getPrice().setScale(2));
            holder.tv_market_price_hint.setVisibility(View.GONE);
            holder.tv_marketPrice.setVisibility(View.VISIBLE);
            holder.tv_marketPrice.setText("¥ " + mDatas.get(position).getMarketPrice().setScale(2));
            // OR keeps the existing paint flags, so reapplying the strike on reuse is harmless.
            holder.tv_marketPrice.setPaintFlags(holder.tv_marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tv_marketPrice.setVisibility(View.GONE);
            holder.tv_market_price_hint.setVisibility(View.VISIBLE);
            holder.tv_price.setText("¥ " + mDatas.get(position).getMarketPrice().setScale(2));
        }
        holder.tv_name.setText(mDatas.get(position).getName());

        // The text built from here on is what the row finally shows, replacing the plain name set
        // just above.
        SpannableStringBuilder nameSSB = new SpannableStringBuilder();
        // A tag image and a 3 dp space come before the name only for "snflation", "vipProduct" or
        // "ERPProduct". Other values, and null, get no tag.
        if (mDatas.get(position).getProductAttribute() != null) {
            if (mDatas.get(position).getProductAttribute().equals("snflation")) {
                nameSSB.append(new SpanUtils().appendImage(R.drawable.ic_tag_member)
                        .appendSpace(SizeUtils.dp2px(3))
                        .create());
            } else if (mDatas.get(position).getProductAttribute().equals("vipProduct")) {
                nameSSB.append(new SpanUtils().appendImage(R.drawable.ic_tag_vip)
                        .appendSpace(SizeUtils.dp2px(3))
                        .create());
            } else if (mDatas.get(position).getProductAttribute().equals("ERPProduct")) {
                nameSSB.append(new SpanUtils().appendImage(R.drawable.ic_tag_erp)
                        .appendSpace(SizeUtils.dp2px(3))
                        .create());
            }
        }
        nameSSB.append(new SpanUtils()
                .append(mDatas.get(position).getName())
                .create());
        holder.tv_name.setText(nameSSB);


        // Binding the image request to the application context keeps it independent of this
        // screen's lifecycle.
        Glide.with(mContext.getApplicationContext()).load(mDatas.get(position).getImage()).into(holder.iv_categories);
        // Refreshed on every bind, so onClick always reports the position of the item currently
        // shown in this row.
        holder.itemView.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to the parent here. RecyclerView attaches it and uses the parent
        // for layout params.
        View view = inflater.inflate(R.layout.adapter_special_sale_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // All rows share the adapter as listener and are told apart by their tag.
        view.setOnClickListener(this);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_categories;
        TextView tv_name;
        TextView tv_price;
        TextView tv_marketPrice;
        TextView tv_market_price_hint;


        public MyViewHolder(View view) {
            super(view);

            iv_categories = view.findViewById(R.id.iv_categories);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_marketPrice = view.findViewById(R.id.tv_marketPrice);
            tv_market_price_hint = view.findViewById(R.id.tv_market_price_hint);
        }
    }


    public Adapter_product_category_list(Context context, List<CategoryBean.ProductsBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Clicks are ignored until a listener is set. The tag cast relies on onBindViewHolder
        // having stored an int position.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }
    /**
     * Takes effect on the next click because the field is read in onClick. Null disables item
     * clicks.
     */
    public void setOnItemClickListener(OnItemClickListener listener)  {
        this.mOnItemClickListener = listener;
    }
}
