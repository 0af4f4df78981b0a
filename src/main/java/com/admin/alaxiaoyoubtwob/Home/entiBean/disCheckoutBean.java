/*
 * Pairs a supplier id with a discount id. Both strings stay null until set, and the class is
 * Serializable, so an instance can be written out whole.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.io.Serializable;

public class disCheckoutBean implements Serializable{
	private String suppid;
	private String discountid;

	public String getSuppid() {
		return suppid;
	}

	public void setSuppid(String suppid) {
		this.suppid = suppid;
	}

	public String getDiscountid() {
		return discountid;
	}

	public void setDiscountid(String discountid) {
		this.discountid = discountid;
	}
}
