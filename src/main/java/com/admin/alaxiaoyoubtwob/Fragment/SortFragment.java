/*
 * Shows a category browser with three parts: a list of top-level categories, a grid of the chosen
 * category's children and a grid of brands, plus an unread-message badge on the title bar.
 * onCreate requests the top-level categories, and its callback fills the list, marks the first
 * category as chosen and shows that category's children and brands. Tapping a list row makes it
 * the only chosen row and requests that category's children, which replace both grids. Tapping a
 * child or a brand opens its product list. The unread count is refreshed on each resume and each
 * time the fragment is shown again.
 */
package com.admin.alaxiaoyoubtwob.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.admin.alaxiaoyoubtwob.Home.activity.SearchActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.ProductBrandListActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.ProductCategoryListActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_categories;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_categories_brands;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_categories_children;
import com.admin.alaxiaoyoubtwob.Home.entiBean.CategoriesBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.Mine.activity.MessageCenterActivity;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.network.ApiResp;
import com.admin.alaxiaoyoubtwob.network.OkGoUtils;
import com.admin.alaxiaoyoubtwob.network.RespCallBack;
import com.admin.alaxiaoyoubtwob.ui.main.mine.bean.OrderNumBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

@NBSInstrumented
public class SortFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.lv_categories)
    ListView lv_categories;
    @BindView(R.id.gv_categories)
    GridView gv_categories;
    @BindView(R.id.gv_brands)
    GridView gv_brands;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Top-level categories from the first request; lv_categories positions index into this list,
     * and each entry's is_choose flag marks the selected row.
     */
    private List<CategoriesBean.CategoriesBeans> categories;
    /**
     * Child categories now shown in gv_categories; each children() response replaces them, and
     * grid positions index into this list.
     */
    private List<CategoriesBean.CategoriesBeans> categoriesChildren;
    /**
     * Brands now shown in gv_brands; they are replaced together with the children.
     */
    private List<CategoriesBean.BrandsBean> brands;
    private Adapter_categories adapter_categories;
    /**
     * Holds the latest response from either request.
     */
    private CategoriesBean dataBean;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;

    Badge badge;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The categories request starts here, so it runs once per fragment instance and not each
        // time the view is recreated.
        categories();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, container, false);
        ButterKnife.bind(this, view);
        lv_categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Every flag is cleared before one is set, so exactly one category is chosen; for
                // example, tapping position 2 while 0 is chosen leaves only 2 set.
                for (int i = 0; i < categories.size(); i++) {
                    categories.get(i).setIs_choose(false);
                }
                categories.get(position).setIs_choose(true);
                adapter_categories.notifyDataSetChanged();
                // The children and brands load asynchronously, so both grids keep their old
                // content until the response arrives.
                children(categories.get(position).getId());
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        gv_categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent(getActivity(), ProductCategoryListActivity.class);
                // The category id is put as-is, while the brand id below is turned into a String,
                // so each receiving activity must read its extra with the matching type.
                intent.putExtra("categoryId", categoriesChildren.get(position).getId());
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        gv_brands.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent(getActivity(), ProductBrandListActivity.class);
                // Appending "" turns the brand id into a String extra under "brandId".
                intent.putExtra("brandId", brands.get(position).getId() + "");
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

