/*
 * Shows the order summary for the chosen cart lines and turns it into a placed order. onCreate
 * reads the checkout result from the intent, draws the address and totals, and registers for
 * events. An address pick redraws only the address. A coupon pick updates the discounts list and
 * posts a new checkout, whose result replaces checkoutBean and redraws everything. create posts
 * the same parameters plus the address id; on a success reply it broadcasts a refresh and closes.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_order_commit;
import com.admin.alaxiaoyoubtwob.Home.entiBean.CheckoutBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.CreateBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.ItemsBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.disCheckoutBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.Mine.activity.AdressAsitActivity;
import com.admin.alaxiaoyoubtwob.Mine.entiBean.AdressListBean;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.VoucherCenter.activity.OrderVounterActivity;
import com.admin.alaxiaoyoubtwob.event.EventAddress;
import com.admin.alaxiaoyoubtwob.event.EventRefresh;
import com.admin.alaxiaoyoubtwob.event.EventVounter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 确认订单: the order the chosen cart lines make (extras CheckoutBean, itemIds "id,id,", type 1 for
 * the ERP cart), one part per supplier. The delivery address comes from AdressAsitActivity
 * (EventAddress) and each supplier's coupon from OrderVounterActivity (EventVounter); with a coupon
 * chosen the server prices the order again. 提交订单 creates it.
 */
public class OrderCommitActivity extends BaseActivity implements Adapter_order_commit.OnSupplierClickListener {

    /**
     * Replaced by each successful re-checkout, so supplier positions and the totals shown come
     * from the latest one.
     */
    private CheckoutBean checkoutBean;
    private String itemIds;
    /**
     * A value of 1 adds isErp=true to every checkout and create request; the default 0 adds
     * nothing.
     */
    private int type;
    /**
     * Null until an address is known, and create refuses to post while it is null.
     */
    private AdressListBean.AdressItemBean address;
    /** The coupon chosen for each supplier. */
    private final List<disCheckoutBean> discounts = new ArrayList<>();

