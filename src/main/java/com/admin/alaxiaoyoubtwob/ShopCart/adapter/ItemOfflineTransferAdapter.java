/*
 * Backs an upload grid of local image paths, where an empty string marks a free slot for adding an
 * image. Each bind first resets the recycled cell to its blank state. For a real path, it then
 * hands the cell's views to the hosting NewOfflineTransferActivity, which compresses the image.
 * The context must therefore be that activity, since getView casts it. Deleting removes the file
 * and its path, then keeps one placeholder and redraws. setProgressbarRl and setProgress act on
 * whichever holder was bound last, so they need getView to have run first.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.ShopCart.activity.NewOfflineTransferActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ItemOfflineTransferAdapter extends BaseAdapter{
	/**
	 * Overwritten on every getView call, so it points at the holder of the most recently bound
	 * cell, not at any fixed position.
	 */
	public ViewHolder viewHolder;
	Context mContext;
	// 该GridView显示的图片
	private List<String> paths = new ArrayList<String>();;
	private LayoutInflater layoutInflater ;
	int progress = 0;

	public ItemOfflineTransferAdapter(Context context, List<String> paths, int progress) {
        this.paths = paths;
        this.mContext = context;
        this.progress = progress;
       
        layoutInflater = LayoutInflater.from(mContext);
    }
    
	@Override
	public int getCount() {
        return paths.size();
    }

	@Override
	public Object getItem(int position) {
        return paths.get(position);

    }

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_offlinetransfer_image_layout, null);

			viewHolder.compressIv = convertView.findViewById(R.id.iv_compress_1);
			viewHolder.filltxtTv = convertView.findViewById(R.id.tv_filltxt_1);
			viewHolder.progressbarRl = convertView.findViewById(R.id.rl_progressbar_1);
			viewHolder.deleteBtn = convertView.findViewById(R.id.btn_delete_1);
			viewHolder.progressbarPg = convertView.findViewById(R.id.pb_progressbar_1);

			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
        // Recycled cells keep the previous item's bitmap, progress and visibility, so every view
        // is reset here before this position's data is applied.
        viewHolder.progressbarPg.setProgress(progress);
        viewHolder.compressIv.setImageBitmap(null);
        viewHolder.progressbarRl.setVisibility(View.GONE);
        viewHolder.deleteBtn.setVisibility(View.GONE);
        viewHolder.filltxtTv.setVisibility(View.VISIBLE);
		String path = null;
		// Placeholder slots ("") only show the fill text. Only a real path is sent to the activity
		// for compression along with this cell's views.
		if (paths != null && !"".equals(paths.get(position)) ) {
			path = paths.get(position);
			((NewOfflineTransferActivity)mContext).compress(path,viewHolder.filltxtTv,viewHolder.progressbarPg,
					viewHolder.progressbarRl,viewHolder.deleteBtn,viewHolder.compressIv);
		}

		// Set again on each bind so the listener captures the current position rather than the one
		// the recycled view was first built for.
		viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				if (!TextUtils.isEmpty(paths.get(position))){
					File file = new File(paths.get(position));
					file.delete();
					// Removes the first list entry equal to this path, then appends "" only if no
					// placeholder is present. For example, three paths and no placeholder become
					// two paths plus one "".
					paths.remove(paths.get(position));
					// keep an empty slot so a new image can be added
					if (!paths.contains("")){
						paths.add("");
					}
					notifyDataSetChanged();
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
        
		return convertView;
	}

	public class ViewHolder {
		public ImageView compressIv;
		public TextView filltxtTv;
		public RelativeLayout progressbarRl;
		public ImageView deleteBtn;
		public ProgressBar progressbarPg;

	}

	/**
	 * Shows the progress overlay only on the last-bound cell's holder.
	 */
	public void setProgressbarRl(){
		viewHolder.progressbarRl.setVisibility(View.VISIBLE);
	}

	public void setProgress(int i){
		viewHolder.progressbarPg.setProgress(i);
	}
}
