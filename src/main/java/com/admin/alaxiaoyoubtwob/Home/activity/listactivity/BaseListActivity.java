package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.SearchActivity;
import com.admin.alaxiaoyoubtwob.Home.entiBean.ListFilterBean;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.MainActivity;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.admin.alaxiaoyoubtwob.event.EventMainActShowFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * What the product lists share: items holds the rows of the pages loaded so far, in the adapter's
 * order. Pulling down loads the first page again, pulling up the next one; tv_no_selected_hint
 * shows when there is nothing to list. The sort bar orders the list, the filter drawer narrows it
 * (a screen names its groups in filter), the search box opens the search, the cart icon the cart
 * tab and the title goes back.
 */
public abstract class BaseListActivity<T> extends BaseActivity implements OnRefreshLoadMoreListener, CallBack, View.OnClickListener {

	RecyclerView recyclerView;
	RefreshLayout refreshLayout;

	/** The sort bar's sales, newest and price orders; a negative orderType turns its order round. */
	public static final int ORDER_SALES = 1, ORDER_NEWEST = 2, ORDER_PRICE = 3;

	List<T> items = new ArrayList<>();
	int pageNumber = 1;
	int orderType = ORDER_NEWEST;
	final Filter filter = new Filter();

	private final String url;
	private final Class<?> beanClass;
	private RecyclerView.Adapter adapter;

	BaseListActivity(String url, Class<?> beanClass) {
		this.url = url;
		this.beanClass = beanClass;
	}

	/** The rows of a page's bean; a screen also shows here what the bean tells of its header. */
	abstract List<? extends T> rows(Object bean);

	/** The screen's own request parameters, such as the id of the brand. */
	void putParams(HashMap<String, String> params) {
	}

	/** Binds the views of the layout set before, shows the adapter's rows and loads the first page. */
	void initList(RecyclerView.Adapter adapter) {
		ButterKnife.bind(this);
		this.adapter = adapter;
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		refreshLayout.setOnRefreshLoadMoreListener(this);
		products(pageNumber);
	}

	void products(int page) {
		HashMap<String, String> params = new HashMap<>();
		params.put("pageNumber", String.valueOf(page));
		params.put("pageSize", "20");
		params.put("orderType", String.valueOf(orderType));
		filter.putParams(params);
		showOrder(this, orderType);
		putParams(params);
		MyOkhtpUtil.getIstance().sendGet(this, getMToken(), params, Urlutis.INSTANCE.getDOMAIN_URL() + url, beanClass, this);
	}

	@Override
	public void onSuccess(Object bean, String message) {
		// The first page replaces the rows, a later one is added after them.
		if (pageNumber == 1) {
			items.clear();
			refreshLayout.finishRefresh();
			if (bean instanceof ListFilterBean) {
				filter.show((ListFilterBean) bean);
			}
		} else {
			refreshLayout.finishLoadMore();
		}
		List<? extends T> rows = rows(bean);
		if (rows != null) {
			items.addAll(rows);
		}
		adapter.notifyDataSetChanged();
		findViewById(R.id.tv_no_selected_hint).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onFailed(String code, String message) {
		MyUtils.ShowToast(this, message);
		if (pageNumber == 1) {
			refreshLayout.finishRefresh(false);
		} else {
			// The page that failed is asked for again by the next pull.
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
		products(pageNumber);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		pageNumber++;
		products(pageNumber);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.rl_order_date || id == R.id.rl_order_num || id == R.id.rl_order_price) {
			orderType = order(orderType, view);
			onRefresh(refreshLayout);
		} else if (id == R.id.tv_reset) {
			filter.reset();
		} else if (id == R.id.tv_complete) {
			filter.apply();
			((DrawerLayout) findViewById(R.id.main_drawer_layout)).closeDrawers();
			onRefresh(refreshLayout);
		} else if (id == R.id.tv_search) {
			startActivity(new Intent(this, SearchActivity.class));
		} else if (id == R.id.iv_cart) {
			showCart(this);
		} else if (id == R.id.click || id == R.id.lin) {
			finish();
		}
	}

	/** The filter drawer's 全部 boxes. */
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		filter.checkAll(button, checked);
	}

	/** The order that a tap on the sort bar asks for: a second tap on 销量 or 价格 turns it round. */
	public static int order(int orderType, View view) {
		int kind = view.getId() == R.id.rl_order_num ? ORDER_SALES : view.getId() == R.id.rl_order_price ? ORDER_PRICE : ORDER_NEWEST;
		return kind != ORDER_NEWEST && Math.abs(orderType) == kind ? -orderType : kind;
	}

