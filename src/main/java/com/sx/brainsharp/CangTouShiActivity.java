/*
 * Shows a set of poems parsed from a JSON string passed in the launching Intent, with one inflated
 * block per poem and, inside it, one row of single-character text views per line, where keyword
 * characters are coloured red. Tapping a poem opens CangTouShiDanShouShiActivity with that poem's
 * lines plus this screen's own extras. Each share button opens a loading dialog, records a share
 * mode and starts ScreenShotBitmap. That task captures the scroll view on the UI thread, writes it
 * to filePath in the background, then calls the share helper picked by fen_xiang_mode and closes
 * the dialog.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.sx.util.HandleJson;
import com.sx.util.UtilAnimation;
import com.sx.util.UtilApplication;
import com.sx.util.UtilScreenShot;
import com.sx.util.WeiboDialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CangTouShiActivity extends Activity {

	/**
	 * Every share action writes to and reads from this one path, so each screenshot overwrites the
	 * previous one.
	 */
	String filePath = Environment.getExternalStorageDirectory()
			+ "/小明/screenshot/scroll.jpg";
	View share_layout;
	LinearLayout zong_container;
	List<List<String>> cang_tou_shi_arraylist = new ArrayList<List<String>>();
	LayoutInflater inflater;
	String keyword_string = "一生一世我都爱你", cang_tou_shi_json_string;
	/**
	 * Selects which character of a line is checked against the keyword: 1 first, 2 second-to-last,
	 * 3 middle, and any other value colours every matching character.
	 */
	int cang_tou_location = 3;
	private Dialog mWeiboDialog;
	/**
	 * Written by the share buttons before the task starts and read in onPostExecute: 1 picks the
	 * WeChat friend helper, 2 picks QQ, and anything else picks WeChat moments.
	 */
	int fen_xiang_mode = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cang_tou_shi_activity);
		Intent in = getIntent();
		// These extras replace the field defaults; a missing "cang_tou_location" becomes 0, which
		// addSingleLine treats as colouring every matching character.
		keyword_string = in.getStringExtra("keyword_string");
		cang_tou_location = in.getIntExtra("cang_tou_location", 0);
		cang_tou_shi_json_string = in.getStringExtra("cang_tou_shi_json_string");
		share_layout = findViewById(R.id.share_layout);
		TextView button_activity_head = (TextView) findViewById(R.id.button_activity_head);
		button_activity_head.setTypeface(StartActivity.tf);

		View local_button_exit = findViewById(R.id.button_exit);
		local_button_exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Declared final so the share listeners can capture it and pass it to each new task.
		final ScrollView scrollView  = (ScrollView) findViewById(R.id.scrollView);
		View content_layout = findViewById(R.id.content_layout);
		content_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap on the content only closes the share panel when it is open and does
				// nothing otherwise.
				if (share_layout.getVisibility() == View.VISIBLE) {
					UtilAnimation.addTopMoveOutAnimation(share_layout);
				}
			}
		});
		View bt_qq_frieng_share = findViewById(R.id.bt_qq_frieng_share);
		bt_qq_frieng_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is kept in a field so onPostExecute can close it on both the success
				// and failure paths.
				mWeiboDialog = WeiboDialogUtils.createLoadingDialog(
						CangTouShiActivity.this, "准备中...");
				// The mode must be set before execute, because onPostExecute reads the field only
				// after the screenshot is written.
				fen_xiang_mode = 2;
				UtilAnimation.addTopMoveOutAnimation(share_layout);
				new ScreenShotBitmap(scrollView).execute("http://m.weather.com.cn/data/101010100.html");
			}
		});
		View bt_weixin_frieng_share = findViewById(R.id.bt_weixin_frieng_share);
		bt_weixin_frieng_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mWeiboDialog = WeiboDialogUtils.createLoadingDialog(
						CangTouShiActivity.this, "准备中...");
				fen_xiang_mode = 1;
				UtilAnimation.addTopMoveOutAnimation(share_layout);
				new ScreenShotBitmap(scrollView).execute("http://m.weather.com.cn/data/101010100.html");
			}
		});
		View bt_weixin_pengyouquan_share = findViewById(R.id.bt_weixin_pengyouquan_share);
		bt_weixin_pengyouquan_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mWeiboDialog = WeiboDialogUtils.createLoadingDialog(
						CangTouShiActivity.this, "准备中...");
				fen_xiang_mode = 3;
				UtilAnimation.addTopMoveOutAnimation(share_layout);
				new ScreenShotBitmap(scrollView).execute("http://m.weather.com.cn/data/101010100.html");
			}
		});
		View button_share = findViewById(R.id.button_share);
		button_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				UtilAnimation.addTopMoveInAnimation(share_layout);
			}
		});
		
		zong_container = (LinearLayout) findViewById(R.id.zong_container);
		System.out
				.println(" cang_tou_shi_json_string === "
						+ cang_tou_shi_json_string);
		// Fills cang_tou_shi_arraylist in place: each inner list is one poem and each string in it
		// is one line.
		HandleJson.handleCangTouShiJson(cang_tou_shi_json_string,
				cang_tou_shi_arraylist);
		inflater = LayoutInflater.from(CangTouShiActivity.this);
		for (int j = 0; j < cang_tou_shi_arraylist.size(); j++) {
			View dan_shou_shi_layout = inflater.inflate(
					R.layout.cang_tou_shi_dan_shou_shi_layout, null);

			// A final copy of j lets the anonymous listener know which poem it belongs to.
			final int location = j;
			LinearLayout dan_shou_shi_layout_ll = (LinearLayout) dan_shou_shi_layout
					.findViewById(R.id.dan_shou_shi_layout);
			dan_shou_shi_layout_ll.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// While the share panel is open, the first tap on a poem only hides the panel
					// instead of opening the poem.
					if (share_layout.getVisibility() == View.VISIBLE) {
						UtilAnimation.addTopMoveOutAnimation(share_layout);
						return;
					}
					Intent intent = new Intent();
					intent.setClass(CangTouShiActivity.this,
							CangTouShiDanShouShiActivity.class);
					intent.putExtra("keyword_string", keyword_string);
					intent.putExtra("cang_tou_shi_json_string",
							cang_tou_shi_json_string);
					intent.putExtra("cang_tou_location", cang_tou_location);

					intent.putExtra("click_cang_tou_shi_position", location);
					// The cast requires each inner list built by HandleJson to be an ArrayList.
					intent.putStringArrayListExtra(
							"cang_tou_shi_dan_shou_arraylist",
							(ArrayList<String>) cang_tou_shi_arraylist
									.get(location));
					startActivity(intent);

				}
			});
			LinearLayout cang_tou_shi_dan_shou_shi_layout_ll = (LinearLayout) dan_shou_shi_layout
					.findViewById(R.id.cang_tou_shi_dan_shou_shi_layout);

			for (int i = 0; i < cang_tou_shi_arraylist.get(j).size(); i++) {
				View cang_tou_shi_single_line = inflater.inflate(
						R.layout.cang_tou_shi_single_line, null);
				LinearLayout cang_tou_shi_single_line_ll = (LinearLayout) cang_tou_shi_single_line
						.findViewById(R.id.cang_tou_shi_single_line);
				addSingleLine(cang_tou_shi_arraylist.get(j).get(i),
						cang_tou_shi_single_line_ll, i);
				cang_tou_shi_dan_shou_shi_layout_ll
						.addView(cang_tou_shi_single_line);
			}

			zong_container.addView(dan_shou_shi_layout);

		}

	}

	// Adds one text view per character and colours the keyword character
	// red at the place chosen by cang_tou_location.
	private void addSingleLine(String line_str,
			LinearLayout cang_tou_shi_single_line_ll, int positon) {
		// Lines past the end of the keyword keep an empty string, which never equals a
		// one-character substring, so nothing on those lines is coloured.
		String keyword_str = "";
		if (positon + 1 <= keyword_string.length()) {
			keyword_str = keyword_string.substring(positon, positon + 1);
		}
		for (int k = 0; k < line_str.length(); k++) {
			View cang_tou_shi_single_text = inflater.inflate(
					R.layout.cang_tou_shi_single_text, null);
			TextView cang_tou_text = (TextView) cang_tou_shi_single_text
					.findViewById(R.id.cang_tou_text);
			String single_str = line_str.substring(k, k + 1);
			cang_tou_text.setText(single_str);
			cang_tou_text.setTypeface(StartActivity.tf);

			// Both conditions must hold: the character must equal the keyword character and sit at
			// the chosen position. For location 2 on a seven-character line, only k == 5
			// qualifies.
			if (keyword_str.equals(single_str)) {

				if (cang_tou_location == 1) {
					if (k == 0) {
						cang_tou_text.setTextColor(getResources().getColor(
								R.color.red));
					}
				} else if (cang_tou_location == 2) {
					if (k == line_str.length() - 2) {
						cang_tou_text.setTextColor(getResources().getColor(
								R.color.red));
					}
				} else if (cang_tou_location == 3) {

					// For location 3, a six-character line uses index 2 and any other length uses
					// index 3; for example, a seven-character line colours its fourth character.
					if (line_str.length() == 6) {
						if (k == 2) {
							cang_tou_text.setTextColor(getResources().getColor(
									R.color.red));
						}
					} else {

						if (k == 3) {
							cang_tou_text.setTextColor(getResources().getColor(
									R.color.red));
						}
					}
				} else {
					cang_tou_text.setTextColor(getResources().getColor(
							R.color.red));
				}
			}
			cang_tou_shi_single_line_ll.addView(cang_tou_shi_single_text);
		}
	}

	/**
	 * Copies the drawing cache before disabling it, so the returned bitmap stays valid after the
	 * cache is released.
	 */
	public Bitmap testViewSnapshot(View content) {
		Bitmap viewBitmap = null;
		content.setDrawingCacheEnabled(true);
		Bitmap bm = content.getDrawingCache();
		viewBitmap = Bitmap.createBitmap(bm);
		content.setDrawingCacheEnabled(false);
		return viewBitmap;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the screen to MobileAgent, paired with the matching onPause call below.
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
	/**
	 * Returns "" on success and null on failure; onPostExecute only shares when the result is
	 * non-null.
	 */
	class ScreenShotBitmap extends AsyncTask<String, Void, String> {
        ScrollView scrollView;
        Bitmap bitmap;
        public ScreenShotBitmap(ScrollView sv){
            this.scrollView = sv;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, so the view is drawn to a bitmap here, and any
            // failure leaves bitmap null.
            try {
                bitmap = UtilScreenShot.getScrollViewBitmap(scrollView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                // A null bitmap ends the task with null, so the dialog closes and nothing is
                // shared.
                if (bitmap == null) {
                    return null;
                }
                // Writes the captured bitmap to filePath; any exception becomes a null result.
                UtilScreenShot.shoot(CangTouShiActivity.this, new File(filePath), bitmap);
                System.out.println(" 000000000   === 0");
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            	System.out.println("  出问题了  === 0");
                return result;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On failure, only the dialog is closed and no share helper is called.
            if (result == null) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                return;
            }
            if(fen_xiang_mode == 1){
    			UtilApplication.shareWechatFriend(CangTouShiActivity.this, filePath);
    		}else if(fen_xiang_mode == 2){
    			UtilApplication.shareImageToQQ(CangTouShiActivity.this, filePath);
    		}else{
    			UtilApplication.shareWechatMoment(CangTouShiActivity.this, filePath);
    		}
            // Closes the dialog after the share helper has been called.
            WeiboDialogUtils.closeDialog(mWeiboDialog);
        }

    }

}
