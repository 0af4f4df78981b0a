/*
 * Holds one cart line's ids and prices as strings, each defaulting to empty.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean;

public class CartsBean{
	String cartItemId = "";
	String prodId = "";
	String price = "";
	String reliefPrice = "";
}
