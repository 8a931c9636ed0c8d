/*
 * Plays the idiom video chosen elsewhere. It reads the number stored under whichShiPinSelect in
 * the "data" preferences and maps it to an idiom through ChengYuShiPinData. It shows that idiom as
 * the title and starts streaming its address in the VideoView. Playback is stopped in onDestroy.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.ml.data.prepare.ChengYuShiPinData;
import com.melvebex.chengyu.jielong.R;

/**
 * 播放成语故事视频：第 whichShiPinSelect 个（从1开始）视频成语的地址。
 */
public class ShiPinPlay extends Activity {

	VideoView shi_pin_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shi_pin_play);
		// The default of 1 matches the first key of cheng_yu_shi_pin, whose keys start at "1"; the
		// stored number must be one of those keys, or the idiom and address lookups return null.
		int which_shi_pin = getSharedPreferences("data", MODE_PRIVATE).getInt("whichShiPinSelect", 1);
		String cheng_yu = (String) ChengYuShiPinData.cheng_yu_shi_pin.get("" + which_shi_pin);
		String address = (String) ChengYuShiPinData.cheng_yu_shi_pin_address.get(cheng_yu);

		((TextView) findViewById(R.id.shi_pin_title)).setText(cheng_yu);
		shi_pin_view = (VideoView) findViewById(R.id.shi_pin_view);
		shi_pin_view.setVideoURI(Uri.parse(address));
		shi_pin_view.start();

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		shi_pin_view.stopPlayback();
	}
}
