/*
 * Feeds a ListView from rows of strings whose first entry is a cover image URL, and turns a tap
 * into playback of that episode. Rows arrive through setData, and getView loads each cover through
 * one BitmapLoader that finds its target view by the URL tag. onItemClick reads the warning flag
 * from the "data" preferences to choose between the page's warning dialog and the go-on dialog.
 */
package com.example.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.fragment.ShiPinPage;
import com.example.mali.util.BitmapLoader;
import com.example.mali.util.UtilDialog;
import com.example.view.Settings;
import com.melvebex.corporation.superchengyucidian.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 一类视频的列表：每行是一集的封面（data 每行的第一个地址）、集数和名字。
 * 点一行：打开了流量消耗提醒就先由页面弹出提醒对话框，否则直接弹出继续观看的对话框，
 * 两条路都把这一类的名字和集数交给 VideoViewDemo。
 * 各类的 Adapter 只给出播放器认的分类名和每集的名字。
 */
public class ShiPinAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	protected Activity activity;
	private String leiXing;
	/**
	 * Episode names keyed by the 1-based episode number as a string, so row 0 reads key "1".
	 */
	private Map<String, Object> pinyin_name;
	private BitmapLoader loader;
	private List<List<String>> data = new ArrayList<List<String>>();

	public ShiPinAdapter(Activity activity, ListView listView, String leiXing, Map<String, Object> pinyin_name) {
		this.activity = activity;
		this.leiXing = leiXing;
		this.pinyin_name = pinyin_name;
		loader = new BitmapLoader(activity, listView);
		// The constructor registers this adapter as the list's click listener; making it the
		// list's adapter is not done here.
		listView.setOnItemClickListener(this);
	}

	public void setData(List<List<String>> data) {
		// The caller's list is kept by reference, not copied, and the notify makes the list redraw
		// with the new rows.
		this.data = data;
		notifyDataSetChanged();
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
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_shi_pin_cycd, parent, false);
		}
		String url = data.get(position).get(0);
		ImageView image = (ImageView) convertView.findViewById(R.id.image_shipin);
		// Clearing a recycled image and retagging it with this row's URL means a late download for
		// the row's old URL no longer finds this view, because BitmapLoader delivers by tag.
		image.setImageDrawable(null);
		image.setTag(url);
		loader.loadBitmaps(image, url);
		((TextView) convertView.findViewById(R.id.text_number)).setText("第 " + (position + 1) + " 集");
		((TextView) convertView.findViewById(R.id.name_gushi)).setText("" + pinyin_name.get("" + (position + 1)));
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int warningWhetherOpen = activity.getSharedPreferences("data", Context.MODE_PRIVATE)
				.getInt(Settings.WARNING_WHETHER_OPEN, 0);
		// Flag 1 routes through the page's warning dialog, which requires the activity to be a
		// ShiPinPage; any other value, including the default 0 when unset, opens the go-on dialog
		// with the 1-based episode number.
		if (warningWhetherOpen == 1) {
			((ShiPinPage) activity).showWarningDialog(position);
		} else {
			UtilDialog.showConfirmGoOnToShowShiPinDialog(activity, leiXing, position + 1);
		}
	}
}
