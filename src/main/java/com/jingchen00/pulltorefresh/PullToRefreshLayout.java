/*
 * Wraps one content view between a top and a bottom hint line added at runtime. On each touch
 * release it compares the release y with the press y. A long enough pull at the top edge calls
 * onRefresh, and at the bottom edge calls onLoadMore, showing a hint line. The listener later
 * reports a result, which is shown for one second.
 */
package com.jingchen00.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的布局：里面放一个列表。列表在最上面时往下拉，调用监听的 onRefresh；
 * 列表在最下面时往上拉，调用 onLoadMore。顶上和底下各有一行提示，显示正在加载和加载的结果。
 */
public class PullToRefreshLayout extends LinearLayout {

	/** 加载成功 */
	public static final int SUCCEED = 0;
	/** 加载失败 */
	public static final int FAIL = 1;
	/** 没有更多数据 */
	public static final int NO_MORE = 2;

	private MyListener listener;
	/**
	 * The first child from the layout, read before the hints are added.
	 */
	private View content;
	private TextView head;
	private TextView foot;
	/**
	 * The y of the last press, measured against the release.
	 */
	private float downY;

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnRefreshListener(MyListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// This must run before addView(head, 0), or child 0 would be the header.
		content = getChildAt(0);
		head = hint();
		foot = hint();
		addView(head, 0);
		addView(foot);
	}

	private TextView hint() {
		TextView hint = new TextView(getContext());
		hint.setGravity(Gravity.CENTER);
		hint.setPadding(0, dp(10), 0, dp(10));
		// Hidden until a pull or a result shows it.
		hint.setVisibility(GONE);
		return hint;
	}

	private int dp(int value) {
		// Converts dp to pixels, truncating: at density 2.0, dp(60) is 120 px.
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
			float distance = event.getY() - downY;
			// Example at density 3: press at y=100, release at y=300 gives 200 > 180 px, and the
			// list cannot scroll further up, so refresh starts.
			if (distance > dp(60) && !content.canScrollVertically(-1)) {
				show(head, "正在刷新…");
				listener.onRefresh(this);
			} else if (distance < -dp(60) && !content.canScrollVertically(1)) {
				show(foot, "正在加载…");
				listener.onLoadMore(this);
			}
		}
		// Every event still goes to the children, so the list keeps scrolling normally.
		return super.dispatchTouchEvent(event);
	}

	/** 结束刷新，result 为 SUCCEED、FAIL 或 NO_MORE */
	public void refreshFinish(int result) {
		finish(head, result);
	}

	/** 结束加载，result 为 SUCCEED、FAIL 或 NO_MORE */
	public void loadmoreFinish(int result) {
		finish(foot, result);
	}

	private void show(TextView hint, String text) {
		hint.setText(text);
		hint.setVisibility(VISIBLE);
	}

	private void finish(final TextView hint, int result) {
		// Any result other than SUCCEED or NO_MORE shows the failure text.
		show(hint, result == SUCCEED ? "加载完成" : result == NO_MORE ? "没有更多数据了" : "加载失败");
		// The hint hides after 1000 ms.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				hint.setVisibility(GONE);
			}
		}, 1000);
	}
}
