/*
 * Lists delivery addresses in a RecyclerView, with each row showing consignee, phone and address,
 * and reports row taps to an OnInnerItemClickListener. onCreateViewHolder registers this adapter
 * as each row's click listener. onBindViewHolder writes the texts and stores the position in the
 * row's tag, and onClick passes that tag to the listener.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.AddressBean;
import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class Adapter_address_manage extends RecyclerView.Adapter<Adapter_address_manage.MyViewHolder> implements View.OnClickListener{

    private OnInnerItemClickListener mOnItemClickListener = null;  /*条目点击监听器*/
    private Context mContext;                                      /*上下文*/
    private LayoutInflater inflater;
    /**
     * The addresses shown, one per row. The list itself must not be null, but any of an entry's
     * three text fields may be.
     */
    private List<AddressBean.AddressesBean> mDatas;

    /**
     * 构造赋值
     * @param mContext
     * @param mDatas
     */
    public Adapter_address_manage(Context mContext, List<AddressBean.AddressesBean> mDatas) {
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
        // A null field shows as an empty string after the label rather than the text "null". For
        // example, a null consignee gives just "收货人：".
        holder.tv_consignee.setText("收货人："+(mDatas.get(position).getConsignee() == null?"":mDatas.get(position).getConsignee()));
        // The phone has no label, so a null phone leaves this text view empty.
        holder.tv_phone.setText(mDatas.get(position).getPhone() == null?"":mDatas.get(position).getPhone());
        holder.tv_address.setText("收货地址："+(mDatas.get(position).getAddress() == null?"":mDatas.get(position).getAddress()));
        // This tag is the position that onClick hands to the listener. It is rewritten on every
        // bind because row views are reused for other positions.
        holder.itemView.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_address_manage, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return vh;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_select;                              /*是否选中状态*/
        TextView tv_consignee,tv_phone,tv_address;        /*收货人、电话、地址*/
        RelativeLayout rl_select;                         /*选中布局*/

        /**
         * 里面的id初始化
         * @param itemView
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_consignee = itemView.findViewById(R.id.tv_consignee);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            rl_select = itemView.findViewById(R.id.rl_select);
        }
    }

    /**
     * Does nothing without a listener. Otherwise the listener receives the row view and its bound
     * position, and the NBSEventTraceEngine enter and exit calls bracket that handler.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onInnerItemClick(v,(int)v.getTag());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 创建一个回调接口
     */
    public interface OnInnerItemClickListener {
        /**
         * position is the index into the list given to the constructor, as stored in the row's tag
         * during the last bind.
         */
        void onInnerItemClick(View view, int position);
    }

    /**
     * 设置回调监听
     * @param listener
     */
    public void setOnItemClickListener(OnInnerItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
