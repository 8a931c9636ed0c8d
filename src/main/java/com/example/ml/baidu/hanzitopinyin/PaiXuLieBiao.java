/*
 * Lists the surnames in population order. When one is tapped, it saves that row's position to the
 * "data" preferences and opens ShowJieShiBaiJiaXingOfPaiXu. The list shows
 * auto_complete_array_of_pai_xu, which is built once when the class loads, so a row's position is
 * also the surname's index in xingShiPaiXu.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ml.data.prepare.BaiJiaXingData;
import com.melvebex.chengyu.jielong.R;

/**
 * 姓氏排序列表：按人口排序列出姓氏，点一行打开该姓氏的排序页。
 */
public class PaiXuLieBiao extends Activity {

	static final String WHICH_XING_SELECT_PAI_XU = "whichXingSelectPaiXu";

	// 排序中的每个姓氏，排序页的搜索栏用
	public static String[] auto_complete_array_of_pai_xu = getPaiXuArray();

	static String[] getPaiXuArray() {
		// One entry per char of xingShiPaiXu, taken with substring(i, i + 1); for example, index 2
		// is "张".
		String[] array = new String[BaiJiaXingData.xingShiPaiXu.length()];
		for (int i = 0; i < array.length; i++) {
			array[i] = BaiJiaXingData.xingShiPaiXu.substring(i, i + 1);
		}
		return array;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_cheng_yu_story);
		((TextView) findViewById(R.id.button_title)).setText("姓氏排序");
		ListView listView = (ListView) findViewById(R.id.story_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, auto_complete_array_of_pai_xu));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
				editor.putInt(WHICH_XING_SELECT_PAI_XU, position);
				// commit writes synchronously, so the key already holds the new position when the
				// next page starts.
				editor.commit();
				startActivity(new Intent(PaiXuLieBiao.this, ShowJieShiBaiJiaXingOfPaiXu.class));
			}
		});
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
