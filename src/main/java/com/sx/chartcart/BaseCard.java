/*
 * Immutable pair of a drawable resource id and a text; Card extends it and reuses the text as its
 * title.
 */
package com.sx.chartcart;

/**
 * 卡片里的一段：一张图和一段文字。
 */
public class BaseCard {

	private int drawableRes;
	private String text;

	public BaseCard(int drawableRes, String text) {
		this.drawableRes = drawableRes;
		this.text = text;
	}

	public int getDrawableRes() {
		return drawableRes;
	}

	public String getText() {
		return text;
	}
}
