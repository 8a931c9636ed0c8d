/*
 * Holds a kind's code and display name, both fixed at construction, plus an id that is set
 * afterwards.
 */
package com.sx.model;

/**
 * 一个种类（脑筋急转弯种类、谜语种类）的信息：序号、名称、种类编码。
 */
public class AppInfo {

	private int id;
	private String appName;
	private String appType;

	public AppInfo(String appType, String appName) {
		this.appType = appType;
		this.appName = appName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppType() {
		return appType;
	}
}
