/*
 * Lists the order being checked out, grouped by supplier. Each row shows the supplier name, its
 * own nested product list through a new Adapter_order_commit_inner, the order subtotal and freight
 * to two decimals, a coupon entry and a line describing the store discount. The whole row and its
 * coupon area both carry the row position as a tag and go to the same onClick, which reports that
 * position with a sub-position of -1 to the OnSupplierClickListener. Each view holder sets up the
 * layout, divider and animator of its nested RecyclerView once, when it is created.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.CheckoutBean;
import com.admin.alaxiaoyoubtwob.NormalUtils.DividerGridItemDecoration;
import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class Adapter_order_commit extends RecyclerView.Adapter<Adapter_order_commit.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<CheckoutBean.SupplierListBean> mDatas;
    private LayoutInflater inflater;
    public double totalMoney = 0;//底部总价
    double totalMoneyAll = 0;//底部总价
    private OnSupplierClickListener mOnItemClickListener = null;

    public Adapter_order_commit(Context mContext, List<CheckoutBean.SupplierListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {//这个函数是为recyclerview获取视图数量
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) { //绑定图像和文字
        holder.tv_supplier_name.setText(mDatas.get(position).getName() == null ? "" : mDatas.get(position).getName());
        // A fresh inner adapter is built on every bind, so a recycled row always shows the product
        // items of the supplier now at this position.
        Adapter_order_commit_inner adapter_order_commit_inner = new Adapter_order_commit_inner(mContext,mDatas.get(position).getProductItems());
        holder.lv_order_commit.setAdapter(adapter_order_commit_inner);
        holder.tv_order_money.setText("¥" + String.format("%.2f", mDatas.get(position).getTotalMoney()));
        holder.tv_supplier_freight.setText("¥" + String.format("%.2f", mDatas.get(position).getSupplierfreight()));

        totalMoneyAll += totalMoney + mDatas.get(position).getSupplierfreight();

        // The coupon area appears when a bean exists with a count of zero or more. A count of 0
        // keeps the area but hides the count text, so 3 shows "3张可用" and 0 shows only the area.
        if (mDatas.get(position).getBean()!=null && mDatas.get(position).getBean().getAvailableDiscountCount()>=0){
            holder.rl_quan.setVisibility(View.VISIBLE);
            holder.tv_quan_num.setText( mDatas.get(position).getBean().getAvailableDiscountCount() + "张可用");
            if (mDatas.get(position).getBean().getAvailableDiscountCount()==0){
                holder.tv_quan_num.setVisibility(View.GONE);
            }else {
                holder.tv_quan_num.setVisibility(View.VISIBLE);
            }
        }else {
            holder.rl_quan.setVisibility(View.GONE);
        }

        // With no discount bean, tv_des asks for a coupon, as a new row does.
        if (mDatas.get(position).getDbean() != null){
            // The store discount name is set first, and both branches below replace it with a
            // threshold-and-relief line.
            holder.tv_des.setText("店铺优惠：" +mDatas.get(position).getDbean().getDiscountVO().getName());
            String userType =   mDatas.get(position).getDbean().getDiscountVO().getUseType();
            if (userType!= null && userType.equals("nothreshold")){
                // For a no-threshold discount the fallback threshold is one cent above the relief,
                // so a relief of "10" first shows "满10.01减10".
                double currentPrice =  Double.valueOf( mDatas.get(position).getDbean().getDiscountVO().getReliefPrice()) +0.01;
                holder.tv_des.setText("满" +currentPrice+ "减" + mDatas.get(position).getDbean().getDiscountVO().getReliefPrice());
                try {
                    // When totalPrice parses, it replaces the fallback, so "50" shows "满50.0减10".
                    // A null or non-numeric value throws inside the try and leaves the one-cent
                    // text in place.
                    String totalPrice =  mDatas.get(position).getDbean().getDiscountVO().getTotalPrice();//标识该活动费用门槛
                    currentPrice = Double.parseDouble(totalPrice);
                    holder.tv_des.setText("满" + currentPrice+ "减" + mDatas.get(position).getDbean().getDiscountVO().getReliefPrice());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                // Other discount types print the threshold and relief strings exactly as the bean
                // gives them.
                holder.tv_des.setText("满" + mDatas.get(position).getDbean().getDiscountVO().getTotalPrice()+ "减" + mDatas.get(position).getDbean().getDiscountVO().getReliefPrice());
            }
        } else {
            holder.tv_des.setText(R.string.choose_coupon);
        }

        holder.itemView.setTag(position);
        holder.tv_supplier_qq.setTag(position);
        // The coupon area shares onClick with the whole row, so a listener tells them apart by the
        // view it receives, not by the position.
        holder.rl_quan.setOnClickListener(this);
        holder.rl_quan.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_commit, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (mOnItemClickListener != null) {
            // The outer adapter has no sub-item index to report, so -1 fills the subPosition slot.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag(),-1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //item的点击事件接口
    public interface OnSupplierClickListener {
        void onItemClick(View view, int position,int subPosition);
    }

    //setOnItemClickListener方法，这个就是Activity用来设置点击事件方法。
    public void setOnItemClickListener(OnSupplierClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        //重新设置viewholder里面内容
        TextView tv_supplier_name, tv_supplier_qq,tv_order_money,tv_supplier_freight,tv_quan_num,tv_des;
        RecyclerView lv_order_commit;
        RelativeLayout rl_quan;

        public MyViewHolder(View view) {
            super(view);
            tv_supplier_name = view.findViewById(R.id.tv_supplier_name);
            tv_supplier_qq = view.findViewById(R.id.tv_supplier_qq);
            lv_order_commit = view.findViewById(R.id.lv_order_commit);
            tv_order_money = view.findViewById(R.id.tv_order_money);
            tv_supplier_freight = view.findViewById(R.id.tv_supplier_freight);
            rl_quan = view.findViewById(R.id.rl_quan);
            tv_quan_num = view.findViewById(R.id.tv_quan_num);
            tv_des = view.findViewById(R.id.tv_des);
            initView();
        }

        /**
         * This runs once per holder rather than in onBindViewHolder, because addItemDecoration
         * adds another divider each time it is called and repeated binds would stack them.
         */
        private void initView() {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            lv_order_commit.setLayoutManager(layoutManager); //这里用线性显示 类似于listview
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            //添加分割线
            lv_order_commit.addItemDecoration(new DividerGridItemDecoration( mContext));
            //设置默认动画
            lv_order_commit.setItemAnimator(new DefaultItemAnimator());
        }
    }
}
