package com.admin.alaxiaoyoubtwob.Home.entiBean;

/**
 * The answer to taking a coupon (api/v1/discounts/{id}/discountitems): type "success" or
 * "failure", with a title and a description to show.
 */
public class LingQuanBean {
	private String type;
	private String title;
	private String desc;

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}
}
