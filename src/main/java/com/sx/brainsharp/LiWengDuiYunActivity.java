/*
 * Shows one chapter of 笠翁对韵 and streams that chapter's audio. The chapter index from the intent
 * selects a row of LiWengDuiYun.yuan_wen_data, which a list adapter displays. The same index
 * builds the mp3 URL for a single MediaPlayer that a play/pause button toggles. A loading dialog
 * stays up until the player finishes preparing or reports an error. fenLiPinYinAndHanZi parses
 * characters that are each followed by bracketed pinyin into two aligned lists, and
 * showHanZiAndPinYin lays those lists out as a grid of inflated cells.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sx.adapter.LiWengDuiYunYuanWenAdapter;
import com.sx.data.liwengduiyun.LiWengDuiYun;
import com.sx.util.UtilHanZi;
import com.sx.util.WeiboDialogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 笠翁对韵列表的显示
 */
public class LiWengDuiYunActivity extends Activity {
	// 拿到当前的章节
	public int current_zhang_jie;
	// 每一章节需要加注释的位置
	public int [] where_add_jie_shi_array;
	LayoutInflater inflater;
	// 原文的list显示列表
	ListView yuan_wen_listview;
	// 拿到当前章节的 原文列表 List
	public List<String> yuan_wen_list_data;
	public String[] yuan_wen_array_data;
	
	// 播放的音频的地址
	public String yin_pin_di_zhi_qian_zhui = "http://" + System.getProperty("stub.server.host", "localhost") + ":"
			+ System.getProperty("stub.server.port", "8765") + "/";
	// 播放按钮
	TextView button_play;
	/**
	 * Single player for the activity: initMediaPlayer configures it once, the button toggles it,
	 * onPause pauses it and onDestroy releases it.
	 */
	private MediaPlayer mediaPlayer = new MediaPlayer(); // 创建一个MediaPlayer对象
	
