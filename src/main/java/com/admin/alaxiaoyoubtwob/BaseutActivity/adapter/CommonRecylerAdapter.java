package com.admin.alaxiaoyoubtwob.BaseutActivity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * RecyclerView adapter over a list, bound through BaseRecylerHolder. Subclasses create the
 * holders and fill each row in bindData. The list is kept by reference, so change it in place
 * and call notifyDataSetChanged.
 */
public abstract class CommonRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected OnMineItemClickListener mOnMineItemClickListener;

    public CommonRecylerAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(BaseRecylerHolder holder, int position) {
        bindData(holder, mDatas.get(position), position);
    }

    /**
     * Fills one row. Rows are reused, so set every state the row can show.
     */
    protected abstract void bindData(BaseRecylerHolder holder, T entity, int position);

    /**
     * Takes effect for holders created after this call, so set it before the list is shown or in
     * onCreateViewHolder before calling super.
     */
    public void setOnMineItemClickListener(OnMineItemClickListener listener) {
        mOnMineItemClickListener = listener;
    }

    /**
     * Wraps a row view in a holder. When an item listener is set, clicks and long clicks on the
     * row are passed to it with the row's current adapter position.
     */
    protected BaseRecylerHolder createHolder(View itemView) {
        final BaseRecylerHolder holder = new BaseRecylerHolder(itemView);
        if (mOnMineItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (mOnMineItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnMineItemClickListener.onMineItemClick(v, position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (mOnMineItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnMineItemClickListener.onMineItemLongClick(v, position);
                        return true;
                    }
                    return false;
                }
            });
        }
        return holder;
    }

    //条目点击事件的接口
    public interface OnMineItemClickListener {
        void onMineItemClick(View view, int position);

        void onMineItemLongClick(View view, int position);
    }
}
