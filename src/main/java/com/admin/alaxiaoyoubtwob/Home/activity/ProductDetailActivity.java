/*
 * Loads one product by id, draws its name, images, price tiers, description and same-spec
 * products, and lets the buyer add it to the cart. load fetches the product and calls show. show
 * picks the price, the flash-sale tip and the same-spec list from the product, the extras and
 * buyType. A buy-type tap runs show again and a same-spec pick runs load again. The add button
 * posts to either the flash-sale URL or the normal add URL, and the static helpers for the
 * quantity buttons and the add request accept any BaseActivity.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_banner_product_detail;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_buy_list;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_price_level_list;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_same_spec_prod_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.ProductBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.event.EventRefresh;
import com.jude.rollviewpager.RollPagerView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 商品详情: loads the product of the extra productId and adds it to the purchase list (cart) with
 * the quantity typed. From a flash sale, activityId names the sale and mstag says it is on (the
 * buyer picks 秒杀价 or 原价) while ms_time is the start of one to come.
 */
public class ProductDetailActivity extends BaseActivity {

    /**
     * Starts as the extra, or 0 when the extra is absent. It is replaced by the server's id after
     * each load and changes when another same-spec product is picked.
     */
    private int productId;
    /**
     * Non-null means the flash sale is on; only its presence is checked.
     */
    private String mstag;
    /**
     * A positive value with no mstag shows the coming-sale tip. It is 0 when the extra is absent.
     */
    private long ms_time;
    private String activityId;
    private ProductBean productBean;
    /** Adapter_buy_list's choice: 0 秒杀价, 1 原价. */
    private int buyType;

    private TextView tv_fullName, tv_price, tv_ms_tip;
    private RecyclerView rv_buy, rv_same_spec;
    private WebView web_content;
    private RollPagerView rpv_banner;
    private Adapter_banner_product_detail adapter_banner;
    private Adapter_buy_list adapter_buy;
    private Adapter_price_level_list adapter_price_level;
    private Adapter_same_spec_prod_list adapter_same_spec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        productId = getIntent().getIntExtra("productId", 0);
        mstag = getIntent().getStringExtra("mstag");
        ms_time = getIntent().getLongExtra("ms_time", 0);
        activityId = getIntent().getStringExtra("activityId");

        tv_fullName = findViewById(R.id.tv_fullName);
        tv_price = findViewById(R.id.tv_price);
        tv_ms_tip = findViewById(R.id.tv_ms_tip);
        web_content = findViewById(R.id.web_content);
        rpv_banner = findViewById(R.id.rpv_banner);
        adapter_banner = new Adapter_banner_product_detail(this, rpv_banner);

        rv_buy = findViewById(R.id.rv_buy);
        rv_buy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // buyType is still 0 here, so 秒杀价 starts selected.
        adapter_buy = new Adapter_buy_list(this, buyType);
        // The tapped position becomes buyType, so position 0 picks 秒杀价 and 1 picks 原价. show then
        // recomputes the price and tip.
        adapter_buy.setOnItemClickListener((view, position) -> {
            buyType = position;
            adapter_buy.setData(position);
            show();
        });
        rv_buy.setAdapter(adapter_buy);

        RecyclerView rv_price_level = findViewById(R.id.rv_price_level);
        rv_price_level.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Empty until load passes in the product's price tiers and unit.
        adapter_price_level = new Adapter_price_level_list(this, null, "");
        rv_price_level.setAdapter(adapter_price_level);

