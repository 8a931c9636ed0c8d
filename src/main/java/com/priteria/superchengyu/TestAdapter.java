/*
 * Builds each dialog row in code rather than from a layout: a TextView with the item's icon on its
 * left and its name as its text, reusing a recycled row when the list hands one back.
 */
package com.priteria.superchengyu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.flyco.dialog.entity.DialogMenuItem;

import java.util.ArrayList;

/**
 * 选择对话框（NormalListDialog）的列表：每项一行，左边是图标 resId，右边是文字 operName，位置与列表一一对应。
 */
public class TestAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<DialogMenuItem> menuItems;

	public TestAdapter(Context context, ArrayList<DialogMenuItem> menuItems) {
		this.context = context;
		this.menuItems = menuItems;
	}

	@Override
	public int getCount() {
		return menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		return menuItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views come from this method, so the cast holds; all styling is applied again
		// because a reused row keeps the settings of the item it showed before.
		TextView item = convertView == null ? new TextView(context) : (TextView) convertView;
		// 12 dp turned into pixels, for example 36 px at density 3.0; the same value is the
		// padding and the gap between icon and text.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		item.setPadding(padding, padding, padding, padding);
		item.setGravity(Gravity.CENTER_VERTICAL);
		item.setTextSize(18);
		item.setCompoundDrawablePadding(padding);
		// The zeros mean no drawable on the top, right or bottom.
		item.setCompoundDrawablesWithIntrinsicBounds(menuItems.get(position).resId, 0, 0, 0);
		item.setText(menuItems.get(position).operName);
		return item;
	}
}
