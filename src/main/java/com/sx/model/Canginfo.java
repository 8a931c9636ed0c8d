/*
 * Plain holder for one favourites row, with all three values kept as strings to match the text
 * columns of mi_yu_shou_cang; DbMananger fills it from a query and reads it when inserting.
 */
package com.sx.model;

/**
 * 一条收藏的谜语：内容（"谜面#谜底"）、在种类里的序号、种类编码。
 */
public class Canginfo {

	private String appcontent;
	private String appindex;
	private String apptype;

	public String getAppcontent() {
		return appcontent;
	}

	public void setAppcontent(String appcontent) {
		this.appcontent = appcontent;
	}

	public String getAppindex() {
		return appindex;
	}

	public void setAppindex(String appindex) {
		this.appindex = appindex;
	}

	public String getApptype() {
		return apptype;
	}

	public void setApptype(String apptype) {
		this.apptype = apptype;
	}
}
