/*
 * Builds a single-choice list of product variants for a RecyclerView from a VIPDetailBean. An
 * entry of getSameSpecProdList is kept only if its id is among the specification values' product
 * ids and also among needShowSameSpecProds. The kept entry whose id equals the given id is flagged
 * as chosen. The constructor and setData run the same filter, and setData also asks the list to
 * redraw. Each bound row shows the tail of the product's full name with a selected or plain
 * background, and tags the row with its position so the shared click handler can pass it to the
 * registered listener.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.VIPDetailBean;
import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class Adapter_same_spec_prod_list2 extends RecyclerView.Adapter<Adapter_same_spec_prod_list2.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater inflater;
    private List<VIPDetailBean.SameSpecProdListBean> mDatas;
    private int mId = 0;//记录点击item的id,实现图片选中的单选

    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Holds the label computed by the last onBindViewHolder call; it is reassigned on every bind
     * and read nowhere else.
     */
    String name;


    /**
     * Filters the bean's list with remove() on the list that getSameSpecProdList returns, so that
     * list object itself ends up holding only the kept entries and becomes the adapter's data.
     */
    public Adapter_same_spec_prod_list2(Context mContext, VIPDetailBean vipDetailBean, int mId) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mId = mId;

        List<VIPDetailBean.SameSpecProdListBean> allSameSpecProdListBeans = vipDetailBean.getSameSpecProdList();

        // Product ids are turned into strings so they can be matched with contains() against
        // needShowSameSpecProds, which holds strings.
        List<String> sameSpecProdIdList = new ArrayList<>();
        for (VIPDetailBean.SpecificationValuesBean specificationValuesBean : vipDetailBean.getSpecificationValues()) {
            sameSpecProdIdList.add(String.valueOf(specificationValuesBean.getProdId()));
        }

        List<String> needShowSameSpecProdIdList = vipDetailBean.needShowSameSpecProds;

        // keep only products present in both id lists, marking the selected one
        for (int i = 0; i < allSameSpecProdListBeans.size(); i++) {
            if (sameSpecProdIdList.contains(String.valueOf(allSameSpecProdListBeans.get(i).getId()))
                    && needShowSameSpecProdIdList.contains(String.valueOf(allSameSpecProdListBeans.get(i).getId()))) {
                // This check compares numbers, while the membership checks above compare strings.
                if ((this.mId == allSameSpecProdListBeans.get(i).getId())) {
                    allSameSpecProdListBeans.get(i).setIs_choose(true);
                }
            } else {
                // Stepping i back is needed because remove shifts the next entry into slot i. For
                // example, with ids [5,6,7] where 5 and 6 are rejected, 5 is removed at i=0 and
                // the list becomes [6,7]. i goes back to -1 and then to 0, so 6 is tested next;
                // without the step back, 6 would be skipped.
                allSameSpecProdListBeans.remove(i);
                i--;
            }
        }

        this.mDatas = allSameSpecProdListBeans;

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The label is the full name minus its first name.length() characters. For example, name
        // "Rice" and full name "Rice 5kg" give " 5kg". The full name must be at least as long as
        // the name, or substring throws.
        name = mDatas.get(position).getFullName().substring(mDatas.get(position).getName().length(),mDatas.get(position).getFullName().length());

        holder.tv_fullName.setText(name);

        if (mDatas.get(position).isIs_choose()) {
            holder.tv_fullName.setBackgroundResource(R.drawable.bg_tv_prod_selected);
        } else {
            holder.tv_fullName.setBackgroundResource(R.drawable.bg_tv_prod);
        }

        // The position stored here is what onClick reads back and passes to the listener.
        holder.itemView.setTag(position);
    }


    @Override
    public Adapter_same_spec_prod_list2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_same_spec_prod_list, parent, false);
        Adapter_same_spec_prod_list2.MyViewHolder holder = new Adapter_same_spec_prod_list2.MyViewHolder(view);
        // One click handler, the adapter itself, serves every row. The row is told apart only by
        // its tag.
        view.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onClick(View v) {
        // The enter and exit trace calls bracket the listener call, so each tap is recorded as one
        // event.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // If no listener has been set, the tap is traced but otherwise ignored.
        if (mOnItemClickListener != null) {

            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Runs the same both-lists filter as the constructor on the new bean, replaces the data, and
     * then asks the RecyclerView to rebind every row.
     */
    public void setData(VIPDetailBean vipDetailBean, int mId) {
        this.mId = mId;

        List<VIPDetailBean.SameSpecProdListBean> allSameSpecProdListBeans = vipDetailBean.getSameSpecProdList();

        List<String> sameSpecProdIdList = new ArrayList<>();
        for (VIPDetailBean.SpecificationValuesBean specificationValuesBean : vipDetailBean.getSpecificationValues()) {
            sameSpecProdIdList.add(String.valueOf(specificationValuesBean.getProdId()));
        }

        List<String> needShowSameSpecProdIdList = vipDetailBean.needShowSameSpecProds;

        for (int i = 0; i < allSameSpecProdListBeans.size(); i++) {
            if (sameSpecProdIdList.contains(String.valueOf(allSameSpecProdListBeans.get(i).getId()))
                    && needShowSameSpecProdIdList.contains(String.valueOf(allSameSpecProdListBeans.get(i).getId()))) {
                if ((mId == allSameSpecProdListBeans.get(i).getId())) {
                    allSameSpecProdListBeans.get(i).setIs_choose(true);
                }
            } else {
                allSameSpecProdListBeans.remove(i);
                i--;
            }
        }

        this.mDatas = allSameSpecProdListBeans;

        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_fullName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain a view with id tv_fullName, or this field is null and
            // binding fails.
            tv_fullName = itemView.findViewById(R.id.tv_fullName);
        }
    }
}
