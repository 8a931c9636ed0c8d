/*
 * Shows a list of poems, passed in as JSON through the Intent, as swipeable pages in a
 * JazzyViewPager, one poem per page, opening on the poem that was tapped. Each poem line becomes a
 * row of single-character TextViews, and the character matching that line's keyword character is
 * coloured red at the position chosen by cang_tou_location. A share button on a page snapshots
 * that page's poem layout on the main thread and writes it to filePath in a ScreenShotBitmap task.
 * The task then hands the file to the share helper chosen by fen_xiang_mode. The mode and the
 * loading dialog are activity fields that the click handlers set and the task reads.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.JazzyViewPager.TransitionEffect;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.sx.util.HandleJson;
import com.sx.util.UtilAd;
import com.sx.util.UtilApplication;
import com.sx.util.UtilScreenShot;
import com.sx.util.WeiboDialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CangTouShiDanShouShiActivity extends Activity {

	/**
	 * One fixed output path shared by every share, so each snapshot overwrites the previous file,
	 * and onPostExecute passes this same path to the share helper.
	 */
	String filePath = Environment.getExternalStorageDirectory() + "/马里/screenshot/scroll01.jpg";
	LayoutInflater inflater ;
	
	String cang_tou_shi_json_string ;
	int click_cang_tou_shi_position;
	/**
	 * Filled by HandleJson.handleCangTouShiJson in onCreate; each inner list is one poem and each
	 * string one of its lines, and getCount and the previous/next bounds read its size.
	 */
	List<List<String>> cang_tou_shi_arraylist  = new ArrayList<List<String>>();
	
	private JazzyViewPager jazzyViewPager;
	
	/**
	 * Created by a share click and closed in onPostExecute on both the failure and the success
	 * paths.
	 */
	private Dialog mWeiboDialog ;
	//默认关键词
	String keyword_string = "一生一世我都爱你" ;
	//默认藏头位置
	int cang_tou_location = 3;
	
	// 1: 微信好友, 2: QQ, 其他: 微信朋友圈
	int fen_xiang_mode = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cang_tou_shi_dan_shou_shi_activity);
		UtilAd.showSmallCustomAd((LinearLayout)findViewById(R.id.banner_ads_layout), this);
		Intent intent = getIntent();
		// The extras replace the field defaults; keyword_string has length() called on it in
		// addSingleLine, so this extra must be present, and cang_tou_location becomes 0 when
		// absent, which takes addSingleLine's final else branch.
		keyword_string = intent.getStringExtra("keyword_string") ;
		cang_tou_location = intent.getIntExtra("cang_tou_location", 0);
		cang_tou_shi_json_string = intent.getStringExtra("cang_tou_shi_json_string") ;
		click_cang_tou_shi_position = intent.getIntExtra("click_cang_tou_shi_position", 0) ;
		// Parsing has to finish before setAdapter, because the adapter's page count is the size of
		// this list.
		HandleJson.handleCangTouShiJson(cang_tou_shi_json_string, cang_tou_shi_arraylist);
		inflater = LayoutInflater.from(CangTouShiDanShouShiActivity.this) ;
		TextView head_text =  (TextView) findViewById(R.id.button_activity_head) ;
		head_text.setTypeface(StartActivity.tf) ;
		findViewById(R.id.button_exit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		
		TransitionEffect[] mEffects = new JazzyViewPager.TransitionEffect[] { TransitionEffect.Standard, TransitionEffect.Tablet,
				TransitionEffect.CubeIn, TransitionEffect.CubeOut, TransitionEffect.FlipVertical, TransitionEffect.FlipHorizontal,
				TransitionEffect.Stack, TransitionEffect.ZoomIn, TransitionEffect.ZoomOut, TransitionEffect.RotateUp, TransitionEffect.RotateDown,
				TransitionEffect.Accordion, };
		jazzyViewPager = (JazzyViewPager) findViewById(R.id.jazzyViewPager);
		Math.random();
		int i = 0;
		// With i fixed at 0, the first effect in the array, Standard, is used.
		jazzyViewPager.setTransitionEffect(mEffects[i]);
		jazzyViewPager.setPageMargin(10);
		jazzyViewPager.setFadeEnabled(true);
		jazzyViewPager.setAdapter(new MyViewPagerAdapter());
		jazzyViewPager.setOnPageChangeListener(null);
		// The tapped index refers to the same order that the JSON parse produced, so it opens on
		// the matching page.
		jazzyViewPager.setCurrentItem(click_cang_tou_shi_position, true) ;
		
	}
	
	/**
	 * Builds one page per poem from cang_tou_shi_arraylist, and pairs each page with its position
	 * through setObjectForPosition.
	 */
	class MyViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return cang_tou_shi_arraylist.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// When the pager has wrapped a page in an OutlineContainer, the object returned by
			// instantiateItem is that container's first child, so the comparison is made against
			// the child.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == object;
			} else {
				return view == object;
			}
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			View view = inflater.inflate(R.layout.viewpager_layout,null);
			final List<String> question_arraylist = cang_tou_shi_arraylist.get(position);
			LinearLayout dan_shou_shi_layout = (LinearLayout) view.findViewById(R.id.dan_shou_shi_layout);
			final LinearLayout dan_shou_shi_layout_for_export = dan_shou_shi_layout ;
			TextView current_question_number_text = (TextView) view.findViewById(R.id.current_question_number_text);
			// 1-based counter; for example, position 2 of 10 poems shows "3/10".
			current_question_number_text.setText((position + 1) + "/" + cang_tou_shi_arraylist.size());
			
			current_question_number_text.setTypeface(StartActivity.tf) ;
			// Each listener captures this page's final position, so the buttons move relative to
			// this page; on the first or last page a toast is shown instead of moving.
			view.findViewById(R.id.btn_previous).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(position == 0){
						Toast.makeText(CangTouShiDanShouShiActivity.this, "您好，已经是第一首诗", Toast.LENGTH_SHORT).show();
					}else{
						jazzyViewPager.setCurrentItem(position-1, true) ;
					}
				}
			}) ;
			view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(position == cang_tou_shi_arraylist.size() - 1){
						Toast.makeText(CangTouShiDanShouShiActivity.this, "您好，已经是最后一首诗", Toast.LENGTH_SHORT).show();
					}else{
						jazzyViewPager.setCurrentItem(position+1, true) ;
					}
				}
			}) ;
			
			// Each of the three share buttons shows the loading dialog, records its mode (2 here,
			// 1 and 3 below) and starts a new task on this page's poem layout, since an AsyncTask
			// instance can run only once.
			view.findViewById(R.id.bt_qq_frieng_share).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(CangTouShiDanShouShiActivity.this, "准备中...");
					fen_xiang_mode = 2 ;
					ScreenShotBitmap screenShotBitmap = new ScreenShotBitmap(dan_shou_shi_layout_for_export);
					screenShotBitmap.execute("http://m.weather.com.cn/data/101010100.html");
				}
			}) ;
			
			view.findViewById(R.id.bt_weixin_frieng_share).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(CangTouShiDanShouShiActivity.this, "准备中...");
					fen_xiang_mode = 1 ;
					ScreenShotBitmap screenShotBitmap = new ScreenShotBitmap(dan_shou_shi_layout_for_export);
					screenShotBitmap.execute("http://m.weather.com.cn/data/101010100.html");
				}
			}) ;
			
			view.findViewById(R.id.bt_weixin_pengyouquan_share).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(CangTouShiDanShouShiActivity.this, "准备中...");
					fen_xiang_mode = 3 ;
					ScreenShotBitmap screenShotBitmap = new ScreenShotBitmap(dan_shou_shi_layout_for_export);
					screenShotBitmap.execute("http://m.weather.com.cn/data/101010100.html");
				}
			}) ;
			
			View layout = inflater.inflate(R.layout.cang_tou_shi_dan_shou_shi_layout, null);
			// One row per poem line; the loop index i also picks the i-th character of
			// keyword_string for highlighting.
			for(int i = 0 ; i< question_arraylist.size();i++){
				View single_layout = inflater.inflate(R.layout.cang_tou_shi_single_line,null);
				LinearLayout cang_tou_shi_single_layout = (LinearLayout) single_layout.findViewById(R.id.cang_tou_shi_single_line) ;
				String shi_single = question_arraylist.get(i) ;
				addSingleLine(shi_single , cang_tou_shi_single_layout , i) ;
				dan_shou_shi_layout.addView(single_layout);
			}
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Registers the page so destroyItem can find it again by position.
			jazzyViewPager.setObjectForPosition(view, position);
			return view;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view registered for this position rather than the object argument, which
			// may be the inner child of a wrapper.
			container.removeView(jazzyViewPager.findViewFromObject(position));
		}
	}

	
	/**
	 * Lays out one poem line as one TextView per character, and highlights at most the characters
	 * equal to the pos-th keyword character. For example, with keyword "一生一世我都爱你" and pos 2, the
	 * keyword is "一".
	 */
	private void addSingleLine(String shi_single, LinearLayout cang_tou_shi_single_layout, int pos) {
		String keyword = "";
		// Lines beyond the keyword length keep an empty keyword, which never equals a
		// one-character string, so nothing on them is highlighted.
		if(pos + 1 <=keyword_string.length()){
			keyword = keyword_string.substring(pos, pos + 1) ;
		}
		for(int single_word_pos = 0 ; single_word_pos < shi_single.length() ; single_word_pos++ ){
			View view_single = inflater.inflate(R.layout.cang_tou_shi_single_text, null);
			TextView textview = (TextView) view_single.findViewById(R.id.cang_tou_text);
			String single_word = shi_single.substring(single_word_pos, single_word_pos + 1);
			textview.setText(single_word);
			textview.setTypeface(StartActivity.tf);
			if(keyword.equals(single_word)){
				// Location 1 is the first character, and 2 is the second-to-last (index 5 of a
				// 7-character line). Location 3 is index 2 of a 6-character line or index 3
				// otherwise. Any other value highlights every matching character.
				if(cang_tou_location == 1){
					if(single_word_pos == 0){
						textview.setTextColor(getResources().getColor(R.color.red));
					}
				}else if(cang_tou_location == 2){
					if(single_word_pos == shi_single.length() - 2){
						textview.setTextColor(getResources().getColor(R.color.red));
					}
				}else if(cang_tou_location == 3){
					if(shi_single.length() == 6){
						if(single_word_pos == 2){
							textview.setTextColor(getResources().getColor(R.color.red));
						}
					}else{
						if(single_word_pos == 3){
							textview.setTextColor(getResources().getColor(R.color.red));
						}
					}
				}else{
					textview.setTextColor(getResources().getColor(R.color.red));
				}
			}
			cang_tou_shi_single_layout.addView(view_single);
		}
	}


	/**
	 * Uses the view's drawing cache, so it must run on the main thread against a laid-out view;
	 * the returned bitmap is an independent copy.
	 */
	public Bitmap testViewSnapshot(View v) {
		v.setDrawingCacheEnabled(true);  
		Bitmap b = v.getDrawingCache();  
		// The cache is copied before it is disabled, because disabling it discards the cached
		// bitmap. A view with no size yields a null cache, and the resulting exception is caught
		// in onPreExecute.
		Bitmap bitmap = Bitmap.createBitmap(b);
		v.setDrawingCacheEnabled(false);
		return bitmap;
	}
	
	/**
	 * Runs one share: onPreExecute snapshots the view, doInBackground saves it, and onPostExecute
	 * shares the file or just closes the dialog.
	 */
	class ScreenShotBitmap extends AsyncTask<String, Void, String> {
		
		View view ;
		
	    public ScreenShotBitmap(View view) {
	    	this.view = view ;
		}
		
		Bitmap bitmap;
		
		// The view is drawn on the main thread; a failed snapshot leaves bitmap null, and saving
		// it then throws in doInBackground.
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				bitmap = testViewSnapshot(view);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		protected String doInBackground(String... params) {
			// An empty string means the file was saved and null means saving threw; onPostExecute
			// branches on this.
			String result = "";
			try {
				// 保存为图片
				File f = new File(filePath);
				UtilScreenShot.shoot(CangTouShiDanShouShiActivity.this, f, bitmap);
				System.out.println(" 000000000   === "+0);
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
				System.out.println("  出问题了"+"  === "+0);
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// On failure nothing is shared, and the loading dialog still has to be closed.
			if(result == null){
				WeiboDialogUtils.closeDialog(mWeiboDialog);
				return;
			}
			// Mode 1 and mode 2 have their own helpers; every other value, including 3, goes to
			// shareWechatMoment.
			if(fen_xiang_mode == 1){
				UtilApplication.shareWechatFriend(CangTouShiDanShouShiActivity.this, filePath);
			}else if(fen_xiang_mode == 2){
				UtilApplication.shareImageToQQ(CangTouShiDanShouShiActivity.this, filePath) ;
			}else{
				UtilApplication.shareWechatMoment(CangTouShiDanShouShiActivity.this, filePath);
			}
			
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}
	}
	
	
	/***** 统计开始 ******/
	@Override
	protected void onResume() {
		super.onResume();
		// MobileAgent resume and pause calls are paired with the activity lifecycle for usage
		// statistics.
		MobileAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
	/*** 统计结束 *****/
	

}
