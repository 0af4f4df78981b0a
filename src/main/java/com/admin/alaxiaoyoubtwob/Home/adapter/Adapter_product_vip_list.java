/*
 * Binds product rows whose price display depends on which screen hosts the list. The constructor
 * checks the context's runtime type and keeps it in one of three activity fields. onBindViewHolder
 * then uses that field, plus the search type and product-list state it asks the activity for at
 * bind time, to choose between showing the selling price with a struck market price or the market
 * price alone. Names get a time-buy tag and an attribute tag in front. Row clicks go through the
 * position tag to the registered OnItemClickListener.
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

// The tabbed search screen's parts are commented out: nothing starts it (README, unbuilt/).
//import com.admin.alaxiaoyoubtwob.Home.activity.MainSearchResultActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.SearchResultActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.ERPProductListActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.VIPProductListActivity;
import com.admin.alaxiaoyoubtwob.Home.entiBean.VIPBean;
import com.admin.alaxiaoyoubtwob.R;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/*VIP打包展示*/
@NBSInstrumented
public class Adapter_product_vip_list extends RecyclerView.Adapter<Adapter_product_vip_list.MyViewHolder> implements View.OnClickListener {
    private Context mContext;

    /**
     * At most one of these three fields is set, by the constructor. All stay null when the context
     * is any other kind.
     */
    private SearchResultActivity searchActivity;
    private VIPProductListActivity vipProductListActivity;
    private ERPProductListActivity erpProductListActivity;
//    private MainSearchResultActivity mainSearchResultActivity;

    private List<VIPBean.ProductsBean> mDatas;
    private LayoutInflater inflater;
    /*商品点击事件*/
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Only assigned by its default. The search type used when binding comes from the search
     * activity instead.
     */
    private int productSearchType;


    public Adapter_product_vip_list(Context context, List<VIPBean.ProductsBean> datas) {
        mContext = context;
        // First match wins. The result is fixed for the adapter's lifetime, so a new adapter is
        // needed for a different host.
        if (mContext instanceof SearchResultActivity) {
            this.searchActivity = (SearchResultActivity) mContext;
        } else if (mContext instanceof VIPProductListActivity) {
            this.vipProductListActivity = (VIPProductListActivity) mContext;
        } else if (mContext instanceof ERPProductListActivity) {
            this.erpProductListActivity = (ERPProductListActivity) mContext;
        } /*else if (mContext instanceof MainSearchResultActivity) {
            this.mainSearchResultActivity = (MainSearchResultActivity) mContext;
        }*/
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //vip价格在这里展示
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //这里加载数据
        holder.tv_market_price_hint.setVisibility(View.GONE);
        if ("ERPProduct".equals(mDatas.get(position).getProductAttribute())) {
            holder.tv_market_price_hint.setVisibility(View.VISIBLE);
            // ERP items get this fixed hint text, while VIP items below take theirs from a string
            // resource.
            holder.tv_market_price_hint.setText("采购价见详情页");
        }
        else if("vipProduct".equals(mDatas.get(position).getProductAttribute())){
            // The price block further down runs later and sets the market-price visibility again,
            // so its choice is the one that finally applies.
            holder.tv_marketPrice.setVisibility(View.GONE);
            holder.tv_market_price_hint.setVisibility(View.VISIBLE);
            holder.tv_market_price_hint.setText(R.string.list_vip_price_hint);
        }


        SpannableStringBuilder nameSSB = new SpannableStringBuilder();

        // The time-buy tag goes in before the attribute tag, so one name can carry two tags, for
        // example time-buy then VIP.
        if(mDatas.get(position).isTimeBuy()){
            nameSSB.append(new SpanUtils()
                    .appendImage(R.drawable.ic_tag_temai)
                    .appendSpace(SizeUtils.dp2px(3))
                    .create());
        }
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

        // With no recognised host screen, every item shows only the market price as its main
        // price.
        if (searchActivity == null && vipProductListActivity == null && erpProductListActivity == null) {      //不在搜索或列表页面时只显示市场价
            holder.tv_price.setText("¥ " + mDatas.get(position).getMarketPrice().setScale(2));
            holder.tv_marketPrice.setVisibility(View.GONE);
        } else if ((searchActivity != null && searchActivity.getCurrentSearchType() != 1 && searchActivity.getCurrentSearchType() != 5
                && !"vipProduct".equals(mDatas.get(position).getProductAttribute()) && !"ERPProduct".equals(mDatas.get(position).getProductAttribute()))
                || (searchActivity != null && searchActivity.isShowingProductList())
                || (vipProductListActivity != null && vipProductListActivity.isShowingProductList())) {
            // Reached in three cases. The search screen's type is neither 1 nor 5 and the item is
            // neither "vipProduct" nor "ERPProduct". Or the search screen reports it is showing
            // the product list. Or the VIP list screen does. Example: search type 2 with a
            // "snflation" item shows price plus struck market price, while type 1 on a search not
            // showing the product list falls to the branch below.
            holder.tv_price.setText("¥ " + mDatas.get(position).getPrice().setScale(2));
            holder.tv_marketPrice.setVisibility(View.VISIBLE);
            holder.tv_marketPrice.setText("¥ " + mDatas.get(position).getMarketPrice().setScale(2));
            // OR preserves the other paint flags, and repeating it on a reused row has no effect.
            holder.tv_marketPrice.setPaintFlags(holder.tv_marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Every other case lands here, including every row when an ERP list screen hosts the
            // adapter.
            holder.tv_price.setText("¥ " + mDatas.get(position).getMarketPrice().setScale(2));
            holder.tv_marketPrice.setVisibility(View.GONE);
        }
        // Uses the application context so the image load isn't bound to the host activity.
        Glide.with(mContext.getApplicationContext()).load(mDatas.get(position).getImage()).into(holder.iv_categories);
        // The position stored here is what onClick reports. It is rewritten on every bind as rows
        // are reused.
        holder.itemView.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses a different row layout from the brand and category lists. The holder below looks up
        // ids in it.
        View view = inflater.inflate(R.layout.adapter_product_vip_sale_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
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
        // Nothing happens on a click until a listener is set. The cast expects the int that
        // onBindViewHolder stored as the tag.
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
     * Read on each click, so it can be set or replaced after rows are showing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
