/*
 * Shows one VIP product: load() fetches it by productId and the stored areaId, then fills the
 * name, price, code, supplier, banner images, price levels, same-specification products and an
 * HTML introduction. Tapping a same-specification product changes productId and calls load() again
 * in this screen, so no new screen is opened. productId and detailBean hold the product asked for
 * last and the answer loaded last. onClick adds the typed quantity to the cart, switches between
 * the product and detail panes, shares, or opens the supplier's shop or the cart tab.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.BaseListActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_banner_product_detail;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_price_level_list2;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_same_spec_prod_list2;
import com.admin.alaxiaoyoubtwob.Home.entiBean.VIPDetailBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.jude.rollviewpager.RollPagerView;

import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;

/**
 * VIP商品详情: loads the VIP product of the extra productId and adds it to the purchase list with
 * the quantity typed. Its views and clicks are bound by VIPProductDetailActivity_ViewBinding.
 */
public class VIPProductDetailActivity extends BaseActivity {

    ImageView iv_applyStatus;
    LinearLayout ll_pay_tip;
    TextView tv_product;
    TextView tv_detail;
    ScrollView sc_detail;
    RollPagerView rpv_banner;
    TextView tv_fullName;
    TextView tv_price;
    TextView tv_applyStatus;
    TextView tv_sn;
    TextView tv_supplier_name;
    TextView tv_supplier_reputation;
    TextView tv_apply;
    LinearLayout ll_btn_bottom;
    WebView web_content;
    RelativeLayout rlCar;
    LinearLayout ll_quan_pick;
    RelativeLayout rl_quan;
    LinearLayout ll_quan1;
    LinearLayout ll_quan2;
    ImageView iv_quan_1;
    ImageView iv_quan_2;
    TextView tv_quan_1;
    TextView tv_quan_2;
    TextView tv_quan_num;
    TextView tv_quan_states;
    LinearLayout llProductParam;
    TextView tvProductParamDesc1;
    TextView tvProductParamDesc2;

    /**
     * Starts as the productId extra, or 0 when that is absent. Each successful load sets it to the
     * bean's id, and a same-spec tap replaces it before reloading; add, share and load all send
     * it.
     */
    private int productId;
    /**
     * Null until the first load succeeds, which is why the share and supplier clicks check it.
     */
    private VIPDetailBean detailBean;
    private Adapter_banner_product_detail adapter_banner;
    /**
     * Created on the first successful load and reused by every later one.
     */
    private Adapter_same_spec_prod_list2 adapter_same_spec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_product_detail);
        ButterKnife.bind(this);
        productId = getIntent().getIntExtra("productId", 0);
        // The banner adapter is made once with its pager; each load only swaps its images.
        adapter_banner = new Adapter_banner_product_detail(this, rpv_banner);
        ((RecyclerView) findViewById(R.id.rv_price_level)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) findViewById(R.id.rv_same_spec)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ProductDetailActivity.bindQuantity(this);
        load();
    }

    private void load() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", String.valueOf(productId));
        // areaId comes from the values saved under "Login"; add-to-cart sends the same one.
        map.put("areaId", SaveUtils.INSTANCE.getMess(this, "Login", "areaId"));
        MyOkhtpUtil.getIstance().sendGet(this, getMToken(), map, Urlutis.INSTANCE.getDOMAIN_URL() + Urls.product_url, VIPDetailBean.class, new CallBack() {
            @Override
            public void onSuccess(Object bean, String message) {
                detailBean = (VIPDetailBean) bean;
                // The id is taken back from the answer, so later add, share and same-spec calls
                // use the id the server returned.
                productId = detailBean.getId();
                tv_fullName.setText(detailBean.getFullName());
                tv_price.setText(getString(R.string.detail_price, detailBean.getPrice().toPlainString()));
                tv_sn.setText(getString(R.string.detail_sn, detailBean.getSn()));
                // Without a supplier, the name and reputation views keep what they showed before,
                // for example from the previous product.
                if (detailBean.getSupplier() != null) {
                    tv_supplier_name.setText(detailBean.getSupplier().getName());
                    tv_supplier_reputation.setText(getString(R.string.detail_reputation, detailBean.getSupplier().getReputation()));
                }
                adapter_banner.setImgs(detailBean.getImages());
                // The adapter is set again after its images change so the pager shows the new
                // ones.
                rpv_banner.setAdapter(adapter_banner);
                ((RecyclerView) findViewById(R.id.rv_price_level)).setAdapter(new Adapter_price_level_list2(getMContext(), detailBean.getPriceLevelList(), detailBean.getUnit()));
                // On a reload the existing adapter gets the new bean and id through setData, so no
                // second adapter or listener is created.
                if (adapter_same_spec == null) {
                    adapter_same_spec = new Adapter_same_spec_prod_list2(getMContext(), detailBean, productId);
                    // The listener reads detailBean when tapped, so position indexes the same-spec
                    // list of the product loaded last.
                    adapter_same_spec.setOnItemClickListener((view, position) -> {
                        productId = detailBean.getSameSpecProdList().get(position).getId();
                        load();
                    });
                    ((RecyclerView) findViewById(R.id.rv_same_spec)).setAdapter(adapter_same_spec);
                } else {
                    adapter_same_spec.setData(detailBean, productId);
                }
                // The introduction is HTML, loaded with no base URL and UTF-8 encoding.
                web_content.loadDataWithBaseURL(null, detailBean.getIntroduction(), "text/html", "utf-8", null);
            }

            @Override
            public void onFailed(String code, String message) {
                MyUtils.ShowToast(getMContext(), message);
            }

            @Override
            public void syntony() {
            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_add) {
            HashMap<String, String> map = new HashMap<>();
            map.put("productId", String.valueOf(productId));
            // The quantity is the trimmed text of edit_num, sent as typed along with the current
            // productId and areaId.
            map.put("quantity", ((EditText) findViewById(R.id.edit_num)).getText().toString().trim());
            map.put("areaId", SaveUtils.INSTANCE.getMess(this, "Login", "areaId"));
            ProductDetailActivity.addToCart(this, Urls.add_url, map);
        } else if (id == R.id.tv_product || id == R.id.tv_detail) {
            // tv_detail shows the web introduction and hides the scroll pane, tv_product does the
            // reverse, and the chosen title turns red.
            boolean detail = id == R.id.tv_detail;
            sc_detail.setVisibility(detail ? View.GONE : View.VISIBLE);
            web_content.setVisibility(detail ? View.VISIBLE : View.GONE);
            tv_product.setTextColor(getResources().getColor(detail ? R.color.tx_black : R.color.tx_red));
            tv_detail.setTextColor(getResources().getColor(detail ? R.color.tx_red : R.color.tx_black));
        } else if (id == R.id.btn_share && detailBean != null) {
            // The first image, or null when there are none, goes with the title and a link built
            // from product_url and productId.
            List<String> images = detailBean.getImages();
            InitShare(detailBean.getFullName(), images == null || images.isEmpty() ? null : images.get(0),
                    Urlutis.INSTANCE.getDOMAIN_URL() + Urls.product_url + "?productId=" + productId);
        } else if (id == R.id.rl_supplier && detailBean != null && detailBean.getSupplier() != null) {
            // The supplier's shop, as the home banner's supplier ad opens it.
            startActivity(new Intent(this, SupplierSaleListActivity.class).putExtra("supplierId", Integer.valueOf(detailBean.getSupplier().getId())));
        } else if (id == R.id.rl_cart) {
            // Opens the same cart tab that the product lists open.
            BaseListActivity.showCart(this);
        }
    }
}
