/*
 * Shows the same-spec choices for one product as selectable labels, each the full name with the
 * shared name prefix cut off. Both the constructor and setData filter the product's
 * sameSpecProdList down to ids that appear both in its specification values and in
 * needShowSameSpecProds, and they mark the entry whose id equals the given id as chosen. When type
 * is 1 and that entry is found, only it is kept; otherwise every entry that passed the filter is
 * shown. Row clicks report the row position to the OnItemClickListener.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.ProductBean;
import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class Adapter_same_spec_prod_list extends RecyclerView.Adapter<Adapter_same_spec_prod_list.MyViewHolder> implements View.OnClickListener {
    private LayoutInflater inflater;
    private List<ProductBean.SameSpecProdListBean> mDatas;
    private Context mContext;
    /**
     * Rewritten on each bind; it holds the last label shown.
     */
    String name;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * A value of 1 narrows the list to the chosen product once it is found; any other value shows
     * every matching product.
     */
    private int mType = 0;

    /**
     * Id of the product to mark as chosen; 0 until set.
     */
    private int mId = 0;

    public Adapter_same_spec_prod_list(Context context, ProductBean productBean, int id, int type) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.mType = type;
        this.mId = id;

        // Entries are removed from the list returned by getSameSpecProdList, and that same list
        // becomes mDatas when there is no early return.
        List<ProductBean.SameSpecProdListBean> sameSpecProdList = productBean.getSameSpecProdList();//同规格商品
        // Ids are compared as strings, so both the spec values' prod ids and the product ids are
        // turned into text before contains.
        List<String> sameSpecProdIdList = new ArrayList();
        for (ProductBean.SpecificationValuesBean specificationValuesBean : productBean.getSpecificationValues()) {
            sameSpecProdIdList.add(String.valueOf(specificationValuesBean.getProdId()));
        }

        List<String> needShowSameSpecProdIdList = productBean.needShowSameSpecProds;

        // After a removal, i-- makes the next pass look at the element that moved into slot i.
        // Example: ids [5, 7, 9] with 7 not allowed: at i=1, 7 is removed, i drops to 0, the loop
        // raises it to 1, and 9 is checked.
        for (int i = 0; i < sameSpecProdList.size(); i++) {
            // An entry stays only if its id is in both lists; missing from either one removes it.
            if (!(sameSpecProdIdList.contains(String.valueOf(sameSpecProdList.get(i).getId()))) || !(needShowSameSpecProdIdList.contains(String.valueOf(sameSpecProdList.get(i).getId())))) {
                sameSpecProdList.remove(i);
                i--;
            } else {
                if (mId == sameSpecProdList.get(i).getId()) {
                    sameSpecProdList.get(i).setIs_choose(true);
                    // With type 1 the loop stops at the chosen entry, so entries after it are not
                    // filtered; they are not shown either, since mDatas holds only this one.
                    if (mType == 1) {
                        mDatas = new ArrayList<>();
                        mDatas.add(sameSpecProdList.get(i));
                        return;
                    }
                }

            }
        }
        // Reached when type is not 1 or no entry matched mId; every entry that passed the filter
        // is shown.
        mDatas = sameSpecProdList;

    }


    /**
     * Runs the same filtering as the constructor on new data; the parameter order here is type
     * then id, the reverse of the constructor. Both exits call notifyDataSetChanged so the list
     * redraws.
     */
    public void setData(ProductBean productBean, int type, int id) {
        this.mType = type;
        this.mId = id;
        List<ProductBean.SameSpecProdListBean> sameSpecProdList = productBean.getSameSpecProdList();

        //同规格商品prodIdList
        List<String> sameSpecProdIdList = new ArrayList();
        for (ProductBean.SpecificationValuesBean specificationValuesBean : productBean.getSpecificationValues()) {
            sameSpecProdIdList.add(String.valueOf(specificationValuesBean.getProdId()));
        }
        List<String> needShowSameSpecProdIdList = productBean.needShowSameSpecProds;

        for (int i = 0; i < sameSpecProdList.size(); i++) {
            if (!(sameSpecProdIdList.contains(String.valueOf(sameSpecProdList.get(i).getId()))) || !(needShowSameSpecProdIdList.contains(String.valueOf(sameSpecProdList.get(i).getId())))) {
                sameSpecProdList.remove(i);
                i--;
            } else {
                if (mId == sameSpecProdList.get(i).getId()) {
                    sameSpecProdList.get(i).setIs_choose(true);
                    if (mType == 1) {
                        mDatas = new ArrayList<>();
                        mDatas.add(sameSpecProdList.get(i));
                        // Notified here because the early return skips the notify at the end.
                        notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
        mDatas = sameSpecProdList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Every path through the constructor and setData assigns mDatas, so it is set by the time
        // this is called.
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(Adapter_same_spec_prod_list.MyViewHolder holder, final int position) {

        // The label is the part of fullName after its first name.length() characters. Example:
        // name "Cola" and fullName "Cola 500ml" give " 500ml".
        name = mDatas.get(position).getFullName().substring(mDatas.get(position).getName().length(), mDatas.get(position).getFullName().length());
        holder.tv_fullName.setText(name);
        // The chosen entry gets the selected background. Both branches set one, so recycled
        // holders do not keep the other look.
        if (mDatas.get(position).isIs_choose()) {
            holder.tv_fullName.setBackgroundResource(R.drawable.bg_tv_prod_selected);
        } else {
            holder.tv_fullName.setBackgroundResource(R.drawable.bg_tv_prod);
        }
        holder.itemView.setTag(position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_same_spec_prod_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_fullName;


        public MyViewHolder(View view) {
            super(view);
            tv_fullName = view.findViewById(R.id.tv_fullName);
        }
    }

    //重写的onClick
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (mOnItemClickListener != null) {
            // Only the row view has this listener, so the tag is the Integer set in
            // onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    /**
     * position indexes mDatas, so with type 1 and a matching entry it is always 0.
     */
    public interface OnItemClickListener {
        //回调接口
        void onItemClick(View v, int position);
    }
}