//        未读消息数量
        badge = new QBadgeView(getMContext()).bindTarget(rl_title_bar);
        // The badge starts at zero with fixed styling; getUnreadNum sets the real count later.
        badge.setBadgeBackgroundColor(ContextCompat.getColor(getMContext(), R.color.colorPrimaryDark));
        badge.setGravityOffset(5, 2, true);
        badge.setBadgePadding(2, true);
        badge.setBadgeTextSize(10, true);
        badge.setShowShadow(false);
        badge.setBadgeNumber(0);
        return view;
    }


    /**
     * 获取一级分类
     */
    private void categories() {

        // The token is read through SaveUtils from the "Login" group under the key "token" and
        // sent with the request.
        String token = SaveUtils.INSTANCE.getMess(getActivity(), "Login", "token");
        String loadUrl = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/categories";
        HashMap<String, String> params = new HashMap<>();
        MyOkhtpUtil.getIstance().sendGet(getActivity(), token, params, loadUrl, CategoriesBean.class, new CallBack() {
            @Override
            public void onSuccess(Object o, String msg) {
                dataBean = (CategoriesBean) o;
                categories = dataBean.getCategories();
                // When the list is null or empty, no category is marked and categoriesChildren
                // keeps its old value, which is null on the first load.
                if (categories != null && categories.size() > 0) {
                    categoriesChildren = categories.get(0).getChildren();
                    categories.get(0).setIs_choose(true);
                }
                brands = dataBean.getBrands();

                // The adapter is kept in a field so the list click handler can call
                // notifyDataSetChanged after it changes the is_choose flags.
                adapter_categories = new Adapter_categories(getMContext(), dataBean.getCategories());
                lv_categories.setAdapter(adapter_categories);
                gv_categories.setAdapter(new Adapter_categories_children(getMContext(), categoriesChildren));
                gv_brands.setAdapter(new Adapter_categories_brands(getMContext(), brands));
                // The brand header rl_title is hidden when there are no brands and shown
                // otherwise.
                if (brands.size() == 0) {
                    rl_title.setVisibility(View.GONE);
                } else {
                    rl_title.setVisibility(View.VISIBLE);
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

    /**
     * 获取一级分类下的二级分类
     */
    private void children(long id) {

        String token = SaveUtils.INSTANCE.getMess(getActivity(), "Login", "token");
        String loadUrl = Urlutis.INSTANCE.getDOMAIN_URL() + "api/v1/categories/children";
        HashMap<String, String> params = new HashMap<>();
        // The parent category id is sent as a string parameter named parentId.
        params.put("parentId", id + "");
        MyOkhtpUtil.getIstance().sendGet(getActivity(), token, params, loadUrl, CategoriesBean.class, new CallBack() {
            @Override
            public void onSuccess(Object o, String msg) {
                dataBean = (CategoriesBean) o;
                // In this response the categories field holds the children of the requested
                // parent, not the top-level categories.
                categoriesChildren = dataBean.getCategories();
                brands = dataBean.getBrands();

                gv_categories.setAdapter(new Adapter_categories_children(getMContext(), categoriesChildren));
                gv_brands.setAdapter(new Adapter_categories_brands(getMContext(), brands));
                if (brands.size() == 0) {
                    rl_title.setVisibility(View.GONE);
                } else {
                    rl_title.setVisibility(View.VISIBLE);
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

    @OnClick({R.id.tv_search, R.id.iv_message})
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_search:
                Activity activity = getActivity();
                // Returns early when the fragment has no activity, and still calls the exit trace
                // so that enter and exit stay paired.
                if (activity == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent i = new Intent();
                i.setClass(activity, SearchActivity.class);
                // Search opens with result type 0, passed under the key
                // "selected_search_result_type_key".
                i.putExtra("selected_search_result_type_key", 0);
                startActivity(i);
                break;
            case R.id.iv_message:
                Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                startActivity(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onResume() {
        super.onResume();
    // onResume runs after onCreateView, so the badge already exists when the count arrives.
    getUnreadNum();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is hidden and shown again gets onHiddenChanged instead of another
        // onResume, so the count is refreshed here too.
        if (!hidden) {

            getUnreadNum();
        }
    }

    /**
     *   获取消息中心未读消息数量
     */
    private void getUnreadNum() {
        OkGoUtils.getOederNum(this, new RespCallBack<ApiResp<OrderNumBean>>() {
            @Override
            protected void onStatesSuccess(@NotNull ApiResp<OrderNumBean> orderNumBeanApiResp) {
                // The count is read from the response data through its unread map and replaces the
                // badge number.
                badge.setBadgeNumber(orderNumBeanApiResp.getData().getUnreadMap().getUnreadCount());
            }
        });
    }
}
