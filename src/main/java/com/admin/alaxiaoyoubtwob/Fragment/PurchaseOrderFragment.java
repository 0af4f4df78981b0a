/*
 * Shows the signed-in user's cart grouped by supplier and handles selecting items, keeping a
 * running total, changing quantities, deleting items, claiming supplier coupons and starting
 * checkout. list() loads the cart over HTTP, filterInvalid() moves products that are not on sale
 * into a separate group, and a new Adapter_purchase_order is built, whose clicks come back through
 * onItemClick. Selection lives in three places that must agree: the per-product and per-supplier
 * flags on the beans, selectedProductList, and totalMoney. Every reload or mode switch resets all
 * three together. EventBus registration in onCreateView is paired with unregistration in
 * onDestroyView, and an EventRefresh with isRefresh set reloads the cart.
 */
package com.admin.alaxiaoyoubtwob.Fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.admin.alaxiaoyoubtwob.Home.activity.OrderCommitActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_purchase_order;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_quan_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.CheckoutBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.CreateBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.EditBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.LingQuanBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.ListBean;
import com.admin.alaxiaoyoubtwob.Home.entiBean.QuanBean;
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.discountItemsBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.Interfacelist.OnitemClick;
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.NormalUtils.Sortutils.StringUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.WidgetView.MyItemDecoration;
import com.admin.alaxiaoyoubtwob.event.EventIsNoOrderProduct;
import com.admin.alaxiaoyoubtwob.event.EventRefresh;
import com.admin.alaxiaoyoubtwob.utils.DialogUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * Serves as the listener for three sources: the ButterKnife-bound toolbar and footer clicks, the
 * adapter's per-row clicks, and the refresh layout's pull-to-refresh.
 */
