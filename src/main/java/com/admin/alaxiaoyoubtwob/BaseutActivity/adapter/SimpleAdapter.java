package com.admin.alaxiaoyoubtwob.BaseutActivity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * CommonRecylerAdapter where every row inflates one layout. The layout comes from the
 * constructor or from setLayoutResId, which subclasses may call in onCreateViewHolder before
 * calling super.
 */
public abstract class SimpleAdapter<T> extends CommonRecylerAdapter<T> {
    private int mLayoutResId;

    /**
     * No layout yet; setLayoutResId must be called before the first row is created.
     */
    public SimpleAdapter(Context context, List<T> datas) {
        this(context, 0, datas);
    }

    public SimpleAdapter(Context context, int layoutResId, List<T> datas) {
        super(context, datas);
        mLayoutResId = layoutResId;
    }

    public void setLayoutResId(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    @Override
    public BaseRecylerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mLayoutResId == 0) {
            throw new IllegalStateException("SimpleAdapter: no layout set, call setLayoutResId first");
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return createHolder(itemView);
    }
}
