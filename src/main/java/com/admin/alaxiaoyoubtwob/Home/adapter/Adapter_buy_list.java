/*
 * Shows a fixed two-row choice between the seckill price and the original price, and highlights
 * the row whose index equals showIds. Each row view carries its position as a tag, and the one
 * shared click handler reads it back to tell an attached OnItemClickListener which row was tapped.
 * setData moves the highlight and redraws both rows.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class Adapter_buy_list extends RecyclerView.Adapter<Adapter_buy_list.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<String> mDatas;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Index of the highlighted row: 0 marks the first label and 1 the second, while any other
     * value, such as -1, leaves both rows plain.
     */
    private int showIds;
    public void setData(int showIds){
        this.showIds = showIds;
        this.notifyDataSetChanged();
    }

    public Adapter_buy_list(Context mContext , int showIds) {
        this.mContext = mContext;
        this.showIds = showIds;
        inflater = LayoutInflater.from(mContext);
        mDatas = new ArrayList<>();
        mDatas.add("秒杀价");
        mDatas.add("原价");
    }

    @Override
    public int getItemCount() { //这个函数是为recyclerview获取视图数量
        return mDatas.size();
    }

    /**
     * Holds the label of the row bound most recently, and each bind overwrites it.
     */
    String name;
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) { //绑定图像和文字
        name = mDatas.get(position);
        holder.tv_fullName.setText(name);
        if (position == showIds){
            holder.tv_fullName.setBackgroundResource(R.drawable.bg_tv_prod_selected);
        }else {
            holder.tv_fullName.setBackgroundResource(R.drawable.bg_tv_prod);
        }

        // onClick casts this tag back to Integer, so it has to be set on every bind of a reused
        // view.
        holder.itemView.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_same_spec_prod_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The adapter itself is the listener for every row, set once per created view rather than
        // on each bind.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //item的点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //setOnItemClickListener方法，这个就是Activity用来设置点击事件方法。
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        //重新设置viewholder里面内容
        TextView tv_fullName;

        public MyViewHolder(View view) {
            super(view);
            tv_fullName = view.findViewById(R.id.tv_fullName);
        }
    }
}
