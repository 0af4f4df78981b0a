/*
 * Wraps the brand list from a brand search; the list stays null until set.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.util.List;

//品牌馆查询实体类
public class SearchBrandBean  {
	private List<BrandBean.BrandBeans> brands;

	public List<BrandBean.BrandBeans> getBrands() {
		return brands;
	}

	public void setBrands(List<BrandBean.BrandBeans> brands) {
		this.brands = brands;
	}

}
