package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;

/**
 * What the product lists share: map holds the rows of the pages loaded so far, in the adapter's
 * order. Pulling down loads the first page again, pulling up the next one; tv_no_selected_hint
 * shows when there is nothing to list.
 */
public abstract class BaseListActivity<T> extends BaseActivity implements OnRefreshLoadMoreListener, CallBack, View.OnClickListener {

	RecyclerView recyclerView;
	RefreshLayout refreshLayout;

	List<T> map = new ArrayList<>();
	int pageNumber = 1;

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
		putParams(params);
		MyOkhtpUtil.getIstance().sendGet(this, getMToken(), params, Urlutis.INSTANCE.getDOMAIN_URL() + url, beanClass, this);
	}

	@Override
	public void onSuccess(Object bean, String message) {
		// The first page replaces the rows, a later one is added after them.
		if (pageNumber == 1) {
			map.clear();
			refreshLayout.finishRefresh();
		} else {
			refreshLayout.finishLoadMore();
		}
		List<? extends T> rows = rows(bean);
		if (rows != null) {
			map.addAll(rows);
		}
		adapter.notifyDataSetChanged();
		findViewById(R.id.tv_no_selected_hint).setVisibility(map.isEmpty() ? View.VISIBLE : View.GONE);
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

	/**
	 * The bindings send the title, sort, filter, search and cart views here; the lists do not
	 * sort, filter or search yet, so a screen handles only the views it has work for.
	 */
	@Override
	public void onClick(View view) {
	}
}
