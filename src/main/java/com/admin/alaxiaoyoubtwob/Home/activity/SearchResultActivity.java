package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.BaseListActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Aapter_SearchResult_Supplier;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_vip_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.ListFilterBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.SearchResultSupplierBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.VIPBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.WidgetView.ClearEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果: what the keyword (selected_search_result_key) finds, page by page: the products
 * (Adapter_product_vip_list; a row opens its detail screen, ProductClickListener) or, from the
 * supplier tab, the suppliers (a row opens the supplier's shop). The search key searches again
 * (SearchKeyListener).
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener, CallBack {

    /** selected_search_result_type_key from the search screen's supplier tab. */
    static final int TYPE_SUPPLIER = 6;

    ImageView iv_date_arrows;
    ImageView ivCartImg;
    TextView tv_order_date;
    RelativeLayout rl_order_select;
    RelativeLayout rl_order_date;
    TextView tv_brand;
    TextView tv_apply_status;
    ClearEditText et_search;
    LinearLayout tv_no_selected_ll;
    TextView tv_reset;
    TextView tv_complete;
    ViewGroup statusViewGroup;
    ViewGroup categoryViewGroup;
    ViewGroup brandViewGroup;
    DrawerLayout main_drawer_layout;
    ScrollView main_right_drawer_layout;
    RecyclerView recyclerView;
    TextView tv_order_num;
    TextView tv_order_price;
    ImageView iv_price_arrows;
    ImageView iv_num_arrows;
    RefreshLayout refreshLayout;
    CheckBox cbxCategoryAll;
    CheckBox cbxBrandAll;
    CheckBox cbxStatusAll;

    int pageNumber = 1;
    /** The sort bar's order (BaseListActivity.order), newest first by default. */
    int orderType = BaseListActivity.ORDER_NEWEST;
    private final BaseListActivity.Filter filter = new BaseListActivity.Filter();
    List<VIPBean.ProductsBean> items = new ArrayList<>();
    private List<SearchResultSupplierBean.SearchSupplierProductBean> suppliers = new ArrayList<>();
    private int type;
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("selected_search_result_type_key", 0);
        et_search.setText(getIntent().getStringExtra("selected_search_result_key"));
        et_search.setOnEditorActionListener(new SearchKeyListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (type == TYPE_SUPPLIER) {
            Aapter_SearchResult_Supplier supplierAdapter = new Aapter_SearchResult_Supplier(this, suppliers);
            supplierAdapter.setOnItemClickListener((itemView, position) -> {
                Intent intent = new Intent(this, SupplierSaleListActivity.class);
                intent.putExtra("supplierId", suppliers.get(position).getId());
                startActivity(intent);
            });
            adapter = supplierAdapter;
        } else {
            Adapter_product_vip_list productAdapter = new Adapter_product_vip_list(this, items);
            productAdapter.setOnItemClickListener(new ProductClickListener(this));
            adapter = productAdapter;
        }
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        filter.group("categoryIds", categoryViewGroup, cbxCategoryAll).group("brandIds", brandViewGroup, cbxBrandAll)
                .group("statuses", statusViewGroup, cbxStatusAll);
        loadData();
    }

    /** The search type it was opened with: 7 from the home tab, 0 from the sort tab, or TYPE_SUPPLIER. */
    public int getCurrentSearchType() {
        return type;
    }

    /** The results show each row with the price its kind allows; there is no plain product list to switch to. */
    public boolean isShowingProductList() {
        return false;
    }

    void showKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (show) {
            imm.showSoftInput(et_search, 0);
        } else {
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
    }

    /** The filter drawer's boxes and choices are cleared for a new search. */
    void clearAllSelectedCheckBoxState() {
        filter.reset();
        filter.apply();
    }

    /** Loads page pageNumber of what the keyword finds, as it is typed in et_search. */
    void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", et_search.getText().toString().trim());
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", "20");
        params.put("orderType", String.valueOf(orderType));
        filter.putParams(params);
        BaseListActivity.showOrder(this, orderType);
        String url = type == TYPE_SUPPLIER ? Urls.result_supplier_url : Urls.product_search_normal;
        Class<?> bean = type == TYPE_SUPPLIER ? SearchResultSupplierBean.class : VIPBean.class;
        MyOkhtpUtil.getIstance().sendGet(this, getMToken(), params, Urlutis.INSTANCE.getDOMAIN_URL() + url, bean, this);
    }

    @Override
    public void onSuccess(Object bean, String message) {
        // The first page replaces the rows, a later one is added after them.
        if (pageNumber == 1) {
            items.clear();
            suppliers.clear();
            refreshLayout.finishRefresh();
            if (bean instanceof ListFilterBean) {
                filter.show((ListFilterBean) bean);
            }
        } else {
            refreshLayout.finishLoadMore();
        }
        if (bean instanceof SearchResultSupplierBean && ((SearchResultSupplierBean) bean).getSuppliers() != null) {
            suppliers.addAll(((SearchResultSupplierBean) bean).getSuppliers());
        } else if (bean instanceof VIPBean && ((VIPBean) bean).getProducts() != null) {
            items.addAll(((VIPBean) bean).getProducts());
        }
        adapter.notifyDataSetChanged();
        tv_no_selected_ll.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailed(String code, String message) {
        MyUtils.ShowToast(this, message);
        if (pageNumber == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            pageNumber--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void syntony() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        loadData();
    }

    /** Back closes the results; the sort bar, the filter drawer and the cart icon work as on the product lists. */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_order_select) {
            main_drawer_layout.openDrawer(GravityCompat.END);
        } else if (id == R.id.tv_reset) {
            filter.reset();
        } else if (id == R.id.tv_complete) {
            filter.apply();
            main_drawer_layout.closeDrawers();
            onRefresh(refreshLayout);
        } else if (id == R.id.iv_cart) {
            BaseListActivity.showCart(this);
        } else {
            orderType = BaseListActivity.order(orderType, view);
            onRefresh(refreshLayout);
        }
    }

    public void onCheckedChanged(CompoundButton button, boolean checked) {
        filter.checkAll(button, checked);
    }

    static class SearchKeyListener implements TextView.OnEditorActionListener {
        final SearchResultActivity activity;

        SearchKeyListener(SearchResultActivity searchResultActivity) {
            this.activity = searchResultActivity;
        }

        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // On the search key, resets paging to 1, the sort to orderType 2, the result list and the
            // filter checkboxes before reloading. This keeps stale filters or pages out of the new
            // query.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                this.activity.showKeyboard(false);
                this.activity.pageNumber = 1;
                this.activity.orderType = BaseListActivity.ORDER_NEWEST;
                this.activity.items.clear();
                this.activity.clearAllSelectedCheckBoxState();
                this.activity.loadData();
            }
            return false;
        }
    }

    static class ProductClickListener implements Adapter_product_vip_list.OnItemClickListener {
        final SearchResultActivity activity;

        ProductClickListener(SearchResultActivity searchResultActivity) {
            this.activity = searchResultActivity;
        }

        /**
         * Opens the detail screen for the tapped product, using position as the index into items.
         * "vipProduct" goes to VIPProductDetailActivity; everything else goes to
         * ProductDetailActivity. erptag "1" is added only for "ERPProduct".
         */
        public void onItemClick(View view, int position) {
            Intent intent = new Intent();
            intent.putExtra("productId", this.activity.items.get(position).getId());
            if (this.activity.items.get(position).getProductAttribute().equals("vipProduct")) {
                intent.setClass(this.activity, VIPProductDetailActivity.class);
            } else {
                if (this.activity.items.get(position).getProductAttribute().equals("ERPProduct")) {
                    intent.putExtra("erptag", "1");
                }
                intent.setClass(this.activity, ProductDetailActivity.class);
            }
            this.activity.startActivity(intent);
        }
    }
}
