/*
 * Lays out a square ring menu. Children written in the layout file are counted once inflation
 * finishes and all placed at the centre. Menu items built in code come after them and are spread
 * evenly on a circle. Both kinds forward clicks to one listener, ring items with their position.
 */
package com.zhy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 圆形菜单：布局里写的子View放在圆心，setMenuItemIconsAndTexts 给出的菜单项（图标加文字）均匀排在一圈上，
 * 第一项在正上方，顺时针排列。
 */
public class CircleMenuLayout extends ViewGroup {

	public interface OnMenuItemClickListener {
		void itemClick(View view, int pos);

		void itemCenterClick(View view);
	}

	private OnMenuItemClickListener mOnMenuItemClickListener;
	// 布局里写的子View个数，这些都放在圆心
	private int mCenterCount = -1;

	public CircleMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Whatever children exist now are the centre children; items added later by
		// setMenuItemIconsAndTexts sit after this index.
		mCenterCount = getChildCount();
		for (int i = 0; i < mCenterCount; i++) {
			getChildAt(i).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnMenuItemClickListener != null) {
						mOnMenuItemClickListener.itemCenterClick(v);
					}
				}
			});
		}
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mOnMenuItemClickListener = listener;
	}

	/**
	 * 两个数组一一对应，第 i 个图标配第 i 个文字。
	 */
	public void setMenuItemIconsAndTexts(int[] iconRes, String[] texts) {
		if (mCenterCount < 0) {
			mCenterCount = getChildCount();
		}
		// Removes the earlier ring items so a repeat call replaces the menu instead of appending
		// to it; the centre children stay.
		removeViews(mCenterCount, getChildCount() - mCenterCount);
		for (int i = 0; i < texts.length; i++) {
			final int pos = i;
			LinearLayout item = new LinearLayout(getContext());
			item.setOrientation(LinearLayout.VERTICAL);
			item.setGravity(Gravity.CENTER);
			ImageView image = new ImageView(getContext());
			// iconRes must be at least as long as texts, or this index throws.
			image.setImageResource(iconRes[i]);
			item.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			TextView text = new TextView(getContext());
			text.setText(texts[i]);
			text.setGravity(Gravity.CENTER);
			// 宽度按字算：默认的 MATCH_PARENT 会让项只有图标那么宽，四个字的名字被截断
			item.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnMenuItemClickListener != null) {
						mOnMenuItemClickListener.itemClick(v, pos);
					}
				}
			});
			addView(item);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Example: width 600 with an exact height of 900 gives a 600 square; when the parent
		// leaves the height unspecified, the width alone is used.
		int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
		// 每项最多占直径的三分之一
		int childSpec = MeasureSpec.makeMeasureSpec(size / 3, MeasureSpec.AT_MOST);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childSpec, childSpec);
		}
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int size = Math.min(r - l, b - t);
		int cx = (r - l) / 2;
		int cy = (b - t) / 2;
		int items = getChildCount() - mCenterCount;
		// 菜单项中心所在圆的半径
		double radius = size / 2.0 - size / 8.0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			int x = cx;
			int y = cy;
			if (i >= mCenterCount) {
				// Starting at -90 degrees puts item 0 on top, and because y grows downward, rising
				// angles go clockwise. Four items land at -90, 0, 90 and 180 degrees: top, right,
				// bottom, left.
				double angle = Math.toRadians(-90 + 360.0 * (i - mCenterCount) / items);
				x = (int) (cx + radius * Math.cos(angle));
				y = (int) (cy + radius * Math.sin(angle));
			}
			child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
		}
	}
}
