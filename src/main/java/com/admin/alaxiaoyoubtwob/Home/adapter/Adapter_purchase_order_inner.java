/*
 * Binds the products of one supplier group inside a purchase-order row: tag icons before the name,
 * the spec, the time-buy or normal price, the quantity with minus and plus buttons, a selection
 * icon and an optional time-buy limits line. A product whose status is not SALEING is drawn faded
 * without selection or quantity controls, and its time-buy flag and attribute are cleared on the
 * bean before the tags are built. Each clickable view keeps its position in its tag. onClick
 * reports (view, position) to the OnInnerItemClickListener, which the outer adapter turns into
 * (view, parent position, inner position). Binding only reads quantity and selection.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.EditBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.ListBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class Adapter_purchase_order_inner extends RecyclerView.Adapter<Adapter_purchase_order_inner.MyViewHolder> implements View.OnClickListener {
    private LayoutInflater inflater;
    /**
     * Held as passed in, not copied, and binding writes back into these beans for invalid
     * products.
     */
    private List<ListBean.SupplierBean.ProductsBean> mDatas;
    private Context mContext;
    private OnInnerItemClickListener mOnItemClickListener = null;

    public Adapter_purchase_order_inner(Context mContext, List<ListBean.SupplierBean.ProductsBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The literal comes first, so a null status counts as invalid instead of throwing.
        // INVISIBLE rather than GONE keeps the space of the hidden controls, so the row keeps its
        // size.
        if (!"SALEING".equals(mDatas.get(position).getProductStatus())) {//失效商品
            holder.tvProductsInvalidTag.setVisibility(View.VISIBLE);
            holder.iv_select.setVisibility(View.INVISIBLE);
            holder.ll_num.setVisibility(View.INVISIBLE);
            holder.mRelativeLayout.setAlpha(0.6f);
            // These writes change the bean itself, so the tag checks below, and any later bind of
            // this product, find no time-buy flag and no attribute.
            mDatas.get(position).setIsTimeBuy(false);//屏蔽失效商品的其他属性标识
            mDatas.get(position).setProductAttribute(null);//清空商品属性
        } else {
            holder.tvProductsInvalidTag.setVisibility(View.GONE);
            holder.iv_select.setVisibility(View.VISIBLE);
            holder.ll_num.setVisibility(View.VISIBLE);
            holder.mRelativeLayout.setAlpha(1f);
        }
        // The title is built in this order: the time-buy tag if set, then at most one attribute
        // tag, then the name. Each tag image is followed by a 3dp space.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        //商品标签多样化
        if (mDatas.get(position).isIsTimeBuy()) {
            spannableStringBuilder.append(new SpanUtils().appendImage(R.drawable.ic_tag_temai).appendSpace(SizeUtils.dp2px(3)).create());
        }
        // Only these three attribute values add a tag; any other string adds nothing.
        if (mDatas.get(position).getProductAttribute() != null) {
            if (mDatas.get(position).getProductAttribute().equals("snflation")) {
                spannableStringBuilder.append(new SpanUtils().appendImage(R.drawable.ic_tag_member).appendSpace(SizeUtils.dp2px(3)).create());
            } else if (mDatas.get(position).getProductAttribute().equals("vipProduct")) {
                spannableStringBuilder.append(new SpanUtils().appendImage(R.drawable.ic_tag_vip).appendSpace(SizeUtils.dp2px(3)).create());
            } else if (mDatas.get(position).getProductAttribute().equals("ERPProduct")) {
                spannableStringBuilder.append(new SpanUtils().appendImage(R.drawable.ic_tag_erp).appendSpace(SizeUtils.dp2px(3)).create());
            }
        }
        spannableStringBuilder.append(new SpanUtils().append(mDatas.get(position).getProductName()).create());
        holder.tv_name.setText(spannableStringBuilder);
        //规格
        holder.tv_specProd.setText("规格：" + (!TextUtils.isEmpty(mDatas.get(position).getProductSpecification()) ? mDatas.get(position).getProductSpecification() : "标准规格"));
        // A time-buy price above zero takes the place of the normal price. Both are shown with two
        // decimals: 12.5 becomes ¥12.50, and a time-buy price of 0 falls back to getPrice.
        if (Double.valueOf(String.valueOf(mDatas.get(position).getTimeBuyItemTimebuyPrice())) > 0) {//特卖价格
            Log.i("dev", "price is  " + mDatas.get(position).getTimeBuyItemTimebuyPrice());
            holder.tv_price.setText("¥" + String.format("%.2f", Double.valueOf(mDatas.get(position).getTimeBuyItemTimebuyPrice())));
        } else {//正常价格
            holder.tv_price.setText("¥" + String.format("%.2f", mDatas.get(position).getPrice()));
        }
        holder.tv_num.setText(String.valueOf(mDatas.get(position).getQuantity()));
        // At a quantity of exactly 1 the minus button is disabled and takes no taps. Every other
        // value enables it again, because holders are recycled.
        if (String.valueOf(mDatas.get(position).getQuantity()).equals("1")) {
            holder.tv_cut.setEnabled(false);
        } else {
            holder.tv_cut.setEnabled(true);
        }

        //商品图片
        Glide.with(mContext.getApplicationContext()).load(mDatas.get(position).getProductImage()).into(holder.iv_image);

        // Selected products get the selected icon and a grey background. Both branches set the
        // background, so a recycled holder does not keep the other state.
        if (mDatas.get(position).isIs_select_inner()) {
            holder.iv_select.setImageResource(R.drawable.btn_selected);
            holder.mRelativeLayout.setBackgroundColor(Color.parseColor("#d9d9d9"));
        } else {
            holder.iv_select.setImageResource(R.drawable.btn_unselected);
            holder.mRelativeLayout.setBackgroundColor(Color.WHITE);
        }


        // A positive timeBuyItemId marks a time-buy product and shows its minimum and limit
        // counts; otherwise the tip is cleared, again for recycled holders.
        if (mDatas.get(position).getTimeBuyItemId() > 0) {
            String timeBuyText = "特卖  起购" + mDatas.get(position).getTimeBuyItemTimebuyMinNum() + "件  " + "限购" + mDatas.get(position).getTimeBuyItemTimebuyNum() + "件";
            SpannableStringBuilder span = new SpannableStringBuilder(timeBuyText);
            //设置字体颜色
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#BA1A58")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#AD6387")), 3, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_tip.setText(span);
        } else {
            //正常商品
            holder.tv_tip.setText("");
        }

        // Position tags are set again on every bind, because a recycled holder still carries the
        // tag of its previous row.
        holder.itemView.setTag(position);

        // The selection icon, minus, plus and quantity views share this adapter as their listener;
        // whoever handles the click tells them apart only by the view passed along.
        holder.iv_select.setOnClickListener(this);
        holder.iv_select.setTag(position);

        holder.tv_cut.setOnClickListener(this);
        holder.tv_cut.setTag(position);

        holder.tv_add.setOnClickListener(this);
        holder.tv_add.setTag(position);

        holder.tv_num.setOnClickListener(this);
        holder.tv_num.setTag(position);

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout params are kept; the
        // whole row also reports clicks with its position tag.
        View view = inflater.inflate(R.layout.item_inner_my_purchase_order, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_select;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_specProd;
        TextView tv_price;
        TextView tv_tip;
        TextView tv_cut;
        TextView tv_num;
        TextView tv_add;
        RelativeLayout mRelativeLayout;
        LinearLayout ll_num;
        TextView tvProductsInvalidTag;//商品失效标识

        public MyViewHolder(View view) {
            super(view);
            iv_select = view.findViewById(R.id.iv_select);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_specProd = view.findViewById(R.id.tv_specProd);
            tv_price = view.findViewById(R.id.tv_price);
            tv_tip = view.findViewById(R.id.tv_tip);
            tv_cut = view.findViewById(R.id.tv_cut);
            tv_num = view.findViewById(R.id.tv_num);
            tv_add = view.findViewById(R.id.tv_add);
            mRelativeLayout = view.findViewById(R.id.item_inner_my_purchase_order);
            ll_num = view.findViewById(R.id.ll_num);
            tvProductsInvalidTag = view.findViewById(R.id.tvProductsInvalidTag);
        }
    }

    //重写的onClick
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Nothing happens until a listener is set. In the outer list that is done only for valid
        // supplier groups, so taps in the invalid group go nowhere.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position

            mOnItemClickListener.onInnerItemClick(v, (int) v.getTag());

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnItemClickListener(OnInnerItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    /**
     * position is the index in this supplier's product list, not the outer row.
     */
    public interface OnInnerItemClickListener {
        //回调接口
        void onInnerItemClick(View v, int position);
    }


    private void edit(final int cartId, int number, final int post, final int quan) {
        //修改购物车商品数量
        String areaId = SaveUtils.INSTANCE.getMess(mContext, "Login", "areaId");
        String token = SaveUtils.INSTANCE.getMess(mContext, "Login", "token");

        String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/cart/edit";
        HashMap<String, String> map = new HashMap<>();

        map.put("cartId", String.valueOf(cartId));
        map.put("quantity", String.valueOf(number));
        map.put("areaId", areaId);

        MyOkhtpUtil.getIstance().sendPost(mContext, token, map, url, EditBean.class, new CallBack() {
            @Override
            public void onSuccess(Object data, String etag) {

                EditBean editBean = (EditBean) data;

                if (editBean.getMessage().getType().equals("success")) {

                } else if (editBean.getMessage().getType().equals("warn")) {
                    ToastUtils.showShort(editBean.getMessage().getContent());
                }
            }

            @Override
            public void onFailed(String error, String erroCode) {
            }

            @Override
            public void syntony() {
            }

        });
    }

}
