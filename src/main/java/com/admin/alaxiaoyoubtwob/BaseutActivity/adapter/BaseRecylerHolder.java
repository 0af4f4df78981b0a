package com.admin.alaxiaoyoubtwob.BaseutActivity.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Holder used by CommonRecylerAdapter. Views found by id are kept, so each id is looked up once
 * per row.
 */
public class BaseRecylerHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseRecylerHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns null when the row has no view with this id.
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return view;
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public Button getButton(int viewId) {
        return (Button) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public RecyclerView getRecyclerView(int viewId) {
        return (RecyclerView) getView(viewId);
    }

    public BaseRecylerHolder setText(int viewId, CharSequence text) {
        TextView tv = getTextView(viewId);
        if (tv != null) {
            tv.setText(text);
        }
        return this;
    }

    /**
     * Loads the image at url into the ImageView with this id. The application context is used,
     * like the other adapters, so the load does not depend on the activity still being alive.
     */
    public BaseRecylerHolder setImageResounce(int viewId, String url) {
        ImageView iv = getImageView(viewId);
        if (iv != null) {
            Glide.with(itemView.getContext().getApplicationContext()).load(url).into(iv);
        }
        return this;
    }
}
