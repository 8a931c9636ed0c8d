/*
 * Converts typed text to pinyin and shows the result in a dialog. The convert button copies the
 * input to str_hanzi. getResultOfShow then looks up each char once, keeping its readings by index
 * in readings and grouping display rows of five in result_of_show. showResultDialog builds the
 * whole-text line with getPinYinString and binds the rows through HanZiAdapter. Both depend on
 * readings matching the current str_hanzi, so getResultOfShow must run first.
 */
package com.example.ml.real.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.mali.util.Util;
import com.example.ml.baidu.fantizi.HanZiToPinYin;
import com.example.ml.baidu.hanzitopinyin.MyDialog;
import com.example.ml.util.UtilAd;
import com.melvebex.chengyu.jielong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 汉字转拼音：输入汉字，点“转换”后在弹窗里一行五个字显示每个字和它的拼音（带声调）。
 * 多音字用另一种底色，点一下弹出它的全部读音；不是汉字的字符原样保留。
 */
public class MainActivity extends Activity {

	EditText input;
	Button changeToPinYin;
	Button button_clear;

	// 输入的文字
	String str_hanzi = "";
	// 每个字的全部读音，不是汉字时为 null
	List<String[]> readings = new ArrayList<String[]>();
	// 结果列表：每行五个字，键 hanzi01..05 和 pinyin01..05
	List<Map<String, Object>> result_of_show = new ArrayList<Map<String, Object>>();

