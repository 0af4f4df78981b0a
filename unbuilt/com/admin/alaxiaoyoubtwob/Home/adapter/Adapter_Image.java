/*
 * Shows supplier product pictures in a RecyclerView by loading each product's getImage() value
 * into the row's ImageView with Glide, and reports taps to an OnSupplierImageClickListener.
 * onCreateViewHolder makes this adapter the click listener of every row. onBindViewHolder starts
 * the image load and stores the position in the row's tag, and onClick hands that tag to the
 * listener.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.SearchResultSupplierBean;
import com.admin.alaxiaoyoubtwob.R;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class Adapter_Image extends RecyclerView.Adapter<Adapter_Image.MyViewHolder> implements View.OnClickListener {

    /**
     * 条目点击监听器
     */
    private OnSupplierImageClickListener mOnItemClickListener = null;
    private Context mContext;
    private LayoutInflater inflater;
    private List<SearchResultSupplierBean.SearchSupplierProductBean.SupplierProduct> datas;


    /**
     * The list is stored, not copied, and must not be null, because getItemCount and
     * onBindViewHolder read it without a check.
     */
    public Adapter_Image(Context context, List<SearchResultSupplierBean.SearchSupplierProductBean.SupplierProduct> datas) {
        mContext = context;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_transfer_img,parent,false);
        MyViewHolder vh = new MyViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Loading through the application context ties the request to the app rather than to an
        // activity. Calling into() on a recycled ImageView cancels the earlier request for that
        // view, so a quick scroll does not show an older picture.
        Glide.with(mContext.getApplicationContext()).load(datas.get(position).getImage()).into(holder.iv_pic);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag(),-1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 传入监听器实例
     * @param mOnItemListener
     */
    public void setOnItemClickListener(OnSupplierImageClickListener mOnItemListener) {
        this.mOnItemClickListener = mOnItemListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }


    }

    public interface OnSupplierImageClickListener {
        /**
         * position is the tapped row's index, and images is whatever value the caller supplies,
         * which is -1 when the call comes from this adapter.
         */
        void onItemClick(View itemView, int position, int images);
    }
}