        rv_same_spec = findViewById(R.id.rv_same_spec);
        rv_same_spec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        bindQuantity(this);
        findViewById(R.id.btn_add).setOnClickListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("productId", String.valueOf(productId));
            // The quantity is sent as the typed text, with no local check.
            map.put("quantity", ((EditText) findViewById(R.id.edit_num)).getText().toString().trim());
            // The flash-sale add sends activityId and no areaId; the normal add sends areaId
            // instead.
            if (isSeckill()) {
                map.put("activityId", activityId);
                addToCart(this, Urls.seckill_url, map);
            } else {
                map.put("areaId", SaveUtils.INSTANCE.getMess(this, "Login", "areaId"));
                addToCart(this, Urls.add_url, map);
            }
        });
        load();
    }

    /** Buying at the flash-sale price: the sale is on, holds this product, and 秒杀价 is chosen. */
    private boolean isSeckill() {
        // False before the product has loaded, so an add tapped that early goes to the normal add
        // URL.
        return mstag != null && productBean != null && productBean.getActivityPrice() != null && buyType == 0;
    }

    private void load() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", String.valueOf(productId));
        map.put("areaId", SaveUtils.INSTANCE.getMess(this, "Login", "areaId"));
        // activityId is sent only when the extra was given.
        if (activityId != null) {
            map.put("activityId", activityId);
        }
        MyOkhtpUtil.getIstance().sendGet(this, getMToken(), map, Urlutis.INSTANCE.getDOMAIN_URL() + Urls.product_url, ProductBean.class, new CallBack() {
            @Override
            public void onSuccess(Object bean, String message) {
                productBean = (ProductBean) bean;
                // The id is taken from the reply, so later adds and same-spec checks use the
                // server's id.
                productId = productBean.getId();
                tv_fullName.setText(productBean.getFullName());
                adapter_banner.setImgs(productBean.getImages());
                // The adapter is set again after each load, with the new images in it.
                rpv_banner.setAdapter(adapter_banner);
                adapter_price_level.setDatas(productBean.getPriceLevelList(), productBean.getUnit());
                web_content.loadDataWithBaseURL(null, productBean.getIntroduction(), "text/html", "utf-8", null);
                show();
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

    /** The price to buy at, and the same-spec products: only this one while buying at 秒杀价. */
    private void show() {
        // The price choice is offered only while the sale is on and the product has an activity
        // price.
        boolean onSale = mstag != null && productBean.getActivityPrice() != null;
        rv_buy.setVisibility(onSale ? View.VISIBLE : View.GONE);
        // show runs after every load and buy-type tap, so the tip is hidden first. It is shown
        // again only by a branch that sets its text.
        tv_ms_tip.setVisibility(View.GONE);
        if (isSeckill()) {
            tv_price.setText(getString(R.string.detail_price, productBean.getActivityPrice().toPlainString()));
            // At 秒杀价 the tip gives the allowed quantity range, from quantityMin to quantityMax,
            // with the unit.
            tv_ms_tip.setText(getString(R.string.detail_ms_limit, productBean.getQuantityMin(), productBean.getQuantityMax(), productBean.getUnit()));
            tv_ms_tip.setVisibility(View.VISIBLE);
        } else {
            tv_price.setText(getString(R.string.detail_price, productBean.getPrice().toPlainString()));
            // The coming-sale tip needs no sale on, a positive ms_time and an activity price. It
            // shows that price and the formatted start time.
            if (mstag == null && ms_time > 0 && productBean.getActivityPrice() != null) {
                tv_ms_tip.setText(getString(R.string.detail_ms_coming, productBean.getActivityPrice().toPlainString(), MyUtils.getFormalDate(ms_time)));
                tv_ms_tip.setVisibility(View.VISIBLE);
            }
        }
        int type = isSeckill() ? 1 : 0;
        // Built once; later runs pass the new product, type and id to setData instead of replacing
        // the adapter.
        if (adapter_same_spec == null) {
            adapter_same_spec = new Adapter_same_spec_prod_list(this, productBean, productId, type);
            adapter_same_spec.setOnItemClickListener((v, position) -> {
                // While buying at 秒杀价 the same-spec list is locked. Otherwise the picked product's
                // id replaces productId and the page reloads for it.
                if (!isSeckill()) {
                    productId = productBean.getSameSpecProdList().get(position).getId();
                    load();
                }
            });
            rv_same_spec.setAdapter(adapter_same_spec);
        } else {
            adapter_same_spec.setData(productBean, type, productId);
        }
    }

    /** The minus and plus beside the quantity: the minus stops at 1. */
    static void bindQuantity(BaseActivity activity) {
        EditText edit_num = activity.findViewById(R.id.edit_num);
        activity.findViewById(R.id.tv_cut).setOnClickListener(v -> {
            int num = quantity(edit_num);
            // For example, 3 becomes 2 and 1 stays 1. Empty or non-numeric text is read as 0 and
            // becomes 1.
            edit_num.setText(String.valueOf(num > 1 ? num - 1 : 1));
        });
        // Empty or non-numeric text counts as 0, so a tap on plus then shows 1.
        activity.findViewById(R.id.tv_add).setOnClickListener(v -> edit_num.setText(String.valueOf(quantity(edit_num) + 1)));
    }

    private static int quantity(EditText edit_num) {
        try {
            // Surrounding spaces are trimmed first; text that is not a whole number, including
            // empty text, gives 0.
            return Integer.parseInt(edit_num.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Posts the add; the server checks the quantity and answers its message when it refuses. */
    static void addToCart(BaseActivity activity, String url, HashMap<String, String> map) {
        // The reply body is not used, so Object.class is passed as its type. On success it toasts
        // detail_added and posts EventRefresh(true).
        MyOkhtpUtil.getIstance().sendPost(activity, activity.getMToken(), map, Urlutis.INSTANCE.getDOMAIN_URL() + url, Object.class, new CallBack() {
            @Override
            public void onSuccess(Object bean, String message) {
                MyUtils.ShowToast(activity, activity.getString(R.string.detail_added));
                EventBus.getDefault().post(new EventRefresh(true));
            }

            @Override
            public void onFailed(String code, String message) {
                MyUtils.ShowToast(activity, message);
            }

            @Override
            public void syntony() {
            }
        });
    }
}
