/*
 * Feeds a grid of kinds: each cell inflates kind_select_item once and afterwards only sets its
 * kind_name text to the AppInfo's name.
 */
package com.sx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sx.brainsharp.R;
import com.sx.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 种类格子的适配器：每个种类一格，显示它的名称。
 */
public class HomeEditappAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Starts empty so getCount returns 0 before setData is called.
	 */
	private List<AppInfo> data = new ArrayList<AppInfo>();

	public HomeEditappAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the caller's list itself rather than a copy; after changing the data of a grid already
	 * on screen, notifyDataSetChanged must be called to redraw it.
	 */
	public void setData(List<AppInfo> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kind_select_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.kind_name)).setText(data.get(position).getAppName());
		return convertView;
	}
}
