/*
 * Inflates item_compress_img cells and caches their views in a holder, but binds no data to them.
 * getCount returns 0, so an AdapterView using it shows no cells.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.R;

public class CompressAdapter extends BaseAdapter {

	ViewHolder viewHolder;
	LayoutInflater layoutInflater;
	Context mContext;
	/**
	 * Declared void, so this is an ordinary method, not a constructor. It must be called before
	 * getView, or layoutInflater is still null.
	 */
	public void CompressAdapter(Context context){
		this.mContext = context;
		layoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// A new view is inflated only when none is recycled. Otherwise the cached holder is read
		// back from the tag.
		if (view == null){
			viewHolder = new ViewHolder();
			view = layoutInflater.inflate(R.layout.item_compress_img,null);
			viewHolder.iv_compress = view.findViewById(R.id.iv_compress);
    		viewHolder.btn_delete = view.findViewById(R.id.btn_delete);
			viewHolder.tv_filltxt = view.findViewById(R.id.tv_filltxt);
			viewHolder.pb_progressbar = view.findViewById(R.id.pb_progressbar);
			viewHolder.rl_progressbar = view.findViewById(R.id.rl_progressbar);
			view.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) view.getTag();
		}

		return view;
	}

	class ViewHolder{
		ImageView iv_compress;
		ImageView btn_delete;
		TextView tv_filltxt;
		ProgressBar pb_progressbar;
		RelativeLayout rl_progressbar;
	}
}
