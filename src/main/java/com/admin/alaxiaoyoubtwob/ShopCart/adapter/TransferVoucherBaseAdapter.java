/*
 * Lists offline transfer records, each row showing the record's creation time above a nested grid
 * of its voucher images. A row's grid is rebuilt on every bind from the record's three voucher
 * slots, keeping only slots with a non-null image. For those slots the status and amount are
 * collected in the same order, so ItemTransferVoucherAdapter gets index-aligned lists. Tapping an
 * image opens OfflineTransferImageActivity with that image's URL. transForDate2 turns the record's
 * millisecond timestamp into readable text.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.PaymentLineTransfersBean;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.ShopCart.activity.OfflineTransferImageActivity;
import com.admin.alaxiaoyoubtwob.WidgetView.MyGrideview;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TransferVoucherBaseAdapter extends BaseAdapter{

	 private Context mContext;
	 private LayoutInflater inflater ;
	 private List<PaymentLineTransfersBean.OfficeTransferBean> mOffs;

	 public TransferVoucherBaseAdapter(Context context,List<PaymentLineTransfersBean.OfficeTransferBean> transfers) {
	
	        this.mContext = context;
	        inflater = LayoutInflater.from(mContext);
	       
	        mOffs = transfers;
	        
	    }
	    
		@Override
		public int getCount() {
	        return mOffs.size();
	    }

		@Override
		public Object getItem(int position) {
	        return mOffs.get(position);
	       
	    }

		@Override
		public long getItemId(int position) {
			return position;
		}
		/**
		 * Reassigned on each getView to the holder of the last bound row.
		 */
		ViewHolder viewHolder;
		 private List<String> imgs = null;
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {

				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.adapter_transfer_voucher, null);

				viewHolder.tv_voucher_time = convertView.findViewById(R.id.tv_voucher_time);
			    viewHolder.gridView = convertView.findViewById(R.id.gv_transfer_voucher);
				convertView.setTag(viewHolder);
			}else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
	        
	        // Built fresh per bind and final so the click listener below reads this row's URLs,
	        // not those of a row bound later into the same view.
	        final List<String> imgUrls = new ArrayList<String>();
	        List<String> status = new ArrayList<String>();
	        List<String> prices = new ArrayList<String>();
	        // When an image is present, its status and amount are converted with toString, so both
	        // must be non-null or a NullPointerException is thrown.
	        if (mOffs.get(position).getVoucherImg1() != null) {
	        	imgUrls.add(mOffs.get(position).getVoucherImg1());
	        	status.add(mOffs.get(position).getVoucherStatus1().toString());
	        	prices.add(mOffs.get(position).getArrivalAmount1().toString());
			}
	        if (mOffs.get(position).getVoucherImg2() != null) {
	        	imgUrls.add(mOffs.get(position).getVoucherImg2());
	        	status.add(mOffs.get(position).getVoucherStatus2().toString());
	        	prices.add(mOffs.get(position).getArrivalAmount2().toString());
			}
	        if (mOffs.get(position).getVoucherImg3() != null) {
	        	imgUrls.add(mOffs.get(position).getVoucherImg3());
	        	status.add(mOffs.get(position).getVoucherStatus3().toString());
	        	prices.add(mOffs.get(position).getArrivalAmount3().toString());
			}
            // A new inner adapter is created on every bind. The grid's content is therefore always
            // rebuilt from the current record.
            viewHolder.gridView.setAdapter(new ItemTransferVoucherAdapter(mContext,  imgUrls, status,prices));
            
            viewHolder.tv_voucher_time.setText(transForDate2(mOffs.get(position).getCreateDate()));

            // 转账凭证图片
            viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int imgPosition, long l) {
                    NBSEventTraceEngine.onItemClickEnter(view, imgPosition, this);
                    Intent imageDetailIntent = new Intent(mContext, OfflineTransferImageActivity.class);
                    imageDetailIntent.putExtra("url", imgUrls.get(imgPosition));
                    mContext.startActivity(imageDetailIntent);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
			return convertView;
		}

		/**
		 * 优化gridview
		 */
		class ViewHolder{
	        TextView tv_voucher_time;
	        MyGrideview gridView;
			
		}

		/**
		 * Formats a millisecond timestamp string as "yyyy-MM-dd HH:mm:ss".
		 */
		public String transForDate2(String dateStr) {

			if (dateStr != null) {
				// Parsed outside the try, so a non-numeric string throws NumberFormatException to
				// the caller.
				long lcc_time = Long.valueOf(dateStr);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				if (dateStr != null) {
					try {
						// The Long is formatted as epoch milliseconds in the device's default time
						// zone.
						return sdf.format(lcc_time);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}
			// A null timestamp yields an empty label.
			return "";
		}
}
