package com.example.fragment;

/**
 * 一页视频列表的两个对话框：退出对话框和流量提醒对话框。
 * 36 个视频 Fragment、com.example.view.MainActivity 以及放这些 Fragment 的页面都有这两个方法。
 */
public interface ShiPinPage {

	void showExitAppDialog();

	/** position 是列表里从 0 数起的行，播放第 position+1 集 */
	void showWarningDialog(int position);
}
