/*
 * Extends the product bean with activity fields: a decimal price and sales rate, a stock count,
 * and minimum and maximum order quantities. Each field is read and written through plain getters
 * and setters.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.math.BigDecimal;

public class SeckillProduct  extends ProductBean.ProductBeans{
	/**
	 * activityPrice and salesRate are BigDecimal, so they stay null until set.
	 */
	private BigDecimal activityPrice;

	private int activityStock;

	/**
	 * The int fields here default to 0 when never set.
	 */
	private int quantityMax;
	private BigDecimal salesRate;
	private int quantityMin;

	public BigDecimal getActivityPrice() {
		return activityPrice;
	}

	public void setActivityPrice(BigDecimal activityPrice) {
		this.activityPrice = activityPrice;
	}
	public BigDecimal getSalesRate() {
		return salesRate;
	}

	public void setSalesRate(BigDecimal salesRate) {
		this.salesRate = salesRate;
	}

	public int getActivityStock() {
		return activityStock;
	}

	public void setActivityStock(int activityStock) {
		this.activityStock = activityStock;
	}

	public int getQuantityMin() {
		return quantityMin;
	}

	public void setQuantityMin(int quantityMin) {
		this.quantityMin = quantityMin;
	}

	public int getQuantityMax() {
		return quantityMax;
	}

	public void setQuantityMax(int quantityMax) {
		this.quantityMax = quantityMax;
	}
}