	/** Shows the order on the sort bar: its title stands out, and an arrow turned up means low to high. */
	public static void showOrder(Activity activity, int orderType) {
		int[] titles = {R.id.tv_order_num, R.id.tv_order_date, R.id.tv_order_price};
		for (int i = 0; i < titles.length; i++) {
			((TextView) activity.findViewById(titles[i])).setTextColor(activity.getResources()
					.getColor(i + 1 == Math.abs(orderType) ? R.color.tx_red : R.color.tx_black));
		}
		activity.findViewById(R.id.iv_num_arrows).setRotation(orderType == -ORDER_SALES ? 180 : 0);
		activity.findViewById(R.id.iv_price_arrows).setRotation(orderType == ORDER_PRICE ? 180 : 0);
	}

	/** The cart tab of the main screen, as the detail screens' cart icon shows it. */
	public static void showCart(Activity activity) {
		EventBus.getDefault().post(new EventMainActShowFragment(2));
		activity.startActivity(new Intent(activity, MainActivity.class));
	}

	/**
	 * The filter drawer: each group of boxes offers what the answer carries for one request
	 * parameter, and the boxes checked when 完成 is tapped are the choices sent from then on.
	 */
	public static class Filter {
		private final Map<String, ViewGroup> groups = new LinkedHashMap<>();
		private final Map<CompoundButton, ViewGroup> allBoxes = new HashMap<>();
		private final Map<String, List<String>> chosen = new HashMap<>();

		/** A group for "categoryIds", "brandIds" or "statuses", with its 全部 box if it has one. */
		public Filter group(String param, ViewGroup group, CompoundButton all) {
			groups.put(param, group);
			if (all != null) {
				allBoxes.put(all, group);
			}
			return this;
		}

		/** Offers the answer's options in their groups, the ones chosen checked. */
		public void show(ListFilterBean bean) {
			for (Map.Entry<String, ViewGroup> group : groups.entrySet()) {
				List<ListFilterBean.OptionBean> options = "categoryIds".equals(group.getKey()) ? bean.getCategories()
						: "brandIds".equals(group.getKey()) ? bean.getBrands() : bean.getStatuses();
				List<String> ids = chosen.get(group.getKey());
				group.getValue().removeAllViews();
				for (ListFilterBean.OptionBean option : options == null ? new ArrayList<ListFilterBean.OptionBean>() : options) {
					CheckBox box = new CheckBox(group.getValue().getContext());
					box.setText(option.getName());
					box.setTag(option.getId());
					box.setChecked(ids != null && ids.contains(option.getId()));
					group.getValue().addView(box);
				}
			}
		}

		/** A 全部 box checks or clears its group. */
		public void checkAll(CompoundButton all, boolean checked) {
			checkAll(allBoxes.get(all), checked);
		}

		void checkAll(ViewGroup group, boolean checked) {
			for (int i = 0; group != null && i < group.getChildCount(); i++) {
				((CheckBox) group.getChildAt(i)).setChecked(checked);
			}
		}

		boolean allChecked(ViewGroup group) {
			for (int i = 0; i < group.getChildCount(); i++) {
				if (!((CheckBox) group.getChildAt(i)).isChecked()) {
					return false;
				}
			}
			return true;
		}

		/** 重置: every box cleared; the list keeps its choices until 完成. */
		public void reset() {
			for (CompoundButton all : allBoxes.keySet()) {
				all.setChecked(false);
			}
			for (ViewGroup group : groups.values()) {
				checkAll(group, false);
			}
		}

		/** 完成: the boxes checked become the choices. */
		public void apply() {
			chosen.clear();
			for (Map.Entry<String, ViewGroup> group : groups.entrySet()) {
				List<String> ids = new ArrayList<>();
				for (int i = 0; i < group.getValue().getChildCount(); i++) {
					CheckBox box = (CheckBox) group.getValue().getChildAt(i);
					if (box.isChecked()) {
						ids.add((String) box.getTag());
					}
				}
				chosen.put(group.getKey(), ids);
			}
		}

		public void putParams(Map<String, String> params) {
			for (Map.Entry<String, List<String>> choice : chosen.entrySet()) {
				params.put(choice.getKey(), TextUtils.join(",", choice.getValue()));
			}
		}
	}
}
