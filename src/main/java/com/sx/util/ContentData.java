/*
 * Every getter returns the same shared array of length zero, so callers get no questions for any
 * kind, and since the array has no elements nothing can be changed through it.
 */
package com.sx.util;

/**
 * 旧版内置的脑筋急转弯题目。题目现在放在 assets/jzwdata 里，由 JiZhuanWanData 读取，
 * 这里每种都不再有内置的题目。
 */
public class ContentData {

	private static final String[] NONE = {};

	public String[] getGaoxiaodata() {
		return NONE;
	}

	public String[] getYoumodata() {
		return NONE;
	}

	public String[] getQuweidata() {
		return NONE;
	}

	public String[] getDongwudata() {
		return NONE;
	}

	public String[] getJindiandata() {
		return NONE;
	}

	public String[] getZhengrendata() {
		return NONE;
	}

	public String[] getZonghedata() {
		return NONE;
	}

	public String[] getTesedata() {
		return NONE;
	}

	public String[] getFengqudata() {
		return NONE;
	}
}
