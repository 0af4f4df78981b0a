/*
 * Fills one grid of transfer voucher images whose URLs, status codes and amounts arrive as three
 * index-aligned lists. getCount uses the URL list, so the other two must be at least as long. Each
 * cell loads its image with Glide. The cell caption is chosen from the status code, and only
 * status 1 shows the amount.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.PaymentLineTransfersBean;
import com.admin.alaxiaoyoubtwob.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class ItemTransferVoucherAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater ;
    /**
     * Reassigned on every getView, holding the holder of the last bound cell.
     */
    ViewHolder viewHolder;
    private PaymentLineTransfersBean.OfficeTransferBean mOfficeTransferBean;
    private List<String> mImgUrls;
    private List<String> mStatus;
    private List<String> mPrices;

    public ItemTransferVoucherAdapter(Context context, List<String> imgUrls,List<String> status, List<String> Prices) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        this.mImgUrls = imgUrls;
        this.mStatus = status;
        this.mPrices = Prices;
    }
    
	@Override
	public int getCount() {
        return mImgUrls.size();
    }

	@Override
	public Object getItem(int position) {
        return mImgUrls.get(position);
       
    }

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_transfer_fimage, null);

			viewHolder.iv_pic = convertView.findViewById(R.id.iv_pic);
            viewHolder.discription_tv = convertView.findViewById(R.id.discription_tv);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
        // Loads asynchronously into the recycled ImageView, so the same view can be reused for a
        // new URL.
        Glide.with(mContext).load(mImgUrls.get(position)).into(viewHolder.iv_pic);
        // Status is stored as text. Integer.parseInt throws NumberFormatException if it is not a
        // plain integer.
        int status = Integer.parseInt(mStatus.get(position));
        // A code outside 0 to 5 matches no case and leaves the caption empty.
        String discrip = "";
        switch (status){
            case 0:
                discrip="待确认";
                break;
            case 1:
                // Confirmed vouchers show the arrived amount with the yuan unit, e.g. amount "200"
                // gives "200元".
                discrip=mPrices.get(position)+"元";
                break;
            case 2:
                discrip="重复上传";
                break;
            case 3:
                discrip="无效凭证";
                break;
            case 4:
                discrip="转账失败";
                break;
            case 5:
                discrip="已关闭";
                break;
        }
        viewHolder.discription_tv.setText(discrip);
        
		return convertView;
	}

	/**
	 * 优化gridview
	 */
	class ViewHolder{
        TextView discription_tv;
		ImageView iv_pic;
		
	}
}
