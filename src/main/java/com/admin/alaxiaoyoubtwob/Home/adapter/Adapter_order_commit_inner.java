/*
 * Binds the product lines inside one supplier's block of the checkout list. Each row's title is a
 * spannable made of optional tag icons followed by the product name. The row also shows the
 * specification, the price to two decimals, the quantity and a thumbnail loaded by Glide. Rows
 * carry their position as a tag, and the shared click handler passes it to an
 * OnInnerItemClickListener when one is set.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.ItemsBean;
import com.admin.alaxiaoyoubtwob.R;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class Adapter_order_commit_inner extends RecyclerView.Adapter<Adapter_order_commit_inner.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<ItemsBean> mDatas;
    private LayoutInflater inflater;
    private OnInnerItemClickListener mOnItemClickListener = null;

    public Adapter_order_commit_inner(Context mContext, List<ItemsBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() { //这个函数是为recyclerview获取视图数量
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) { //绑定图像和文字
        // The title is built in order: a sale icon if isTM is true, then at most one type icon,
        // then the name. A sale item of type "vipProduct" therefore shows two icons before its
        // name.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if(mDatas.get(position).isTM()){
            // Every icon is followed by a 3 dp space, converted to pixels for the current screen
            // density, which keeps it apart from the next icon or the name.
            SpanUtils spanUtils = new SpanUtils().appendImage(R.drawable.ic_tag_temai).appendSpace(SizeUtils.dp2px(3));
            sb.append(spanUtils.create());
        }
        // The null check comes before equals, and a type that matches none of the three strings
        // gets no icon.
        if(mDatas.get(position).getProdType() != null){
            if(mDatas.get(position).getProdType().equals("snflation")) {
                SpanUtils spanUtils = new SpanUtils().appendImage(R.drawable.ic_tag_member).appendSpace(SizeUtils.dp2px(3));
                sb.append(spanUtils.create());
            }else if(mDatas.get(position).getProdType().equals("vipProduct")){//VIP
                SpanUtils spanUtils = new SpanUtils().appendImage(R.drawable.ic_tag_vip).appendSpace(SizeUtils.dp2px(3));
                sb.append(spanUtils.create());
            }else if(mDatas.get(position).getProdType().equals("ERPProduct")){//erp
                SpanUtils spanUtils = new SpanUtils().appendImage(R.drawable.ic_tag_erp).appendSpace(SizeUtils.dp2px(3));
                sb.append(spanUtils.create());
            }
        }
        SpanUtils spanUtils2 = new SpanUtils().append(mDatas.get(position).getName());
        sb.append(spanUtils2.create());
        holder.tv_name.setText(sb);
        // An empty or null specification falls back to the standard-spec label instead of showing
        // a blank.
        holder.tv_specProd.setText("规格：" + (!TextUtils.isEmpty(mDatas.get(position).getSpecifications()) ? mDatas.get(position).getSpecifications() : "标准规格"));
        // The price is formatted to two decimals, so 12.5 shows as "¥12.50", and a quantity of 3
        // shows as "x3".
        holder.tv_price.setText("¥" + String.format("%.2f", mDatas.get(position).getPrice()));
        holder.tv_num.setText("x" + String.valueOf(mDatas.get(position).getQuantity()));

        // Glide is given the application context, so the load is tied to the application rather
        // than to one screen.
        Glide.with(mContext.getApplicationContext()).load(mDatas.get(position).getThumbnail()).into(holder.iv_image);

        // onClick reads this tag back as the row position, so it is set again on every bind of a
        // reused view.
        holder.itemView.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_inner_order_commit, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onInnerItemClick(v, (Integer) v.getTag());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //item的点击事件接口
    public interface OnInnerItemClickListener {
        void onInnerItemClick(View view, int position);
    }

    //setOnItemClickListener方法，这个就是Activity用来设置点击事件方法。
    public void setOnItemClickListener(OnInnerItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        //重新设置viewholder里面内容
        ImageView iv_image;
        TextView tv_name, tv_price, tv_tip, tv_num,tv_specProd;

        public MyViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_specProd = view.findViewById(R.id.tv_specProd);
            tv_price = view.findViewById(R.id.tv_price);
            tv_tip = view.findViewById(R.id.tv_tip);
            tv_num = view.findViewById(R.id.tv_num);
        }
    }
}
