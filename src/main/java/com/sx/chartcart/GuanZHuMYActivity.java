/*
 * Lists the saved riddles from the local database as cards, each showing its kind, the riddle and
 * its answer. getItems reads the rows once in onCreate and turns each into a Card with one
 * BaseCard child, which CardAdapter then feeds to the ListView. If there are no rows, a single
 * placeholder card is shown instead. onResume and onPause report the screen's lifecycle to
 * MobileAgent.
 */
package com.sx.chartcart;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.sx.brainsharp.R;
import com.sx.brainsharp.StartActivity;
import com.sx.model.Canginfo;
import com.sx.sql.DbMananger;
import com.sx.util.CommonUtil;
import com.sx.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class GuanZHuMYActivity extends Activity {

	private ListView mListView;
	private CardAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guan_zhun_mi_yu);
		((TextView) findViewById(R.id.content_title))
				.setTypeface(StartActivity.tf);
		mListView = (ListView) findViewById(R.id.ListView);
		mAdapter = new CardAdapter(this, getItems());
		mListView.setAdapter(mAdapter);
		DateUtil.isTime();
	}

	private List<Card> getItems() {
		List<Card> items = new ArrayList<Card>();
		DbMananger db = new DbMananger(this);
		List<Canginfo> c = db.getMiYuScrollData();
		// With no saved rows, one placeholder card with an empty child keeps the list from being
		// blank.
		if (c.size() == 0) {
			Card card1 = new Card(R.drawable.pic_0, "亲你还没有收藏哟");
			card1.AppendCard(new BaseCard(R.drawable.pic_0, ""));
			items.add(card1);
		} else {
			for (int i = 0; i < c.size(); i++) {
				String content = c.get(i).getAppcontent();
				String apptype = c.get(i).getApptype();
				// Content is stored as riddle and answer joined by '#', e.g. "A#B" becomes the
				// text "A\n答案 :B". Each row must contain a '#', or index 1 is out of range.
				String[] answer = content.split("#");
				// The card title is the display name of the kind looked up from the row's type
				// code.
				Card card1 = new Card(R.drawable.pic_0,CommonUtil.getMiYuKind(apptype).getAppName());
				card1.AppendCard(new BaseCard(R.drawable.pic_0, answer[0]+"\n答案 :"+answer[1]));
				items.add(card1); 
			}
		}
		return items;
	}

	/**
	 * Maps codes "10001" through "10009" to kind labels, e.g. "10003" gives the idiom label. Any
	 * other code gets the default label, and a null type throws.
	 */
	public String typeString(String type) {
		String kind = "";
		if (type.equals("10001")) {
			kind = "搞笑类型";
		} else if (type.equals("10002")) {
			kind = "字谜类型";
		} else if (type.equals("10003")) {
			kind = "成语类型";
		} else if (type.equals("10004")) {
			kind = "动物类型";
		} else if (type.equals("10005")) {
			kind = "爱情类型";
		} else if (type.equals("10006")) {
			kind = "灯谜类型";
		} else if (type.equals("10007")) {
			kind = "人名类型";
		} else if (type.equals("10008")) {
			kind = "地名类型";
		} else if (type.equals("10009")) {
			kind = "词语类型";
		} else {
			kind = "脑筋急转弯";
		}
		return kind;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MobileAgent's onResume and onPause calls are paired with the activity's own lifecycle
		// methods.
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}

}
