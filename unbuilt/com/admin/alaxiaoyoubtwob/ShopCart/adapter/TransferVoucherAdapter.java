/*
 * Shows one row per office transfer record in a RecyclerView and fills each row's time label from
 * that record's creation date. The adapter keeps the list reference passed to its constructor, so
 * getItemCount and binding read whatever that list holds when they run. onBindViewHolder finds the
 * record by position and passes its createDate string to transForDate2, which turns epoch
 * milliseconds into readable text.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.PaymentLineTransfersBean;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.WidgetView.MyGrideview;

import java.text.SimpleDateFormat;
import java.util.List;

public class TransferVoucherAdapter extends RecyclerView.Adapter<TransferVoucherAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Must not be null, because getItemCount calls size on it.
     */
    private List<PaymentLineTransfersBean.OfficeTransferBean> mOffs;

    public TransferVoucherAdapter(Context context,List<PaymentLineTransfersBean.OfficeTransferBean> transfers){
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mOffs = transfers;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies its layout params without attaching the view,
        // since RecyclerView attaches the view itself.
        View v = inflater.inflate(R.layout.adapter_transfer_voucher, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Only the time text is set here. A null createDate leaves the label empty.
        holder.tv_voucher_time.setText(transForDate2(mOffs.get(position).getCreateDate()));
        
    }

    @Override
    public int getItemCount() {
        return mOffs.size();
    }
    
	
	/**
	 * Formats a millisecond timestamp string as "yyyy-MM-dd HH:mm:ss".
	 */
	public String transForDate2(String dateStr) {

		if (dateStr != null) {
			// A non-numeric string makes this throw NumberFormatException before the try, so the
			// exception reaches the caller.
			long lcc_time = Long.valueOf(dateStr);
			// Formats with the device's default locale and time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (dateStr != null) {
				try {
					// DateFormat.format accepts a boxed Long as milliseconds since the epoch.
					return sdf.format(lcc_time);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
		return "";
	}
    
	class MyViewHolder extends RecyclerView.ViewHolder {
		TextView tv_voucher_time;
        MyGrideview gridView;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_voucher_time = itemView.findViewById(R.id.tv_voucher_time);
            gridView = itemView.findViewById(R.id.gv_transfer_voucher);
        }
    }

}