	/**
	 * Slot k of a row uses FROM[k] for the char and FROM[5 + k] for its pinyin; TO lists the
	 * matching views in the same order, and HanZiAdapter relies on this.
	 */
	static final String[] FROM = {"hanzi01", "hanzi02", "hanzi03", "hanzi04", "hanzi05",
			"pinyin01", "pinyin02", "pinyin03", "pinyin04", "pinyin05"};
	static final int[] TO = {R.id.hanzi01, R.id.hanzi02, R.id.hanzi03, R.id.hanzi04, R.id.hanzi05,
			R.id.pinyin01, R.id.pinyin02, R.id.pinyin03, R.id.pinyin04, R.id.pinyin05};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_hanzitopinyin);

		input = (EditText) findViewById(R.id.input);

		ImageButton returnId = (ImageButton) findViewById(R.id.return_calculator);
		returnId.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		// 清除按钮
		button_clear = (Button) findViewById(R.id.button_clear);
		button_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				input.setText("");
			}
		});

		changeToPinYin = (Button) findViewById(R.id.changeToPinYin);
		changeToPinYin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				str_hanzi = input.getText().toString();
				// Empty input only shows a toast; readings and rows from the previous conversion
				// stay as they were.
				if (str_hanzi.equals("")) {
					Util.showToast(getString(R.string.input_empty_hztpy), MainActivity.this);
					return;
				}
				getResultOfShow();
				showResultDialog();
			}
		});

		// 底部广告
		UtilAd.showCustomAd((LinearLayout) findViewById(R.id.rl), this);
	}

	/**
	 * 功能: 查出每个字的读音，五个字一行放进 result_of_show
	 */
	void getResultOfShow() {
		readings.clear();
		result_of_show.clear();
		Map<String, Object> row = null;
		for (int i = 0; i < str_hanzi.length(); i++) {
			char c = str_hanzi.charAt(i);
			String[] arrPinYin = HanZiToPinYin.toPinYin(c);
			readings.add(arrPinYin);
			// A new row starts at every fifth char, so row is set before the first put. Seven
			// chars give rows for indexes 0 to 4 and 5 to 6, and the last row simply lacks the
			// keys hanzi03 to hanzi05.
			if (i % 5 == 0) {
				row = new HashMap<String, Object>();
				result_of_show.add(row);
			}
			row.put(FROM[i % 5], "" + c);
			// 多音字先显示第一个读音，不是汉字的原样显示
			row.put(FROM[5 + i % 5], arrPinYin == null ? "" + c : arrPinYin[0]);
		}
	}

	/**
	 * 功能: 整段的拼音。多音字的读音用“/”连起来，连在一起的非汉字原样保留
	 */
	String getPinYinString() {
		StringBuilder pinyin = new StringBuilder();
		boolean lastIsHanzi = false;
		for (int i = 0; i < str_hanzi.length(); i++) {
			String[] arrPinYin = readings.get(i);
			// A run of non-hanzi chars is kept together and gets a space only after a hanzi, while
			// each hanzi gets a space before it unless it comes first. For a hanzi with readings A
			// and B, then "ab", then a hanzi with reading C, the result is "A/B ab C".
			if (arrPinYin == null) {
				if (lastIsHanzi) {
					pinyin.append(' ');
				}
				pinyin.append(str_hanzi.charAt(i));
				lastIsHanzi = false;
			} else {
				if (pinyin.length() > 0) {
					pinyin.append(' ');
				}
				pinyin.append(String.join("/", arrPinYin));
				lastIsHanzi = true;
			}
		}
		return pinyin.toString();
	}

	void showResultDialog() {
		View view_dialog = LayoutInflater.from(this).inflate(R.layout.result_of_change_hanzitopinyin, null);
		final MyDialog mCustomDialog = new MyDialog(this, view_dialog, R.style.dialog);

		TextView textview_str_hanzi_and_pinyin = (TextView) view_dialog.findViewById(R.id.textview_str_hanzi_and_pinyin);
		textview_str_hanzi_and_pinyin.setText(str_hanzi + "\n" + getPinYinString());

		ListView result_pinyin_of_result = (ListView) view_dialog.findViewById(R.id.result_pinyin_of_result);
		result_pinyin_of_result.setDividerHeight(0);
		result_pinyin_of_result.setAdapter(new HanZiAdapter());

		view_dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCustomDialog.dismiss();
			}
		});
		mCustomDialog.show();
	}

	/**
	 * 功能: 弹出一个字的全部读音
	 */
	void showDuoYinZiDialog(int index) {
		String[] arrPinYin = readings.get(index);
		if (arrPinYin == null) {
			Util.showToast(getString(R.string.not_hanzi_hztpy), this);
			return;
		}
		View view_dialog = LayoutInflater.from(this).inflate(R.layout.duoyinzi_show_dialog, null);
		final MyDialog mCustomDialog = new MyDialog(this, view_dialog, R.style.dialog);
		((TextView) view_dialog.findViewById(R.id.hanzi_show)).setText("" + str_hanzi.charAt(index));
		((TextView) view_dialog.findViewById(R.id.duoyinzi_pinyin_show)).setText(String.join("  ", arrPinYin));
		view_dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCustomDialog.dismiss();
			}
		});
		mCustomDialog.show();
	}

	/**
	 * 一行五个字：多音字换底色，空位隐藏，点字弹出它的读音
	 */
	class HanZiAdapter extends SimpleAdapter {
		HanZiAdapter() {
			super(MainActivity.this, result_of_show, R.layout.singleine_hanzitopinyin, FROM, TO);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Row views are recycled, so the visibility, background and click handler are set
			// again for every slot on each call.
			View item = super.getView(position, convertView, parent);
			for (int slot = 0; slot < 5; slot++) {
				// Slot k of row p is char 5p + k. With 7 chars, row 1 slot 2 is index 7, which is
				// past the end and therefore hidden; INVISIBLE keeps its space so the columns stay
				// aligned.
				final int index = position * 5 + slot;
				Button hanzi = (Button) item.findViewById(TO[slot]);
				View pinyin = item.findViewById(TO[5 + slot]);
				int visibility = index < readings.size() ? View.VISIBLE : View.INVISIBLE;
				hanzi.setVisibility(visibility);
				pinyin.setVisibility(visibility);
				if (index >= readings.size()) {
					continue;
				}
				String[] arrPinYin = readings.get(index);
				// Only chars with more than one reading get the polyphonic background; single
				// readings and non-hanzi use the other one.
				hanzi.setBackgroundResource(arrPinYin != null && arrPinYin.length > 1
						? R.drawable.button_duoyinzi : R.drawable.hanzi_fei_duoyinzi);
				// Every visible slot is clickable: a non-hanzi gets a toast from
				// showDuoYinZiDialog, and a hanzi gets a dialog listing all its readings.
				hanzi.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showDuoYinZiDialog(index);
					}
				});
			}
			return item;
		}
	}
}
