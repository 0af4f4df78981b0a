package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.util.List;

/**
 * What a product list's answer offers its filter drawer: the categories, brands and statuses (kinds
 * of product) of all the rows that the list holds before the choices.
 */
public class ListFilterBean {
	private List<OptionBean> categories;
	private List<OptionBean> brands;
	private List<OptionBean> statuses;

	public List<OptionBean> getCategories() {
		return categories;
	}

	public List<OptionBean> getBrands() {
		return brands;
	}

	public List<OptionBean> getStatuses() {
		return statuses;
	}

	public static class OptionBean {
		private String id;
		private String name;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