	/**
	 * Created in onCreate before initMediaPlayer runs, so the prepared and error callbacks have a
	 * dialog to close.
	 */
	private Dialog mWeiboDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.li_weng_dui_yun_activity);
		mWeiboDialog = WeiboDialogUtils.createLoadingDialog(LiWengDuiYunActivity.this, "准备中...");
		
		// The chapter index is zero-based, and a missing extra gives 0, the first chapter. It must
		// be a valid row index of yuan_wen_data or the next line throws.
		current_zhang_jie = getIntent().getIntExtra("zhang_jie", 0);
		yuan_wen_array_data = LiWengDuiYun.yuan_wen_data[current_zhang_jie];
		
		// Arrays.asList gives a fixed-size list backed by the chapter's array, so the adapter sees
		// the chapter lines directly.
		yuan_wen_list_data = Arrays.asList(yuan_wen_array_data);
		
		yuan_wen_listview=(ListView) findViewById(R.id.yuan_wen_listview);
		LiWengDuiYunYuanWenAdapter liWengDuiYunYuanWenAdapter = new LiWengDuiYunYuanWenAdapter(LiWengDuiYunActivity.this);
		liWengDuiYunYuanWenAdapter.setData(yuan_wen_list_data);
		yuan_wen_listview.setAdapter(liWengDuiYunYuanWenAdapter);
		
		inflater = LayoutInflater.from(this);
		
		/** 按钮音频播放初始化准备 */
		String yin_pin_di_zhi_dao_su = "";
		String shuo_hua="";
		// Pads the one-based chapter number to two digits: index 0 gives 《笠翁对韵》01, and index 11
		// gives 《笠翁对韵》12.
		if (current_zhang_jie + 1 < 10) {
			shuo_hua = "《笠翁对韵》" + "0" + (current_zhang_jie + 1);
		} else {
			shuo_hua = "《笠翁对韵》" + (current_zhang_jie + 1);

		}
		System.out.println("当前的汉字   ======" + shuo_hua);
		try {
			// The title is URL-encoded as UTF-8 so its Chinese characters and brackets are valid
			// in the URL path. The prefix built from the host and port system properties is
			// prepended and .mp3 is appended.
			yin_pin_di_zhi_dao_su = yin_pin_di_zhi_qian_zhui + URLEncoder.encode(shuo_hua, "UTF-8") + ".mp3";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		/** 按钮音频播放初始化 */
		initMediaPlayer(yin_pin_di_zhi_dao_su);
		button_play = (TextView) findViewById(R.id.button_play);
		button_play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mediaPlayer == null) {
					return;
				}
				// The icon shows what the next tap will do: the pause icon while playing, and the
				// play icon while paused or finished.
				if (mediaPlayer.isPlaying()) {
					button_play.setBackgroundResource(R.drawable.button_play01);
					mediaPlayer.pause(); // 暂停播放
				} else {

					button_play.setBackgroundResource(R.drawable.button_pause01);

					try {
						mediaPlayer.start(); // 开始播放
						AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
						int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 最大的媒体音量
						// Sets music volume to two-thirds of the maximum, truncated, so a maximum
						// of 15 gives 10. Flag 0 shows no volume UI.
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxVolume / 1.5), 0);
						// Resets the icon when the track ends. A later start from the completed
						// state plays the track again from the beginning.
						mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								button_play.setBackgroundResource(R.drawable.button_play01);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						// A failure while starting playback or changing volume puts the play icon
						// back, so the button does not show pause while nothing plays.
						button_play.setBackgroundResource(R.drawable.button_play01);
					}
				}
			}
		});
		
		// The dialog closes once the player is prepared or reports an error, so it covers the
		// asynchronous prepare.
	}
	
	/**
	 * prepareAsync() prepares the remote stream without blocking the main thread; the loading
	 * dialog closes when it is ready or fails. Only IOException is caught.
	 */
	private void initMediaPlayer(String yuYinURL) {
		// Both listeners are registered before prepareAsync, so a quick prepare or error still
		// closes the dialog.
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				WeiboDialogUtils.closeDialog(mWeiboDialog);
			}
		});
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				WeiboDialogUtils.closeDialog(mWeiboDialog);
				// Returning false leaves the error unhandled, so MediaPlayer then calls any
				// completion listener that has been set.
				return false;
			}
		});
		try {
			mediaPlayer.setDataSource(yuYinURL); // 指定音频文件的路径
			mediaPlayer.prepareAsync(); // 让MediaPlayer进入到准备状态
		} catch (IOException e) {
			e.printStackTrace();
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}
	}

	/**
	 * Splits a string like 静(jing)交(jiao)。 into aligned lists. Trace: the first pass takes 静 with
	 * jing and leaves 交(jiao)。. The second pass takes 交 with jiao and leaves 。, which is one
	 * character and so is added to both lists. No ) remains, so the loop ends. When more than one
	 * character precedes a bracket, the first becomes its own entry paired with itself, and the
	 * rest takes the pinyin.
	 */
	public void fenLiPinYinAndHanZi(String hanZiAndPinYinString, RelativeLayout relativeLayout_single_poem) {
		// jing(/),jiao(/),wo(/)
		List<String> han_zi_arrayList = new ArrayList<>();
		List<String> pin_yin_arrayList = new ArrayList<>();
		// The loop runs while a ) remains after position 0. Each pass cuts the string just past
		// that bracket.
		while (hanZiAndPinYinString.indexOf(")") > 0) {
			int shu_kuo_hao_qian = hanZiAndPinYinString.indexOf("(");
			int shu_kuo_hao_hou = hanZiAndPinYinString.indexOf(")");

			String han_zi = hanZiAndPinYinString.substring(0, shu_kuo_hao_qian);

			String pin_yin = hanZiAndPinYinString.substring(shu_kuo_hao_qian + 1, shu_kuo_hao_hou);

			if (han_zi.length() == 1) {
				han_zi_arrayList.add(han_zi);
			} else {
				han_zi_arrayList.add(han_zi.substring(0, 1));
				// 将数据传入 pin_yin_arrayList
				pin_yin_arrayList.add(han_zi.substring(0, 1));
				han_zi_arrayList.add(han_zi.substring(1, han_zi.length()));
			}

			// 这里把数据传入 pin_yin_arrayList
			pin_yin_arrayList.add(pin_yin);

			System.out.println(" han_zi === " + han_zi);
			System.out.println(" pin_yin === " + pin_yin);

			hanZiAndPinYinString = hanZiAndPinYinString.substring(shu_kuo_hao_hou + 1);
			System.out.println(" han_zi_and_pin_yin === " + hanZiAndPinYinString);
			// gong(/)zhuo(/)yin(/)-

			if (hanZiAndPinYinString.length() == 1) {
				han_zi_arrayList.add(hanZiAndPinYinString);
				pin_yin_arrayList.add(hanZiAndPinYinString);
			}

		}
		System.out.println(" han_zi_arrayList === " + han_zi_arrayList);
		System.out.println(" pin_yin_arrayList === " + pin_yin_arrayList);
		showHanZiAndPinYin(han_zi_arrayList, pin_yin_arrayList, relativeLayout_single_poem);
	}

	// 2.展示已经分割号的汉字和拼音
	public void showHanZiAndPinYin(List<String> han_zi_arrayList, List<String> pin_yin_arrayList, RelativeLayout current_layout) {
		// A null layout draws nothing. Otherwise the old cells are cleared and one 140×220 cell is
		// placed per entry, 14 to a row, stepping 145 px each way. The inflater must already have
		// been set in onCreate.
		if (current_layout != null) {

			current_layout.removeAllViews();
			for (int i = 0; i < han_zi_arrayList.size(); i++) {
				// 140 布局的大小  145 布局之间的间隔
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(140, 220);

				// Entry 15 lands in column 1, row 1: leftMargin is 1×145+10 = 155, and topMargin
				// is also 155.
				int current_different = i % 14;
				int current_different_div = i / 14;
				layoutParams.leftMargin = current_different * 145 + 10;
				layoutParams.topMargin = current_different_div * 145 + 10;

				String current_han_zi = han_zi_arrayList.get(i);

				// An entry that is not all Chinese characters, such as punctuation, gets an empty
				// pinyin line. An all-Chinese entry reads the pinyin at the same index, so
				// pin_yin_arrayList must be at least that long.
				if (UtilHanZi.judgeWhetherAllHanZi(current_han_zi)) {// 处理全是汉字的情况
					View yuan_wen_dan_zi_View = inflater.inflate(R.layout.single_han_zi_and_pin_yin, null);

					TextView han_zi = (TextView) yuan_wen_dan_zi_View.findViewById(R.id.han_zi);

					TextView pin_yin = (TextView) yuan_wen_dan_zi_View.findViewById(R.id.pin_yin);

					han_zi.setText(current_han_zi);

					pin_yin.setText(pin_yin_arrayList.get(i));

					han_zi.setTypeface(StartActivity.tf);
					pin_yin.setTypeface(StartActivity.tf);
					current_layout.addView(yuan_wen_dan_zi_View, layoutParams);
				} else {
					// 处理不全是汉字的情况
					View yuan_wen_dan_zi_View = inflater.inflate(R.layout.single_han_zi_and_pin_yin, null);

					TextView han_zi = (TextView) yuan_wen_dan_zi_View.findViewById(R.id.han_zi);

					TextView pin_yin = (TextView) yuan_wen_dan_zi_View.findViewById(R.id.pin_yin);

					han_zi.setText(current_han_zi);

					pin_yin.setText("");

					han_zi.setTypeface(StartActivity.tf);
					pin_yin.setTypeface(StartActivity.tf);
					current_layout.addView(yuan_wen_dan_zi_View, layoutParams);
				}
			}
		}

	}


	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing when the screen is left stops playback in the background and resets the icon so
		// it matches on return.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			button_play.setBackgroundResource(R.drawable.button_play01);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// stop then release frees the native player. The field keeps the released object.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
	}

	public void initView() {

	}

}
