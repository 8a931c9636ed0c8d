package com.jingchen00.pulltorefresh;

/**
 * PullToRefreshLayout 的监听：下拉时 onRefresh，上拉时 onLoadMore。
 * 处理完后调用 refreshFinish / loadmoreFinish 结束。
 */
public interface MyListener {

	void onRefresh(PullToRefreshLayout pullToRefreshLayout);

	void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
}
