/*
 * Binds each goods line of one order inside the order row: picture, quantity, specification,
 * struck-through original price, real price, and a name led by an optional attribute icon. Taps on
 * a line go to OnOrderItemClickListener, with the line's position read from a tag set at bind
 * time.
 */
package com.admin.alaxiaoyoubtwob.Mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.BaseRecylerHolder;
import com.admin.alaxiaoyoubtwob.BaseutActivity.adapter.SimpleAdapter;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.OrderItems;
import com.admin.alaxiaoyoubtwob.NormalUtils.Sortutils.StringUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListItemAdapter extends SimpleAdapter<OrderItems> {
    /**
     * Set by the enclosing order row; taps do nothing while it is null.
     */
    OnOrderItemClickListener mOrderItemClickListener;
    public  OrderListItemAdapter(Context context, List<OrderItems> data) {
        super(context, data);
    }


    @Override
    public BaseRecylerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id is set here because the constructor passes none to the base class.
        setLayoutResId(R.layout.item_order_item);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindData(BaseRecylerHolder holder, final OrderItems entity, int position) {
        TextView mOriginPrice = (TextView) holder.getView(R.id.origin_price);
        TextView mProductName = (TextView) holder.getView(R.id.product_name);

        // Draws the original price with a line through it; the real price below is shown plain.
        mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setImageResounce(R.id.item_image, entity.getThumbnail());
        holder.setText(R.id.item_regular_num, "x" + entity.getQuantity());
        // Same two-decimal format as the order row, so 12 becomes 12.00.
        String number = new DecimalFormat("##0.00").format(Double.valueOf(entity.getPrice()));
        holder.setText(R.id.item_order_regular,
                StringUtils.format(mContext, R.string.regular, TextUtils.isEmpty(entity.getSpecifications()) ? "标准规格":entity.getSpecifications()));
        holder.setText(R.id.origin_price, StringUtils.format(mContext, R.string.pay_num, number));

        String realnum = new DecimalFormat("##0.00").format(Double.valueOf(entity.getRealPrice()));
        holder.setText(R.id.cur_price, StringUtils.format(mContext, R.string.pay_num, realnum));

        // The position is stored on the row view and read back on click, so the listener reports
        // the position from the latest bind.
        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderItemClickListener!=null) {
                    mOrderItemClickListener.onItemClick((Integer) v.getTag());
                }
            }
        });


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        //按商品属性在名称前加标签图标
        if (entity.getProductAttribute() != null) {
            if (entity.getProductAttribute().equals("snflation")) {
                spannableStringBuilder.append(new SpanUtils().appendImage(R.drawable.ic_tag_member).appendSpace(SizeUtils.dp2px(3)).create());
            } else if (entity.getProductAttribute().equals("vipProduct") ) {
                spannableStringBuilder.append(new SpanUtils().appendImage(R.drawable.ic_tag_vip).appendSpace(SizeUtils.dp2px(3)).create());
            } else if (entity.getProductAttribute().equals("ERPProduct")) {
                spannableStringBuilder.append(new SpanUtils().appendImage(R.drawable.ic_tag_erp).appendSpace(SizeUtils.dp2px(3)).create());
            }
        }

        // The full name follows any icon in the same spannable text.
        spannableStringBuilder.append(new SpanUtils().append(entity.getFullName()).create());

        mProductName.setText(spannableStringBuilder);

    }

    /**
     * Replaces any previous listener; the adapter holds one at a time.
     */
    public void setOrderItemClickListener(OnOrderItemClickListener orderItemClickListener) {
       mOrderItemClickListener =orderItemClickListener;
    }



    //点击事件的接口
    public interface OnOrderItemClickListener {
        void onItemClick(int postion);

    }
}
