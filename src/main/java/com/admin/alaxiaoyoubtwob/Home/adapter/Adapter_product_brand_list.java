/*
 * Binds brand products to RecyclerView rows, each showing an image, a name with an optional tag
 * icon in front, and prices. onCreateViewHolder inflates a row and makes the adapter the click
 * listener for every row. onBindViewHolder fills the row's views and stores the row position as
 * the view's tag. onClick reads that tag back and passes the position to the registered
 * OnItemClickListener. The constructor keeps the list it is given by reference, so the caller owns
 * it and must notify the adapter after changing it.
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

import com.admin.alaxiaoyoubtwob.Home.entiBean.BrandBean;
import com.admin.alaxiaoyoubtwob.R;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class  Adapter_product_brand_list extends RecyclerView.Adapter<Adapter_product_brand_list.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The backing list for the adapter. The row count and every bind read it directly, so an index
     * into it equals the adapter position.
     */
    private List<BrandBean.ProductsBean> mDatas;
    /**
     * Created once from the constructor's context and reused for every row that is inflated.
     */
    private LayoutInflater inflater;
    /*商品点击事件*/
    private OnItemClickListener mOnItemClickListener = null;



    @Override
    public int getItemCount() {
        // An empty list shows no rows. A null list makes this throw.
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //这里加载数据
        if (!"vipProduct".equals(mDatas.get(position).getProductAttribute())) {
            // setScale(2) prints two decimals, so 12.5 shows as "¥ 12.50". A value with more
            // non-zero decimals makes this throw instead of rounding.
            holder.tv_price.setText("¥ " + mDatas.get(position).getPrice().setScale(2));
            holder.tv_market_price_hint.setVisibility(View.GONE);
            holder.tv_marketPrice.setVisibility(View.VISIBLE);
            holder.tv_marketPrice.setText("¥ " + mDatas.get(position).getMarketPrice().setScale(2));
            // OR-ing the strike flag in keeps the other paint flags. Adding it again on a recycled
            // row changes nothing.
            holder.tv_marketPrice.setPaintFlags(holder.tv_marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tv_market_price_hint.setVisibility(View.VISIBLE);
            holder.tv_marketPrice.setVisibility(View.GONE);
            holder.tv_price.setText("¥ " + mDatas.get(position).getMarketPrice().setScale(2));
        }

        // The name is built as an optional tag image, then a 3 dp gap, then the plain name.
        SpannableStringBuilder nameSSB = new SpannableStringBuilder();
        // Only these three attribute values add a tag. Any other value, or null, leaves the name
        // untagged.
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

        // Loading through the application context ties the request to the app's lifecycle rather
        // than to this screen's.
        Glide.with(mContext.getApplicationContext()).load(mDatas.get(position).getImage()).into(holder.iv_categories);
        // onClick reports this position. It is rewritten on each bind, so it stays correct as the
        // row is reused.
        holder.itemView.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still used
        // for layout params.
        View view = inflater.inflate(R.layout.adapter_special_sale_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The adapter is the single listener for all rows, and the tag tells the rows apart.
        view.setOnClickListener(this);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView  iv_categories;
        TextView   tv_name;
        TextView   tv_price;
        TextView   tv_marketPrice;
        TextView   tv_market_price_hint;


        public MyViewHolder(View view) {
            super(view);

            iv_categories = view.findViewById(R.id.iv_categories);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_marketPrice = view.findViewById(R.id.tv_marketPrice);
            tv_market_price_hint = view.findViewById(R.id.tv_market_price_hint);
        }
    }


    public Adapter_product_brand_list(Context context, List<BrandBean.ProductsBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // If no listener is registered the click is dropped, but the enter and exit calls around
        // it still run.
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
     * Can be set or replaced at any time, because onClick reads the field on each click. Passing
     * null turns clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener)  {
        this.mOnItemClickListener = listener;
    }
}
