/*
 * Shows the start menu: an ad banner, a pulsing start button that opens StageSelect, a button that
 * opens FanTiZiChange, and a help panel that slides in and out. The back key first dismisses the
 * help panel if it is showing, and finishes the activity only otherwise.
 */
package com.example.ml.baidu.fantizi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.example.ml.more.function.fantizichange.R;
import com.example.ml.util.fantizi.Util;
import com.example.ml.util.fantizi.UtilAd;

public class GameStart extends Activity {
	Button start_game;
	Button how_to_play_game;
	Button fan_ti_change;

	View how_to_play_game_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.game_start);
		UtilAd.showSmallCustomAd((RelativeLayout)findViewById(R.id.banner_layout),GameStart.this);
		start_game = (Button) findViewById(R.id.start_game);
		how_to_play_game = (Button) findViewById(R.id.how_to_play_game);
		fan_ti_change = (Button) findViewById(R.id.fan_ti_change);

		Button how_to_play_game_close = (Button) findViewById(R.id.how_to_play_game_close);
		how_to_play_game_layout = findViewById(R.id.how_to_play_game_layout);

		
		fan_ti_change.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.addViewClickEffect(fan_ti_change);
				Intent intent = new Intent(GameStart.this,	FanTiZiChange.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		how_to_play_game.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.addViewClickEffect(how_to_play_game);
				// The panel must be made VISIBLE before the slide, because
				// addjieShiMoveInScreenAnimation never changes visibility.
				how_to_play_game_layout.setVisibility(View.VISIBLE);
				addjieShiMoveInScreenAnimation(how_to_play_game_layout);

			}
		});

		how_to_play_game_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				addjieShiMoveOutScreenAnimation(how_to_play_game_layout);
			}
		});
		
		// The pulse starts here and again in onResume. A new startAnimation call replaces
		// whichever animation the button is running.
		addViewClickEffect(start_game);
		
		start_game.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GameStart.this, StageSelect.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
	}
   //设置循环缩放效果
	public static void addViewClickEffect(View view) {
		// The view scales between 100% and 90% around its centre, one second each way. It reverses
		// forever until something else replaces the animation.
		AnimationSet set = new AnimationSet(true);

		ScaleAnimation alpha = new ScaleAnimation((float) 1.0, (float) 0.9,
				(float) 1.0, (float) 0.9, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		alpha.setDuration(1000);
		alpha.setRepeatCount(Animation.INFINITE);
		alpha.setRepeatMode(Animation.REVERSE);
		set.addAnimation(alpha);
		view.startAnimation(set);
	}

	public void addjieShiMoveInScreenAnimation(View view) {
		// The panel enters from one parent width to the right over one second.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		translateAnimation.setDuration(1000);
		translateAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {
                 
			}
		});
		view.startAnimation(translateAnimation);
	}

	public void addjieShiMoveOutScreenAnimation(final View view) {
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1,
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		translateAnimation.setDuration(1000);
		translateAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// Hiding the panel at the end of the slide is what makes onKeyDown's visibility
				// check send the next back press to finish().
				view.setVisibility(View.INVISIBLE);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {

			}
		});
		view.startAnimation(translateAnimation);
	}
   //界面回来重新开始按钮的缩放效果
	@Override
	protected void onResume() {
		super.onResume();
		addViewClickEffect(start_game);
	}
	
	static final String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing_fantizi";
	// 按return键实现退出
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (keyCode == KeyEvent.KEYCODE_BACK
			&& event.getAction() == KeyEvent.ACTION_DOWN) {

		// While the help panel is showing, back only slides it away, and the event is consumed.
		if (how_to_play_game_layout.getVisibility() == View.VISIBLE) {
			addjieShiMoveOutScreenAnimation(how_to_play_game_layout);
			return true;
		} else {
			finish();
			return true;
		}
	}
	return super.onKeyDown(keyCode, event);
	}
}
