/*
 * Takes the voucher id from the extra "id" and sends two independent GET requests, one for the
 * voucher and one for its products; their answers may arrive in either order. The voucher answer
 * is kept in discount and shown by showDiscount. The products answer fills the grid and hides the
 * goods section when it is empty. 立即使用 passes the kept voucher to
 * VoucherCenterActivity.useVoucher, and both requests report failures through this screen's own
 * Callback.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.VoucherCenter.adapter.ItemVouvherDetailAdapter;
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.DiscountListBean;
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.VoucherDetailBean;
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.VoucherProductBean;
import com.admin.alaxiaoyoubtwob.WidgetView.MyGrideview;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 优惠券详情 of the voucher with the extra "id": its card, supplier (with its reputation), scope and
 * kind, its remark and the products it applies to; 立即使用 uses it as the voucher centre does.
 */
public class VoucherDetailActivity extends BaseActivity implements View.OnClickListener {
    ImageView backIv;
    TextView titleTv;
    TextView remarkTv;
    RelativeLayout creditRl;
    TextView nameTv;
    TextView priceTv;
    TextView usepriceTv;
    TextView limitTimeTv;
    TextView supperNameTv;
    TextView limitTv;
    TextView changeTv;
    TextView useTv;
    Button voucherBtn;
    RelativeLayout voucherdetailBtn;
    MyGrideview detailGv;
    LinearLayout remarkLl;
    LinearLayout bgRedLl;
    LinearLayout goodsLl;
    TextView reputationTv;

    /**
     * Null until the voucher request succeeds; until then onClick ignores 立即使用.
     */
    private DiscountListBean.DiscountBean discount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_detail);
        ButterKnife.bind(this);
        titleTv.setText(R.string.voucher_detail_title);
        backIv.setOnClickListener(this);
        voucherBtn.setOnClickListener(this);
        String id = getIntent().getStringExtra("id");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/discounts/" + id;
        MyOkhtpUtil.getIstance().sendGet(this, getMToken(), new HashMap<String, String>(), url, VoucherDetailBean.class, new Callback() {
            @Override
            public void onSuccess(Object t, String message) {
                showDiscount(((VoucherDetailBean) t).getDiscount());
            }
        });
        // The products come from the same path with "/products" added, e.g.
        // api/v1/discounts/<id>/products.
        MyOkhtpUtil.getIstance().sendGet(this, getMToken(), new HashMap<String, String>(), url + "/products", VoucherProductBean.class, new Callback() {
            @Override
            public void onSuccess(Object t, String message) {
                VoucherProductBean bean = (VoucherProductBean) t;
                // An empty product list hides the goods section, but an empty adapter is still set
                // on the grid.
                goodsLl.setVisibility(bean.getProducts().isEmpty() ? View.GONE : View.VISIBLE);
                detailGv.setAdapter(new ItemVouvherDetailAdapter(getMContext(), bean.getProducts()));
            }
        });
    }

    private void showDiscount(DiscountListBean.DiscountBean bean) {
        discount = bean;
        priceTv.setText(getString(R.string.voucher_yuan) + MyUtils.getIndex(bean.getReliefPrice()));
        String index = MyUtils.getIndex(bean.getTotalPrice());
        // useType decides both the threshold text and the kind label set further down.
        boolean nothreshold = "nothreshold".equals(bean.getUseType());
        // For a voucher without a minimum, the formatted totalPrice is followed by ".01" before
        // 元可用. Otherwise the text is 满, then the formatted totalPrice, then 元可用.
        usepriceTv.setText("满" + index + (nothreshold ? ".01" : "") + "元可用");
        nameTv.setText(bean.getName());
        limitTimeTv.setText("使用时间：" + MyUtils.transForDate(bean.getBeginDate()) + "至" + MyUtils.transForDate(bean.getEndDate()));
        // Shop and product vouchers show the limit label, the supplier's name, and the credit row
        // with its reputation. Any other type shows 平台, hides both rows and clears the reputation.
        boolean limited = bean.getType().equals("shop") || bean.getType().equals("product");
        limitTv.setVisibility(limited ? View.VISIBLE : View.GONE);
        supperNameTv.setText(limited ? bean.getSupplier().getName() : "平台");
        creditRl.setVisibility(limited ? View.VISIBLE : View.GONE);
        reputationTv.setText(limited ? bean.getSupplier().getReputation() : "");
        // shop maps to the whole-shop label, product to the chosen-products label, and every other
        // type to the platform-wide label.
        useTv.setText(bean.getType().equals("shop") ? "全店商品可用" : bean.getType().equals("product") ? "指定商品可用" : "全平台通用");
        changeTv.setText(nothreshold ? "无门槛券" : "满减券");
        // TextUtils.isEmpty treats null as empty, so a missing memo also hides the remark row.
        remarkLl.setVisibility(TextUtils.isEmpty(bean.getMemo()) ? View.GONE : View.VISIBLE);
        remarkTv.setText(bean.getMemo());
    }

    @Override
    public void onClick(View v) {
        // backIv and voucherBtn are the only views given this listener, so any other click is the
        // back arrow.
        if (v == voucherBtn) {
            if (discount != null) {
                VoucherCenterActivity.useVoucher(this, discount);
            }
        } else {
            finish();
        }
    }

    /** Answers of this screen: a failure shows the server's message. */
    private abstract class Callback implements CallBack {
        /**
         * A failure of either request only shows the server's message; subclasses supply onSuccess
         * alone.
         */
        @Override
        public void onFailed(String code, String message) {
            MyUtils.ShowToast(getMContext(), message);
        }

        @Override
        public void syntony() {
        }
    }
}
