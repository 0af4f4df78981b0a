/*
 * Binds product search results to RecyclerView rows. The price display depends on whether the host
 * is a MainSearchResultActivity, on a search-type number and on a product-list flag, all held in
 * this adapter. The constructor records the flag and keeps the activity only if the context is
 * one. Callers can change the type and the flag through setters, and onBindViewHolder reads them
 * on every bind to choose between selling price plus struck market price, or market price alone.
 * Names get a time-buy tag and an attribute tag in front. Row clicks report the position stored in
 * each row's tag.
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

import com.admin.alaxiaoyoubtwob.Home.activity.MainSearchResultActivity;
import com.admin.alaxiaoyoubtwob.Home.entiBean.VIPBean;
import com.admin.alaxiaoyoubtwob.R;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class Adapter_product_search_list extends RecyclerView.Adapter<Adapter_product_search_list.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Starts from the constructor argument and can be changed by its setter. When true, every item
     * gets the selling-price display, provided the host is a MainSearchResultActivity.
     */
    private boolean isShowingProductList;       //是否当前使用ProductList

    /**
     * Non-null only when the context passed in is this activity. Otherwise every row shows only
     * the market price.
     */
    private MainSearchResultActivity mainSearchResultActivity;
    /**
     * Stays 0 until setProductSearchType is called. Because 0 is neither 1 nor 5, by default plain
     * items show the selling price.
     */
    private int productSearchType;

    private List<VIPBean.ProductsBean> mDatas;
    private LayoutInflater inflater;
    /*商品点击事件*/
    private OnItemClickListener mOnItemClickListener = null;


    public Adapter_product_search_list(Context context, List<VIPBean.ProductsBean> datas, boolean isShowingProductList) {
        mContext = context;
        this.isShowingProductList = isShowingProductList;
        if (mContext instanceof MainSearchResultActivity) {
            this.mainSearchResultActivity = (MainSearchResultActivity) mContext;
        }
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }
    public int getProductSearchType() {
        return productSearchType;
    }

    /**
     * Triggers no rebind, so only rows bound afterwards use the new type.
     */
    public void setProductSearchType(int productSearchType) {
        this.productSearchType = productSearchType;
    }
    public boolean isShowingProductList() {
        return isShowingProductList;
    }

    /**
     * Like the type setter, this affects only rows bound after the change unless the caller
     * notifies the adapter.
     */
    public void setShowingProductList(boolean showingProductList) {
        isShowingProductList = showingProductList;
    }


    @Override
    public int getItemCount() {
        // An empty list gives no rows. A null list throws here.
        return mDatas.size();
    }

    //vip价格在这里展示
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //这里加载数据
        holder.tv_market_price_hint.setVisibility(View.GONE);
        if ("ERPProduct".equals(mDatas.get(position).getProductAttribute())) {
            holder.tv_market_price_hint.setVisibility(View.VISIBLE);
            // ERP items show this fixed hint text. VIP items only make the hint visible and keep
            // whatever text the view already has.
            holder.tv_market_price_hint.setText("采购价见详情页");
        }
        else if("vipProduct".equals(mDatas.get(position).getProductAttribute())){
            holder.tv_marketPrice.setVisibility(View.GONE);
            holder.tv_market_price_hint.setVisibility(View.VISIBLE);
        }


        SpannableStringBuilder nameSSB = new SpannableStringBuilder();

        // The time-buy tag is placed ahead of any attribute tag, so a name can start with two
        // tags.
        if(mDatas.get(position).isTimeBuy()){
            nameSSB.append(new SpanUtils()
                    .appendImage(R.drawable.ic_tag_temai)
                    .appendSpace(SizeUtils.dp2px(3))
                    .create());
        }
        // Only the three listed attribute values add a tag image and a 3 dp space. Any other
        // value, or null, leaves the name plain.
        if (mDatas.get(position).getProductAttribute() != null) {
            if (mDatas.get(position).getProductAttribute().equals("snflation")) {
                nameSSB.append(new SpanUtils()
                        .appendImage(R.drawable.ic_tag_member)
                        .appendSpace(SizeUtils.dp2px(3))
                        .create());
            } else if (mDatas.get(position).getProductAttribute().equals("vipProduct")) {
                nameSSB.append(new SpanUtils()
                        .appendImage(R.drawable.ic_tag_vip)
                        .appendSpace(SizeUtils.dp2px(3))
                        .create());
            } else if (mDatas.get(position).getProductAttribute().equals("ERPProduct")) {
                nameSSB.append(new SpanUtils()
                        .appendImage(R.drawable.ic_tag_erp)
                        .appendSpace(SizeUtils.dp2px(3))
                        .create());
            }
        }
        nameSSB.append(new SpanUtils()
                .append(mDatas.get(position).getName())
                .create());
        holder.tv_name.setText(nameSSB);
        // Without the search activity, neither the type nor the flag is consulted and the market
        // price is always the main price.
        if (mainSearchResultActivity != null) {
            if ((mainSearchResultActivity != null && productSearchType != 1 && productSearchType != 5
                    && !"vipProduct".equals(mDatas.get(position).getProductAttribute()) && !"ERPProduct".equals(mDatas.get(position).getProductAttribute()))
                    || isShowingProductList) {
                // Reached when the type is not 1 or 5 and the item is neither "vipProduct" nor
                // "ERPProduct", or whenever the product-list flag is true. Example: type 0 with a
                // "snflation" item takes this branch. Type 5 with the flag false falls through to
                // market price only.
                holder.tv_price.setText("¥ " + mDatas.get(position).getPrice().setScale(2));
                holder.tv_marketPrice.setVisibility(View.VISIBLE);
                holder.tv_marketPrice.setText("¥ " + mDatas.get(position).getMarketPrice().setScale(2));
                // OR keeps the existing paint flags, and reapplying the strike on a reused row
                // changes nothing.
                holder.tv_marketPrice.setPaintFlags(holder.tv_marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.tv_price.setText("¥ " + mDatas.get(position).getMarketPrice().setScale(2));
                holder.tv_marketPrice.setVisibility(View.GONE);
            }
        } else {
            holder.tv_price.setText("¥ " + mDatas.get(position).getMarketPrice().setScale(2));
            holder.tv_marketPrice.setVisibility(View.GONE);
        }
        // The image request is tied to the application context rather than to the host screen.
        Glide.with(mContext.getApplicationContext()).load(mDatas.get(position).getImage()).into(holder.iv_categories);
        // onClick reads this position back. It is refreshed on each bind, so it matches the item
        // currently in the row.
        holder.itemView.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_product_vip_sale_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // A single listener, the adapter, handles every row, and the tag tells them apart.
        view.setOnClickListener(this);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_categories;
        TextView tv_name;
        TextView tv_price;
        TextView tv_marketPrice;
        TextView tv_market_price_hint;
        TextView tv_erp_price_hint;


        public MyViewHolder(View view) {
            super(view);

            iv_categories = view.findViewById(R.id.iv_categories);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_marketPrice = view.findViewById(R.id.tv_marketPrice);
            tv_market_price_hint = view.findViewById(R.id.tv_market_price_hint);
            tv_erp_price_hint = view.findViewById(R.id.tv_erp_price_hint);

        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // No listener means the click is ignored. The cast relies on the int tag stored during
        // binding.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The field is read on each click, so setting or replacing the listener takes effect right
     * away. Null disables item clicks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
