/*
 * Shows a purchase-order list grouped by supplier, where each outer row holds a supplier header
 * and a nested vertical list of that supplier's products, bound by a new
 * Adapter_purchase_order_inner on each bind. The constructor copies the supplier groups and adds
 * the invalid-products group last, but only when it has products; binding recognizes that group by
 * an id of -1. Each clickable view stores its row position in its tag. Outer-row clicks reach the
 * OnSupplierClickListener as (view, parent position, -1), and product clicks from the inner
 * adapter arrive as (view, parent position, inner position). The type field decides whether valid
 * groups show the coupon button.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.ListBean;
import com.admin.alaxiaoyoubtwob.R;
import com.blankj.utilcode.util.ObjectUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class Adapter_purchase_order extends RecyclerView.Adapter<Adapter_purchase_order.MyViewHolder> implements View.OnClickListener {
    /**
     * The adapter's own copy of the supplier groups; when the invalid-products group is present it
     * is the last element.
     */
    private List<ListBean.SupplierBean> mDatas;
    private Context mContext;
    /**
     * Zero makes valid groups show the coupon button in onBindViewHolder; any other value hides
     * it.
     */
    private int type;
    /**
     * Null until setOnItemClickListener is called; both click paths check for null and then drop
     * the click.
     */
    private OnSupplierClickListener mOnItemClickListener = null;

    /**
     * The caller's list is copied, so later changes to it do not reach this adapter. Example: two
     * supplier groups plus an invalid group holding three products give three rows; the same
     * invalid group with an empty products list gives two.
     */
    public Adapter_purchase_order(Context mContext, List<ListBean.SupplierBean> mDatas, int type, ListBean.SupplierBean list_invalid) {
        this.mContext = mContext;
        this.type = type;
        this.mDatas = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(mDatas)) {
            this.mDatas.addAll(mDatas);
        }
        if (ObjectUtils.isNotEmpty(list_invalid) && ObjectUtils.isNotEmpty(list_invalid.getProducts())) {
            this.mDatas.add(list_invalid);
        }
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        } else {
            return mDatas.size();
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A new inner adapter is made on every bind, so the nested list always shows this group's
        // current products, and the listener set on the previous inner adapter goes away with it.
        Adapter_purchase_order_inner adapter_purchase_order_inner = new Adapter_purchase_order_inner(mContext, mDatas.get(position).getProducts());
        holder.lv_item_purchase_order.setAdapter(adapter_purchase_order_inner);
        // An id of -1 marks the invalid-products group added in the constructor: it gets a fixed
        // title, no selection controls or arrow, and a delete-all button in place of the coupon
        // button.
        if (mDatas.get(position).getId() == -1) {
            //已失效商品
            holder.tv_supplier_name.setText("已失效商品");
            holder.rl_select.setVisibility(View.GONE);
            holder.ivSupplierNameArrow.setVisibility(View.GONE);
            holder.itemView.setTag(position);

            // No inner listener is set for this group, so taps on its products never reach
            // mOnItemClickListener; only the delete-all button and the row itself report, with an
            // inner position of -1.
            holder.tv_show_quan.setOnClickListener(this);
            holder.tv_show_quan.setTag(position);

            holder.tv_show_quan.setVisibility(View.VISIBLE);
            holder.tv_show_quan.setText("全部删除");

        } else {

            //有效商品
            if (mDatas.get(position).getName() == null) {
                holder.tv_supplier_name.setText("");
            } else {
                holder.tv_supplier_name.setText(mDatas.get(position).getName() + "");
            }

            // The callback captures this bind's position, so it reports the parent row this inner
            // adapter was created for.
            adapter_purchase_order_inner.setOnItemClickListener(new Adapter_purchase_order_inner.OnInnerItemClickListener() {
                @Override
                public void onInnerItemClick(View v, int inner_position) {
                    if (mOnItemClickListener != null) {
                        //回调
                        mOnItemClickListener.onItemClick(v, position, inner_position);
                    }
                }
            });

            // Shown again here because a recycled holder may last have shown the invalid group,
            // which hid them.
            holder.rl_select.setVisibility(View.VISIBLE);
            holder.ivSupplierNameArrow.setVisibility(View.VISIBLE);


            // The icon only mirrors the group's is_select flag and the adapter never changes that
            // flag, so the listener must update the data and notify for the icon to change.
            if (mDatas.get(position).isIs_select()) {
                holder.iv_selectAll.setImageResource(R.drawable.btn_selected);
            } else {
                holder.iv_selectAll.setImageResource(R.drawable.btn_unselected);
            }
            holder.itemView.setTag(position);

            // Each clickable view carries its row position as a tag for onClick to read; the
            // listener tells the views apart by the view it receives.
            holder.rl_selectAll.setOnClickListener(this);
            holder.rl_selectAll.setTag(position);

            holder.rl_select.setOnClickListener(this);
            holder.rl_select.setTag(position);

            holder.tv_show_quan.setOnClickListener(this);
            holder.tv_show_quan.setTag(position);

            if (type == 0) {
                holder.tv_show_quan.setVisibility(View.VISIBLE);
                holder.tv_show_quan.setText("领券");
            } else {
                holder.tv_show_quan.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent; this same adapter instance then becomes the click listener for
        // the whole row.
        View view = View.inflate(mContext, R.layout.item_my_purchase_order, null);
        MyViewHolder holder = new MyViewHolder(view);
        // The row tag is set in onBindViewHolder before any tap can arrive, so the cast in onClick
        // finds an Integer.
        view.setOnClickListener(this);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_selectAll;
        ImageView iv_selectAll;
        ImageView ivSupplierNameArrow;
        TextView tv_supplier_name;
        RelativeLayout rl_select;
        RecyclerView lv_item_purchase_order;
        TextView tv_show_quan;


        public MyViewHolder(View view) {
            super(view);
            rl_selectAll = view.findViewById(R.id.rl_selectAll);
            iv_selectAll = view.findViewById(R.id.iv_selectAll);
            ivSupplierNameArrow = view.findViewById(R.id.ivSupplierNameArrow);
            rl_select = view.findViewById(R.id.rl_select);
            tv_supplier_name = view.findViewById(R.id.tv_supplier_name);
            lv_item_purchase_order = view.findViewById(R.id.lv_item_purchase_order);
            tv_show_quan = view.findViewById(R.id.tv_show_quan);
            initView();
        }

        /**
         * Each holder sets up its nested list once; the vertical orientation set after attaching
         * is the manager's default anyway.
         */
        private void initView() {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            //设置RecyclerView 布局
            lv_item_purchase_order.setLayoutManager(manager);
            //设置为垂直布局，这也是默认的
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            lv_item_purchase_order.setItemAnimator(new DefaultItemAnimator());

        }
    }

    //重写的onClick
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (mOnItemClickListener != null) {
            // Outer-row clicks always pass -1 as the inner position, which is how a listener tells
            // them apart from product clicks sent through the inner adapter.
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), -1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setOnItemClickListener(OnSupplierClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    /**
     * One method receives both outer clicks (inner_position -1) and product clicks (inner_position
     * 0 or more).
     */
    public interface OnSupplierClickListener {
        //回调接口
        void onItemClick(View v, int parent_position, int inner_position);
    }

}
