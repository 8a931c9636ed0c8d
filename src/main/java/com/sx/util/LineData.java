/*
 * Both fields stay 0 when the JSON has no matching key, since Gson leaves unset float fields at
 * their default.
 */
package com.sx.util;

/**
 * 折线图的一个点：time 是横坐标，orders 是纵坐标（Gson 按字段名填入）。
 */
public class LineData {

	private float time;
	private float orders;

	public float getTime() {
		return time;
	}

	public float getOrders() {
		return orders;
	}
}
