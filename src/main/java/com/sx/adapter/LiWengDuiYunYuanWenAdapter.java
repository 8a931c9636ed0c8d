/*
 * Lists the lines of one chapter; each row's RelativeLayout is handed to the owning
 * LiWengDuiYunActivity, which lays the characters and their pinyin into it.
 */
package com.sx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.sx.brainsharp.LiWengDuiYunActivity;
import com.sx.brainsharp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 笠翁对韵原文：每句一行，由 LiWengDuiYunActivity.fenLiPinYinAndHanZi 把"字(拼音)"排成一格一格。
 */
public class LiWengDuiYunYuanWenAdapter extends BaseAdapter {

	private LiWengDuiYunActivity activity;
	private LayoutInflater inflater;
	private List<String> data = new ArrayList<String>();

	public LiWengDuiYunYuanWenAdapter(Context context) {
		// The cast means this adapter can only be built with a LiWengDuiYunActivity as its
		// context; any other context throws ClassCastException here.
		this.activity = (LiWengDuiYunActivity) context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setData(List<String> data) {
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
			convertView = inflater.inflate(R.layout.li_weng_dui_yun_yuan_wen_item, parent, false);
		}
		RelativeLayout yuan_wen_line = (RelativeLayout) convertView.findViewById(R.id.yuan_wen_line);
		// The row may be recycled from another line, so the layout is filled again on every call,
		// not only when it is first inflated.
		activity.fenLiPinYinAndHanZi(data.get(position), yuan_wen_line);
		return convertView;
	}
}
