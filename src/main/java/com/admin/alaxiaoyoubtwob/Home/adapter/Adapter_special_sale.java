/*
 * Shows timed sale entries in a ListView. Each row shows an image, a discount with a unit chosen
 * by promotion type, a status label, and a time string whose trimming and colour depend on whether
 * the status is "1" or "2". Views are recycled through a holder kept in each row's tag.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.TimeBuysBean;
import com.admin.alaxiaoyoubtwob.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class Adapter_special_sale extends BaseAdapter {
    private List<TimeBuysBean.TimeBuysBeans> result;

    private Context context;

    public Adapter_special_sale(Context context, List<TimeBuysBean.TimeBuysBeans> result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Scratch value shared across getView calls. It is reset from the entry at the start of each
     * bind, trimmed by the status switch, and then written to the time view.
     */
    private String time;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.adapter_special_sale, null);
            viewHolder.iv_categories = convertView.findViewById(R.id.iv_categories);
            viewHolder.tv_discount = convertView.findViewById(R.id.tv_discount);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.tv_status = convertView.findViewById(R.id.tv_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        time = result.get(position).getTime();
        Log.e("111111111", "time: " + time);

        switch (result.get(position).getStatus()) {

            // Status "1" drops the first two characters of the time, so a 10-character string
            // becomes 8. The time must have at least two characters, or substring throws.
            case "1":
                viewHolder.tv_discount.setTextColor(Color.parseColor("#F33C6A"));
                viewHolder.tv_time.setTextColor(Color.parseColor("#F33C6A"));
                time = time.substring(2, time.length());
                viewHolder.tv_status.setText("仅剩");
                break;
            case "2":
                viewHolder.tv_discount.setTextColor(Color.parseColor("#F33C6A"));
                viewHolder.tv_time.setTextColor(Color.parseColor("#26BF2B"));
                // Status "2" drops two characters from the front and then two from the end, so a
                // 10-character string keeps the characters at index 2 through 7 and becomes 6. It
                // needs at least four characters.
                time = time.substring(2, time.length());
                time = time.substring(0, time.length() - 2);
                viewHolder.tv_status.setText("距开始");
                break;

            // Any other status keeps the time text as given and colours both texts grey, with no
            // status label.
            default:
                viewHolder.tv_discount.setTextColor(Color.parseColor("#333333"));
                viewHolder.tv_time.setTextColor(Color.parseColor("#333333"));
                viewHolder.tv_status.setText("");
                break;
        }

        // Promotion "price" shows the discount as a price-from amount; any other value shows it as
        // a rate-from amount. getPromotion must not return null, because equals is called on it.
        if (result.get(position).getPromotion().equals("price")) {
            viewHolder.tv_discount.setText(result.get(position).getDiscount() + "元起");
        } else {
            viewHolder.tv_discount.setText(result.get(position).getDiscount() +"折起");
        }

        // The text is set after the switch so that the trimmed value is the one shown.
        viewHolder.tv_time.setText(time);

        Glide.with(context.getApplicationContext()).load(result.get(position).getImage()).into(viewHolder.iv_categories);

        return convertView;
    }

    class ViewHolder {
        ImageView iv_categories;
        TextView tv_discount;
        TextView tv_time;
        TextView tv_status;

    }
}