    private RecyclerView lv_order_commit_supplier;
    private TextView tv_consignee, tv_address, tv_goods_money, tv_freight, tv_discount, tv_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_commit);
        checkoutBean = (CheckoutBean) getIntent().getSerializableExtra("CheckoutBean");
        itemIds = getIntent().getStringExtra("itemIds");
        type = getIntent().getIntExtra("type", 0);

        ((TextView) findViewById(R.id.tv_title)).setText("确认订单");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        tv_consignee = findViewById(R.id.tv_consignee);
        tv_address = findViewById(R.id.tv_address);
        tv_goods_money = findViewById(R.id.tv_goods_money);
        tv_freight = findViewById(R.id.tv_freight);
        tv_discount = findViewById(R.id.tv_discount);
        tv_amount = findViewById(R.id.tv_amount);
        lv_order_commit_supplier = findViewById(R.id.lv_order_commit_supplier);
        lv_order_commit_supplier.setLayoutManager(new LinearLayoutManager(this));
        lv_order_commit_supplier.setNestedScrollingEnabled(false);

        findViewById(R.id.rl_address).setOnClickListener(v ->
                startActivity(new Intent(this, AdressAsitActivity.class).putExtra("isFinish", true)));
        findViewById(R.id.tv_commit).setOnClickListener(v -> create());

        // The checkout result supplies the starting address; when it is null, the prompt text is
        // shown instead.
        address = checkoutBean.getAddress();
        showAddress();
        show();
        // Registered in onCreate rather than onStart, so coupon and address events posted while
        // the picker screens are in front still reach this activity. onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void showAddress() {
        if (address == null) {
            tv_consignee.setText("请选择收货地址");
            tv_address.setText("");
        } else {
            tv_consignee.setText(address.getConsignee() + "  " + address.getPhone());
            tv_address.setText(address.getAreaName() + address.getAddress());
        }
    }

    private void show() {
        // A fresh adapter is built on each redraw, so the supplier rows match the current
        // checkoutBean and the click listener is set again.
        Adapter_order_commit adapter = new Adapter_order_commit(this, checkoutBean.getSupplierList());
        adapter.setOnItemClickListener(this);
        lv_order_commit_supplier.setAdapter(adapter);
        // Amounts are shown with two decimals; for example, a total of 12.5 becomes ¥12.50.
        tv_goods_money.setText("¥" + String.format("%.2f", checkoutBean.getTotalMoney()));
        tv_freight.setText("+¥" + String.format("%.2f", checkoutBean.getFreight()));
        tv_discount.setText("-¥" + String.format("%.2f", checkoutBean.getDiscountMoney()));
        tv_amount.setText("¥" + String.format("%.2f", checkoutBean.getAmount()));
    }

    /** A supplier's coupon row opens its coupons: the usable ones for its lines, and the others. */
    @Override
    public void onItemClick(View view, int position, int subPosition) {
        // Clicks on other views inside a supplier row are ignored.
        if (view.getId() != R.id.rl_quan) {
            return;
        }
        CheckoutBean.SupplierListBean supplier = checkoutBean.getSupplierList().get(position);
        StringBuilder prodStrs = new StringBuilder();
        boolean isTM = false;
        for (ItemsBean item : supplier.getProductItems()) {
            // Each line adds productId:subtotal. For example, product 7 at 2.5 times 4 gives
            // "7:10.00,", so the string keeps a trailing comma.
            prodStrs.append(item.getProductId()).append(":").append(String.format("%.2f", item.getPrice() * item.getQuantity())).append(",");
            // isTM ends true if any one line is flagged.
            isTM = isTM || item.isTM();
        }
        Intent intent = new Intent(this, OrderVounterActivity.class);
        // This position comes back as the event's P_position, which onMessageEvent(EventVounter)
        // uses to find the supplier. It must therefore be the index in the supplier list.
        intent.putExtra("position", position);
        intent.putExtra("supplierId", String.valueOf(supplier.getId()));
        intent.putExtra("prodStrs", prodStrs.toString());
        intent.putExtra("exclusiveIds", "");
        intent.putExtra("isTM", isTM);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventAddress event) {
        address = event.data;
        showAddress();
    }

    /** The coupon chosen for the supplier at P_position replaces its former one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventVounter event) {
        String supplierId = String.valueOf(checkoutBean.getSupplierList().get(event.bean.getP_position()).getId());
        // Walks backwards so that removing an entry does not shift the ones still to be checked.
        // This keeps at most one coupon per supplier.
        for (int i = discounts.size() - 1; i >= 0; i--) {
            if (supplierId.equals(discounts.get(i).getSuppid())) {
                discounts.remove(i);
            }
        }
        disCheckoutBean discount = new disCheckoutBean();
        discount.setSuppid(supplierId);
        discount.setDiscountid(event.bean.getId());
        discounts.add(discount);
        // The whole discounts list is sent, so coupons chosen earlier for other suppliers stay
        // applied.
        checkout();
    }

    private HashMap<String, String> params() {
        HashMap<String, String> map = new HashMap<>();
        map.put("itemIds", itemIds);
        // The area comes from the value saved at login.
        map.put("areaId", SaveUtils.INSTANCE.getMess(this, "Login", "areaId"));
        // Serialized as a JSON array of the disCheckoutBean entries; with no coupon chosen it is
        // an empty array, [].
        map.put("discounts", new Gson().toJson(discounts));
        if (type == 1) {
            map.put("isErp", "true");
        }
        return map;
    }

    private void checkout() {
        // On success the new result replaces checkoutBean and everything is redrawn. On failure
        // only a toast is shown and the screen keeps the old figures.
        MyOkhtpUtil.getIstance().sendPost(this, getMToken(), params(), Urlutis.INSTANCE.getDOMAIN_URL() + Urls.checkout_url, CheckoutBean.class, new CallBack() {
            @Override
            public void onSuccess(Object bean, String message) {
                checkoutBean = (CheckoutBean) bean;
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

    private void create() {
        if (address == null) {
            MyUtils.ShowToast(this, "请选择收货地址");
            return;
        }
        HashMap<String, String> map = params();
        // receiverId is the one field create adds on top of the checkout parameters.
        map.put("receiverId", address.getId());
        MyOkhtpUtil.getIstance().sendPost(this, getMToken(), map, Urlutis.INSTANCE.getDOMAIN_URL() + Urls.create_url, CreateBean.class, new CallBack() {
            @Override
            public void onSuccess(Object bean, String message) {
                CreateBean createBean = (CreateBean) bean;
                MyUtils.ShowToast(getMContext(), createBean.getMessage().getContent());
                // The server's message is always toasted. Only a type of success broadcasts the
                // refresh and closes this screen; any other type leaves the user here.
                if ("success".equals(createBean.getMessage().getType())) {
                    EventBus.getDefault().post(new EventRefresh(true));
                    finish();
                }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
