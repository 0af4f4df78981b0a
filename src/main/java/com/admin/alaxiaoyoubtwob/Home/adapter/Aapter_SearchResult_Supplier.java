/*
 * Shows search-result suppliers in a RecyclerView, with one row per supplier holding its name,
 * reputation and a grid of its products, and reports row taps to an OnSupplierClickListener.
 * onCreateViewHolder inflates a row and makes this adapter its click listener. onBindViewHolder
 * fills the row and stores the position in the row's tag, and onClick reads that tag back to tell
 * the listener which supplier was tapped. The constructor's list is stored, not copied, so changes
 * to it need a notify call before the RecyclerView shows them.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.SearchResultSupplierBean;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.WidgetView.MyGrideview;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class Aapter_SearchResult_Supplier extends RecyclerView.Adapter<Aapter_SearchResult_Supplier.MyViewHolder> implements View.OnClickListener {

    /**
     * 条目点击监听器
     */
    private OnSupplierClickListener mOnItemClickListener = null;
    private Context mContext;
    private LayoutInflater inflater;
    private List<SearchResultSupplierBean.SearchSupplierProductBean> datas;


    /**
     * datas must not be null, because getItemCount and onBindViewHolder use it without a check.
     */
    public Aapter_SearchResult_Supplier(Context context, List<SearchResultSupplierBean.SearchSupplierProductBean> datas) {
        mContext = context;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_searchresult_supplier_layout,parent,false);
        MyViewHolder vh = new MyViewHolder(view);
        // One listener instance serves every row, and the tapped row is identified later by its
        // tag, not by the holder.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SearchResultSupplierBean.SearchSupplierProductBean data = datas.get(position);
        holder.supplier_name_tv.setText(data.getName());
        holder.fs_tv.setText("商家信誉：" + data.getReputation());
        // A null or empty products list shows the no-data text and hides the grid. Otherwise a new
        // Adapter_search_supplier is built for this supplier's products on every bind, replacing
        // whatever the recycled row showed before.
        if (datas.get(position).getProducts() != null && datas.get(position).getProducts().size() > 0) {
            holder.nodata_tv.setVisibility(View.GONE);
            holder.gv_search.setVisibility(View.VISIBLE);
            Adapter_search_supplier adapter_search_supplier = new Adapter_search_supplier(mContext, datas.get(position).getProducts());
            holder.gv_search.setAdapter(adapter_search_supplier);
        } else {
            holder.nodata_tv.setVisibility(View.VISIBLE);
            holder.gv_search.setVisibility(View.GONE);
        }
        // The tag holds the position at bind time. If items are inserted or removed without a
        // rebind, onClick reports the old position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Taps are ignored when no listener is set. The cast relies on onBindViewHolder having set
        // an Integer tag, which happens before a bound row can be tapped.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 传入监听器实例
     * @param mOnItemListener
     */
    public void setOnItemClickListener(OnSupplierClickListener mOnItemListener) {
        this.mOnItemClickListener = mOnItemListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView supplier_name_tv,fs_tv,jd_tv,nodata_tv;
        RecyclerView lv_special_sale;
        MyGrideview gv_search;

        public MyViewHolder(View itemView) {
            super(itemView);
            supplier_name_tv = itemView.findViewById(R.id.supplier_name_tv);
            lv_special_sale = itemView.findViewById(R.id.lv_special_sale);
            fs_tv = itemView.findViewById(R.id.fs_tv);
            jd_tv = itemView.findViewById(R.id.jd_tv);
            gv_search = itemView.findViewById(R.id.gv_search);
            nodata_tv = itemView.findViewById(R.id.nodata_tv);
            initView();
        }

        /**
         * Gives the row's lv_special_sale list a horizontal layout manager and default item
         * animator. This runs only when a new row view is created, not on each bind, because
         * holders are recycled.
         */
        private void initView() {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            //设置为横向排布，默认是纵向排布
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            lv_special_sale.setLayoutManager(linearLayoutManager);
            lv_special_sale.setItemAnimator(new DefaultItemAnimator());
        }
    }

    public interface OnSupplierClickListener {
        void onItemClick(View itemView, int position);
    }
}
