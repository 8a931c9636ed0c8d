/*
 * T is the type Gson fills orderList with; a JSON object without that key leaves it null.
 */
package com.sx.util;

/**
 * 图表数据的外层：{"orderList": ...}（Gson 按字段名填入）。
 */
public class Result<T> {

	private T orderList;

	public T getOrderList() {
		return orderList;
	}
}
