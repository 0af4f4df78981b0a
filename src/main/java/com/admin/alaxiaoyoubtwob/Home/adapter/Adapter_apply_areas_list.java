/*
 * Lists area names as text rows in a RecyclerView and reports taps to an OnItemClickListener. The
 * whole row and its iv_area image both send clicks to this adapter's onClick, and both carry the
 * row's position as their tag. The listener therefore gets the same position for either tap and
 * has to compare the passed view, for example by id, to know which one was tapped.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class Adapter_apply_areas_list extends RecyclerView.Adapter<Adapter_apply_areas_list.MyViewHolder> implements View.OnClickListener{

    private OnItemClickListener mOnItemClickListener = null;  /*条目点击监听器*/
    private Context mContext;                                 /*上下文*/
    private LayoutInflater inflater;
    /**
     * The area names shown, one per row. The list must not be null, because getItemCount reads its
     * size directly.
     */
    private List<String> mDatas;

    /**
     * 构造赋值
     * @param mContext
     * @param mDatas
     */
    public Adapter_apply_areas_list(Context mContext, List<String> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The row's listener is attached once in onCreateViewHolder, but the image's listener is
        // attached here on every bind. Both tags are rewritten so that a recycled row reports its
        // new position, not the one it had before.
        holder.tv_area.setText(mDatas.get(position));
        holder.itemView.setTag(position);
        holder.iv_area.setOnClickListener(this);
        holder.iv_area.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_apply_areas_list, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return vh;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_area;                     /*区域名称*/
        ImageView iv_area;                     /*区域删除状态*/

        /**
         * 里面的id初始化
         * @param itemView
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_area = itemView.findViewById(R.id.tv_area);
            iv_area = itemView.findViewById(R.id.iv_area);
        }
    }

    /**
     * Reads the position from the clicked view's tag. Both tagged views hold an Integer, so the
     * unboxing cast succeeds, and nothing happens when no listener is set.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置回调监听
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