public class PurchaseOrderFragment extends BaseFragment implements View.OnClickListener, Adapter_purchase_order.OnSupplierClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.lv_purchase_order)
    RecyclerView recyclerView;
    Adapter_purchase_order adapter_purchase_order;
    Adapter_quan_list adapter_quan_list;
    @BindView(R.id.refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.iv_selectAll)
    ImageView iv_selectAll;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.rl_totals)
    RelativeLayout rl_totals;
    @BindView(R.id.tv_add_shoppingcar)
    TextView tv_add_shoppingcar;

    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_right)
    TextView tv_right;

    RelativeLayout rl_title_bar;

    /**
     * Read from the fragment arguments. It picks the "erp" cart type in list(), adds isErp to the
     * checkout request, and is handed to the adapter and to OrderCommitActivity.
     */
    int type = -1;//为1时请求erp进货单
    /**
     * Scratch reference reused by several loops over a supplier's products; it holds no state
     * between calls.
     */
    private List<ListBean.SupplierBean.ProductsBean> products;
    ListBean.SupplierBean supplierBean;
    ListBean dataBean;
    /**
     * Cart item ids joined with a trailing comma, for example "11,12,". It is rebuilt from scratch
     * before each delete or checkout.
     */
    private String itemIds = "";
    boolean is_selectAll = false;
    boolean is_edit = false;
    ListBean.SupplierBean.ProductsBean productsBean;
    /**
     * Holds exactly the products whose is_select_inner flag is true. Delete and checkout read
     * their ids from this list, so it must change whenever a flag changes.
     */
    private List<ListBean.SupplierBean.ProductsBean> selectedProductList = new ArrayList<>();
    /**
     * Sum over the selected products of price times quantity. Most handlers adjust it step by step
     * through setTotalMoney/setSubTotalMoney; edit() and select-all rebuild it from zero.
     */
    double totalMoney;//选中的商品总金额
    QuanBean quanbean;
    /**
     * Index into list_quan of the coupon being claimed. It is set before the request and read
     * again in getLingquan's success callback.
     */
    int Position_Quan;
    /**
     * Shared with Adapter_quan_list. getquan refills this same list object, so the adapter sees
     * the new contents without being rebuilt.
     */
    List<QuanBean.QuanItemBean> list_quan = new ArrayList<>();
    /**
     * Pseudo-supplier with id -1 that collects every product not on sale. It is rebuilt on each
     * load and also serves as the source of ids when deleting those products.
     */
    private ListBean.SupplierBean invalidSupplier; // 失效商品


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays -1 and the non-"erp" cart type is requested.
        if (getArguments() != null)
            type = getArguments().getInt("type");
        LogUtil.i("-=-=-=-=-=-=>" + type);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_order, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so the fragment receives EventRefresh only
        // while its view exists.
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(this);//下拉刷新
        // Each request returns the whole cart, so paging is off and onLoadMore does nothing.
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        //进货单设置标题
        ((TextView) view.findViewById(R.id.tv_title_purchase_order)).setText("我的进货单");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("编辑");
        view.findViewById(R.id.rl_return).setVisibility(View.GONE);
        // Looked up before initView() because initView hides this bar and would otherwise
        // dereference a null field.
        rl_title_bar = view.findViewById(R.id.include_title_bar);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load runs once the view exists, since list() writes into the bound views in its
        // callback.
        onRefresh(mRefreshLayout);//自动加载数据
    }


    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getMContext());
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new MyItemDecoration());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Taking focus away from the list's touch mode keeps it from grabbing focus for scrolling
        // when the fragment appears.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        rl_title_bar.setVisibility(View.GONE);
    }


    /**
     * Chooses the endpoint from the saved "isErp" login value. For "1" it uses the ERP cart URL
     * with cartype "erp" when type is 1 and "other" otherwise; any other value uses the plain cart
     * list. Only areaId and the token are sent in the plain case.
     */
    public void list() {
        String url = null;
        HashMap<String, String> map = new HashMap<>();
        String areaId = SaveUtils.INSTANCE.getMess(getActivity(), "Login", "areaId");
        String token = SaveUtils.INSTANCE.getMess(getActivity(), "Login", "token");
        String is_Erp = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "isErp");
        if ("1".equals(is_Erp)) {
            url = Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getPURCHAN_ERP_URL();
            map.put("areaId", areaId);
            if (type == 1) {
                map.put("cartype", "erp");
            } else {
                map.put("cartype", "other");
            }
        } else {
            url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/cart/list";
            map.put("areaId", areaId);
        }
        MyOkhtpUtil.getIstance().sendGet(getActivity(), token, map, url, ListBean.class, new CallBack() {
            @Override
            public void onSuccess(Object object, String msg) {
                //刷新成功完成掉刷新状态
                mRefreshLayout.finishRefresh(true);

                // A fresh adapter is built over newly parsed beans, so the old selection and total
                // would refer to objects no longer shown. They are cleared before the new data
                // arrives.
                totalMoney = 0;
                tv_total.setText("￥ 0.00");
                selectedProductList.clear();
                is_selectAll = false;
                dataBean = (ListBean) object;
                // 过滤失效商品
                filterInvalid();

                adapter_purchase_order = new Adapter_purchase_order(getMContext(), dataBean.getSupplier(), type, invalidSupplier);

                adapter_purchase_order.setOnItemClickListener(PurchaseOrderFragment.this);
                recyclerView.setAdapter(adapter_purchase_order);

                iv_selectAll.setImageResource(R.drawable.btn_unselected);

                // 购物车页，有无商品
                EventBus.getDefault().post(new EventIsNoOrderProduct());
            }
            @Override
            public void onFailed(String code, String msg) {
                MyUtils.ShowToast(getMContext(), msg);
                // Ends the refresh animation on failure as well, so the spinner never stays stuck.
                mRefreshLayout.finishRefresh(true);
            }
            @Override
            public void syntony() {
            }
        });
    }

    // 数据处理，失效商品分类
    private void filterInvalid() {
        // Moves every product whose status is not "SALEING" into one list and drops suppliers left
        // with no products. Example: supplier A [p1 SALEING, p2 other] and supplier B [p3 other]
        // end as A [p1] and invalidSupplier [p2, p3], with B removed.
        try {
            invalidSupplier = new ListBean.SupplierBean();
            invalidSupplier.setId(-1);
            invalidSupplier.setName("已失效商品");
            List<ListBean.SupplierBean.ProductsBean> temp = new ArrayList<>();
            for (int i = 0; i < dataBean.getSupplier().size(); i++) {
                ListBean.SupplierBean bean = dataBean.getSupplier().get(i);
                for (int j = 0; j < bean.getProducts().size(); j++) {
                    if (!"SALEING".equals(bean.getProducts().get(j).getProductStatus())) {
                        // remove(j) returns the product it takes out, and the following items
                        // shift left by one. The j-- makes the next check look at the item that
                        // slid into slot j.
                        temp.add(bean.getProducts().remove(j));
                        j--;
                    }
                }
                if (bean.getProducts().size() == 0) {
                    // The same shift applies here: decrementing i keeps the next supplier from
                    // being skipped after one is removed.
                    dataBean.getSupplier().remove(i);
                    i--;
                }
            }
            // Assigned only after the loop finishes, so if an exception is thrown first,
            // invalidSupplier has no product list set.
            invalidSupplier.setProducts(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fragment显示或隐藏切换时调用，显示时重置编辑状态并刷新
     **/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible it leaves edit mode and reloads. The reload also clears the
        // selection and total, so no explicit reset is needed here.
        if (!hidden) {
            tv_right.setText("编辑");
            tv_delete.setVisibility(View.GONE);
            rl_totals.setVisibility(View.VISIBLE);
            tv_add_shoppingcar.setVisibility(View.VISIBLE);
            is_edit = false;
            onRefresh(mRefreshLayout);
        }


    }

    /**
     * 删除商品
     **/
    private void delete(String cartItemIds) {
        String areaId = SaveUtils.INSTANCE.getMess(getActivity(), "Login", "areaId");
        String token = SaveUtils.INSTANCE.getMess(getActivity(), "Login", "token");
        // cartIds carries the comma-joined string built by the caller, trailing comma included.
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/cart/delete";
        HashMap<String, String> map = new HashMap<>();
        map.put("cartIds", cartItemIds);
        map.put("areaId", areaId);
        MyOkhtpUtil.getIstance().sendPost(getActivity(), token, map, url, CreateBean.class, new CallBack() {
            @Override
            public void onSuccess(Object object, String msg) {
                CreateBean bean = (CreateBean) object;
                // Only a message type of "success" triggers list(), which also resets the
                // selection. Any other type shows the server's message and leaves the screen
                // unchanged.
                if (bean.getMessage().getType().equals("success")) {
                    list();
                } else {
                    MyUtils.ShowToast(getMContext(), bean.getMessage().getContent());
                }

            }

            @Override
            public void onFailed(String code, String msg) {
                MyUtils.ShowToast(getMContext(), msg);
            }

            @Override
            public void syntony() {

            }
        });

    }

    @OnClick({R.id.tv_right, R.id.tv_delete, R.id.rl_selectAll, R.id.tv_add_shoppingcar})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Edit mode shows the delete button and hides the total and checkout footer.
                // Leaving edit mode reverses this.
                if (!is_edit) {
                    tv_right.setText("完成");
                    tv_delete.setVisibility(View.VISIBLE);
                    rl_totals.setVisibility(View.GONE);
                    tv_add_shoppingcar.setVisibility(View.GONE);
                    is_edit = true;
                } else {
                    tv_right.setText("编辑");
                    tv_delete.setVisibility(View.GONE);
                    rl_totals.setVisibility(View.VISIBLE);
                    tv_add_shoppingcar.setVisibility(View.VISIBLE);
                    is_edit = false;
                }
                // Every toggle clears all selection, so items picked for checkout are never
                // carried into a delete, or the other way round.
                if (ObjectUtils.isNotEmpty(dataBean) && ObjectUtils.isNotEmpty(dataBean.getSupplier())) {
                    for (int j = 0; j < dataBean.getSupplier().size(); j++) {
                        dataBean.getSupplier().get(j).setIs_select(false);

                        products = dataBean.getSupplier().get(j).getProducts();
                        for (int m = 0; m < products.size(); m++) {
                            products.get(m).setIs_select_inner(false);
                        }
                    }
                }
                selectedProductList.clear();
                iv_selectAll.setImageResource(R.drawable.btn_unselected);
                totalMoney = 0;
                is_selectAll = false;
                if (adapter_purchase_order != null)
                    adapter_purchase_order.notifyDataSetChanged();

                //刷新总价
                tv_total.setText("￥" + new DecimalFormat("######0.00").format(totalMoney));
                break;
            case R.id.tv_delete:
                // Deletion runs only after the user confirms. The ids come from
                // selectedProductList at the moment of confirmation, so an empty selection sends
                // an empty string.
                DialogUtils.dialogBuilder(getMContext())
                        .title("确认要删除选中商品吗？")
                        .negativeText("取消")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                itemIds = "";
                                for (int k = 0; k < selectedProductList.size(); k++) {
                                    itemIds = itemIds + selectedProductList.get(k).getCartItemId() + ",";
                                }
                                delete(itemIds);
                            }
                        }).show();
                break;
            case R.id.rl_selectAll:
                // Deselect-all clears every supplier and product flag and the list. The total is
                // set to zero rather than subtracted, since nothing stays selected.
                if (is_selectAll) {
                    selectedProductList.clear();
                    if (ObjectUtils.isNotEmpty(dataBean) && ObjectUtils.isNotEmpty(dataBean.getSupplier())) {
                        for (int j = 0; j < dataBean.getSupplier().size(); j++) {
                            dataBean.getSupplier().get(j).setIs_select(false);

                            products = dataBean.getSupplier().get(j).getProducts();
                            for (int m = 0; m < products.size(); m++) {
                                products.get(m).setIs_select_inner(false);
                            }
                        }
                    }

                    iv_selectAll.setImageResource(R.drawable.btn_unselected);
                    totalMoney = 0;
                    is_selectAll = false;
                } else {
                    // Select-all rebuilds the total from zero so items already selected are not
                    // counted twice. Example: p1 at price 10 with quantity 3 and no time-buy
                    // price, plus p2 with time-buy 8 and quantity 2, gives 30 + 16 = 46. Invalid
                    // products are no longer in dataBean, so they are never selected.
                    totalMoney = 0;
                    selectedProductList.clear();
                    if (ObjectUtils.isNotEmpty(dataBean) && ObjectUtils.isNotEmpty(dataBean.getSupplier())) {
                        for (int j = 0; j < dataBean.getSupplier().size(); j++) {
                            dataBean.getSupplier().get(j).setIs_select(true);

                            products = dataBean.getSupplier().get(j).getProducts();
                            selectedProductList.addAll(products);
                            for (int m = 0; m < products.size(); m++) {
                                products.get(m).setIs_select_inner(true);

                                //  总金额=总金额+特惠价×数量（如果有特惠）或者 总金额=总金额+单价×数量
                                setTotalMoney(products.get(m).getTimeBuyItemTimebuyPrice(), products.get(m).getPrice(), products.get(m).getQuantity());

                            }
                        }
                    }

                    iv_selectAll.setImageResource(R.drawable.btn_selected);
                    is_selectAll = true;
                }

                if (adapter_purchase_order != null)
                    adapter_purchase_order.notifyDataSetChanged();

                //刷新总价
                tv_total.setText("￥" + new DecimalFormat("######0.00").format(totalMoney));
                break;
            case R.id.tv_add_shoppingcar:
                // Checkout starts only with at least one selected item; with none, the tap does
                // nothing.
                if (selectedProductList.size() > 0) {
                    itemIds = "";
                    for (int k = 0; k < selectedProductList.size(); k++) {
                        itemIds = itemIds + selectedProductList.get(k).getCartItemId() + ",";
                    }
                    checkout(itemIds);

                }

                break;
        }
    }


    //是否全选
    private void isSelectAll() {
        // Marks the global select-all only when every remaining supplier flag is true; it never
        // clears it, and selectAllCancel does that. With zero suppliers the loop does not run and
        // select-all is switched on.
        boolean flag = true;

        for (int i = 0; i < dataBean.getSupplier().size(); i++) {
            if (!dataBean.getSupplier().get(i).isIs_select()) {
                flag = false;
                break;
            }
        }

        if (flag) {
            //全选
            is_selectAll = true;
            iv_selectAll.setImageResource(R.drawable.btn_selected);

        }
    }

    //取消全选
    private void selectAllCancel() {
        is_selectAll = false;
        iv_selectAll.setImageResource(R.drawable.btn_unselected);
    }

    /**
     * outterPoint indexes dataBean.getSupplier() and innerPoint indexes that supplier's products.
     * An out-of-range supplier index leaves supplierBean null.
     */
    @Override
    public void onItemClick(View view, int outterPoint, int innerPoint) {
        try {
            supplierBean = dataBean.getSupplier().get(outterPoint);
        } catch (Exception e) {
            supplierBean = null;
        }
        switch (view.getId()) {
            case R.id.iv_select:
                //设置为选中
                if (!supplierBean.getProducts().get(innerPoint).isIs_select_inner()) {
                    supplierBean.getProducts().get(innerPoint).setIs_select_inner(true);

                    //判断是否全选中
                    boolean flag = true;
                    for (int k = 0; k < supplierBean.getProducts().size(); k++) {
                        if (!supplierBean.getProducts().get(k).isIs_select_inner()) {
                            flag = false;
                            break;
                        }
                    }

                    if (flag) {
                        //设置商家选中
                        dataBean.getSupplier().get(outterPoint).setIs_select(true);
                    }

                    productsBean = supplierBean.getProducts().get(innerPoint);
                    selectedProductList.add(productsBean);

                    setTotalMoney(supplierBean.getProducts().get(innerPoint).getTimeBuyItemTimebuyPrice(),
                            supplierBean.getProducts().get(innerPoint).getPrice(), supplierBean.getProducts().get(innerPoint).getQuantity());

                    isSelectAll();

                } else {
                    // Deselecting any product clears its supplier flag and the global select-all.
                    // This keeps the rule that a supplier flag is true only while all of its
                    // products are selected.
                    supplierBean.getProducts().get(innerPoint).setIs_select_inner(false);
                    dataBean.getSupplier().get(outterPoint).setIs_select(false);

                    productsBean = supplierBean.getProducts().get(innerPoint);
                    selectedProductList.remove(productsBean);

                    setSubTotalMoney(supplierBean.getProducts().get(innerPoint).getTimeBuyItemTimebuyPrice(),
                            supplierBean.getProducts().get(innerPoint).getPrice(), supplierBean.getProducts().get(innerPoint).getQuantity());

                    selectAllCancel();
                }

                if (adapter_purchase_order != null)
                    adapter_purchase_order.notifyDataSetChanged();

                //刷新总价
                tv_total.setText("￥" + new DecimalFormat("######0.00").format(totalMoney));
                break;
            case R.id.rl_select:
                //选中当前商家的所有商品
                if (!supplierBean.isIs_select()) {
                    supplierBean.setIs_select(true);
                    for (int k = 0; k < supplierBean.getProducts().size(); k++) {
                        //设置为选中
                        if (!supplierBean.getProducts().get(k).isIs_select_inner()) {
                            supplierBean.getProducts().get(k).setIs_select_inner(true);

                            setTotalMoney(supplierBean.getProducts().get(k).getTimeBuyItemTimebuyPrice(),
                                    supplierBean.getProducts().get(k).getPrice(), supplierBean.getProducts().get(k).getQuantity());

                        } else {
                            selectedProductList.remove(supplierBean.getProducts().get(k));
                        }
                    }

                    selectedProductList.addAll(supplierBean.getProducts());

                    //判断是否全选中
                    isSelectAll();

                } else {
                    // Subtracting every product's amount is correct only because the supplier flag
                    // is set just while all of its products are selected, which the other branches
                    // maintain.
                    selectAllCancel();
                    supplierBean.setIs_select(false);
                    for (int k = 0; k < supplierBean.getProducts().size(); k++) {
                        supplierBean.getProducts().get(k).setIs_select_inner(false);
                        setSubTotalMoney(supplierBean.getProducts().get(k).getTimeBuyItemTimebuyPrice(),
                                supplierBean.getProducts().get(k).getPrice(), supplierBean.getProducts().get(k).getQuantity());
                    }
                    selectedProductList.removeAll(supplierBean.getProducts());
                }

                adapter_purchase_order.notifyDataSetChanged();
                //刷新总价
                tv_total.setText("￥" + new DecimalFormat("######0.00").format(totalMoney));
                break;
            // This id comes from the adapter's supplier row, not from the footer's select-all
            // handled in onClick. It opens that supplier's sale list.
            case R.id.rl_selectAll:
                Intent intent = new Intent(getActivity(), SupplierSaleListActivity.class);
                intent.putExtra("supplierId", supplierBean.getId());
                startActivity(intent);
                break;
            case R.id.item_inner_my_purchase_order:
                // Products whose attribute is "vipProduct" open the VIP detail screen; every other
                // product opens the regular detail screen.
                if (supplierBean.getProducts().get(innerPoint).getProductAttribute().equals("vipProduct")) {
                    Intent intent1 = new Intent(getActivity(), VIPProductDetailActivity.class);
                    intent1.putExtra("productId", supplierBean.getProducts().get(innerPoint).getProductId());
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(getActivity(), ProductDetailActivity.class);
                    intent1.putExtra("productId", supplierBean.getProducts().get(innerPoint).getProductId());
                    startActivity(intent1);
                }
                break;
            case R.id.tv_cut:
                // The new quantity goes to the server, and the shown quantity, price and total
                // change only in edit()'s success callback.
                edit(supplierBean.getProducts().get(innerPoint).getCartItemId(), supplierBean.getProducts().get(innerPoint).getQuantity() - 1, outterPoint, innerPoint);
                break;
            case R.id.tv_add:
                edit(supplierBean.getProducts().get(innerPoint).getCartItemId(), supplierBean.getProducts().get(innerPoint).getQuantity() + 1, outterPoint, innerPoint);
                break;
            case R.id.tv_num:
                View dialogview = LayoutInflater.from(getMContext()).inflate(R.layout.dialog_purchase_editnum, null);

                // The dialog edits a local copy of the quantity; nothing is sent until the
                // positive button is pressed.
                EditText edit_num = dialogview.findViewById(R.id.edit_num);
                edit_num.setText(String.valueOf(supplierBean.getProducts().get(innerPoint).getQuantity()));
                dialogview.findViewById(R.id.tv_cut).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String trim = edit_num.getText().toString().trim();
                        if (!TextUtils.isEmpty(trim)) {
                            // Lower bound of 1 inside the dialog: 5 becomes 4, and 1 stays 1.
                            edit_num.setText(String.valueOf(Math.max(1, Integer.valueOf(trim) - 1)));
                        }
                    }
                });

                dialogview.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String trim = edit_num.getText().toString().trim();
                        if (!TextUtils.isEmpty(trim)) {
                            edit_num.setText(String.valueOf(Integer.valueOf(trim) + 1));
                        }
                    }
                });


                DialogUtils.dialogBuilder(getMContext())
                        .customView(dialogview, false)
                        .title("修改购买数量")
                        .negativeText("取消")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                String trim = edit_num.getText().toString().trim();
                                if (!TextUtils.isEmpty(trim)) {
                                    // The typed text is parsed with Integer.valueOf, so whatever
                                    // number the field holds is sent as the new quantity.
                                    edit(supplierBean.getProducts().get(innerPoint).getCartItemId(), Integer.valueOf(trim), outterPoint, innerPoint);
                                }

                            }
                        }).show();

                break;
            case R.id.tv_show_quan:
                // The button's label picks the action: "领券" loads the supplier's coupons, and any
                // other label treats the row as the invalid group and offers to delete all of its
                // products.
                String status = ((TextView) view).getText().toString();
                if ("领券".equals(status))
                    getquan(String.valueOf(supplierBean.getId()));
                else {
                    DialogUtils.dialogBuilder(getMContext())
                            .title("确认要删除失效商品吗？")
                            .negativeText("取消")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    itemIds = "";
                                    // Ids come from invalidSupplier rather than the selection, so
                                    // every unavailable product is deleted whatever is currently
                                    // selected.
                                    for (ListBean.SupplierBean.ProductsBean productsBean : invalidSupplier.getProducts()) {
                                        itemIds = itemIds + productsBean.getCartItemId() + ",";
                                    }
                                    delete(itemIds);
                                }
                            }).show();
                }
                break;
        }
    }


    /**
     * Uses the time-buy price when it is above zero, otherwise the normal price, times quantity,
     * and adds the result through StringUtils. Example: time-buy 8.5, price 10, quantity 2 adds
     * 17.0; time-buy 0 adds 20. Boxed Double arguments that are null throw NullPointerException
     * when unboxed.
     */
    public void setTotalMoney(Double timeBuyItemTimebuyPrice, Double price, int quantity) {
        if (timeBuyItemTimebuyPrice > 0)
            totalMoney = StringUtils.add(totalMoney, StringUtils.multiply(timeBuyItemTimebuyPrice, quantity));
        else
            totalMoney = StringUtils.add(totalMoney, StringUtils.multiply(price, quantity));
    }


    /**
     * Uses the same price choice as setTotalMoney, so adding an item and then removing it brings
     * totalMoney back to its earlier value.
     */
    public void setSubTotalMoney(Double timeBuyItemTimebuyPrice, Double price, int quantity) {
        if (timeBuyItemTimebuyPrice > 0)
            totalMoney = StringUtils.sub(totalMoney, StringUtils.multiply(timeBuyItemTimebuyPrice, quantity));
        else
            totalMoney = StringUtils.sub(totalMoney, StringUtils.multiply(price, quantity));
    }

    /**
     * 刷新购物车列表
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Events whose isRefresh flag is false are ignored.
        if (event.isRefresh) {
            list();
        }
    }


    /**
     * 修改接口
     **/
    private void edit(int cartId, int quantity, int outterPoint, int innerPoint) {
        // On "success" it writes the server's price and quantity into the bean at the same
        // indexes, since the price may depend on quantity. It then dismisses the shared progress
        // dialog.
        String areaId = SaveUtils.INSTANCE.getMess(getActivity(), "Login", "areaId");
        String token = SaveUtils.INSTANCE.getMess(getActivity(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/cart/edit";
        HashMap<String, String> map = new HashMap<>();
        map.put("cartId", String.valueOf(cartId));
        map.put("quantity", String.valueOf(quantity));
        map.put("areaId", areaId);
        MyOkhtpUtil.getIstance().sendPost(getActivity(), token, map, url, EditBean.class, new CallBack() {
            @Override
            public void onSuccess(Object object, String reason) {
                EditBean bean = (EditBean) object;
                getMprogressDialog().dismiss();
                if (bean.getMessage().getType().equals("success")) {
                    dataBean.getSupplier()
                            .get(outterPoint).getProducts().get(innerPoint).setPrice(bean.getPrice());
                    dataBean.getSupplier()
                            .get(outterPoint).getProducts().get(innerPoint).setQuantity(bean.getQuantity());
                    if (adapter_purchase_order != null)
                        adapter_purchase_order.notifyDataSetChanged();
                } else if (bean.getMessage().getType().equals("warn")) {
                    MyUtils.ShowToast(getMContext(), bean.getMessage().getContent());
                }

                //重新统计总价
                totalMoney = 0;
                for (int i = 0; i < dataBean.getSupplier().size(); i++) {

                    products = dataBean.getSupplier().get(i).getProducts();
                    for (int j = 0; j < products.size(); j++) {
                        if (products.get(j).isIs_select_inner()) {
                            setTotalMoney(products.get(j).getTimeBuyItemTimebuyPrice(), products.get(j).getPrice(), products.get(j).getQuantity());
                        }
                    }
                }
                //刷新总价
                tv_total.setText("￥" + new DecimalFormat("######0.00").format(totalMoney));
            }

            @Override
            public void onFailed(String code, String reason) {
                MyUtils.ShowToast(getMContext(), reason);
                getMprogressDialog().dismiss();
            }

            @Override
            public void syntony() {

            }
        });
    }


    /**
     * 结算
     **/
    private void checkout(String itemIds) {
        // On success it opens OrderCommitActivity with the server's checkout data, the same
        // itemIds string and type. The cart itself is left as it is.
        String areaId = SaveUtils.INSTANCE.getMess(getActivity(), "Login", "areaId");
        String token = SaveUtils.INSTANCE.getMess(getActivity(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/order/checkout";
        HashMap<String, String> map = new HashMap<>();
        map.put("itemIds", itemIds);
        map.put("areaId", areaId);
        // Only the "erp" cart (type 1) adds isErp; other types send just itemIds and areaId.
        if (type == 1)
            map.put("isErp", "true");
        MyOkhtpUtil.getIstance().sendPost(getActivity(), token, map, url, CheckoutBean.class, new CallBack() {
            @Override
            public void onSuccess(Object object, String msg) {
                CheckoutBean bean = (CheckoutBean) object;
                Intent intent = new Intent(getMContext(), OrderCommitActivity.class);
                intent.putExtra("CheckoutBean", bean);
                intent.putExtra("itemIds", itemIds);
                intent.putExtra("type", type);
                startActivity(intent);
            }

            @Override
            public void onFailed(String code, String msg) {
                MyUtils.ShowToast(getContext(), msg);
            }

            @Override
            public void syntony() {

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so a recreated view registers again without a
        // duplicate.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        list();//拉取数据刷新界面
    }

    //编辑
    public void setOnEdit() {
        // Performs the same edit toggle and full selection reset as the tv_right click, for
        // callers outside this fragment.
        if (!is_edit) {
            tv_right.setText("完成");
            tv_delete.setVisibility(View.VISIBLE);
            rl_totals.setVisibility(View.GONE);
            tv_add_shoppingcar.setVisibility(View.GONE);
            is_edit = true;
        } else {
            tv_right.setText("编辑");
            tv_delete.setVisibility(View.GONE);
            rl_totals.setVisibility(View.VISIBLE);
            tv_add_shoppingcar.setVisibility(View.VISIBLE);
            is_edit = false;
        }
        if (ObjectUtils.isNotEmpty(dataBean) && ObjectUtils.isNotEmpty(dataBean.getSupplier())) {
            for (int j = 0; j < dataBean.getSupplier().size(); j++) {
                dataBean.getSupplier().get(j).setIs_select(false);

                products = dataBean.getSupplier().get(j).getProducts();
                for (int m = 0; m < products.size(); m++) {
                    products.get(m).setIs_select_inner(false);
                }
            }
        }
        selectedProductList.clear();
        iv_selectAll.setImageResource(R.drawable.btn_unselected);
        totalMoney = 0;
        is_selectAll = false;
        if (adapter_purchase_order != null)
            adapter_purchase_order.notifyDataSetChanged();

        //刷新总价
        tv_total.setText("￥" + new DecimalFormat("######0.00").format(totalMoney));
    }


    public void ShowQuan() {
        // 450 dp is converted to pixels for the bottom sheet's fixed height.
        int dialogHeight = MyUtils.dip2px(getMContext(), 450);
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.popwin_quan_list, null);

        final AlertDialog dailog = new AlertDialog.Builder(getMContext()).create();
        // The window is changed after show(), because the dialog's window attributes and content
        // are applied to the shown window.
        dailog.show();

        Window window = dailog.getWindow();
        // A default ColorDrawable has color 0, which is fully transparent, so only the inflated
        // layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        // Clearing this flag lets the soft keyboard open for input inside the dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = dialogHeight;
        window.setAttributes(lp);
        window.setContentView(view);

        ListView lv_quan_list = view.findViewById(R.id.lv_quan_list);

        adapter_quan_list = new Adapter_quan_list(getMContext(), list_quan);
        lv_quan_list.setAdapter(adapter_quan_list);
        adapter_quan_list.setOnitemClick(new OnitemClick() {
            @Override
            public void setOnitemClick(int position, String type) {
                // The tapped index is remembered so the success callback can mark that coupon as
                // claimed.
                Position_Quan = position;
                getLingquan(list_quan.get(position).getId());
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });

    }

    /**
     * Requests the first page of up to 20 discounts for the supplier. It refills list_quan in
     * place and opens the coupon dialog only after the data arrives.
     */
    private void getquan(String id) {
        String areaId = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "areaId");
        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/suppliers/" + id + "/discounts";

        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("page", "1");
        map.put("pageSize", "20");

        MyOkhtpUtil.getIstance().sendGet(getMContext(), token, map, url, QuanBean.class, new CallBack() {
            @Override
            public void onSuccess(Object object, String msg) {
                quanbean = (QuanBean) object;
                list_quan.clear();
                list_quan.addAll(quanbean.getDiscountList());

                ShowQuan();
            }

            @Override
            public void onFailed(String code, String msg) {
                MyUtils.ShowToast(getMContext(), msg);
            }

            @Override
            public void syntony() {

            }
        });
    }


    private void getLingquan(String id) {
        // The progress dialog is dismissed in both the success and failure callbacks.
        getMprogressDialog().show();
        String token = SaveUtils.INSTANCE.getMess(getMContext(), "Login", "token");
        String url = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/discounts/" + id + "/discountitems";

        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        MyOkhtpUtil.getIstance().sendPost(getMContext(), token, map, url, LingQuanBean.class, new CallBack() {
            @Override
            public void onSuccess(Object object, String msg) {
                getMprogressDialog().dismiss();
                LingQuanBean bean = (LingQuanBean) object;
                // Both outcomes show the server's title and description; only a type other than
                // "failure" changes the local list.
                if (bean.getType().equals("failure")) {
                    MyUtils.ShowToast(getMContext(), bean.getTitle() + bean.getDesc());
                } else {
                    MyUtils.ShowToast(getMContext(), bean.getTitle() + bean.getDesc());
                    List<discountItemsBean> list = new ArrayList<>();
                    // The claimed coupon gets a one-element discount item list, and the adapter is
                    // redrawn so its row reflects the change.
                    list.add(new discountItemsBean());
                    list_quan.get(Position_Quan).setDiscountItems(list);
                    adapter_quan_list.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                getMprogressDialog().dismiss();
                MyUtils.ShowToast(getMContext(), msg);
            }

            @Override
            public void syntony() {

            }
        });
    }
}
