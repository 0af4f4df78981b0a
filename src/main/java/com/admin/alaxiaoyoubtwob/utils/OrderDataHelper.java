/*
 * Declares an empty public class with no fields or methods.
 */
package com.admin.alaxiaoyoubtwob.utils;

public class OrderDataHelper {
}
