/*
 * Builds the idiom games' dialogs on MyDialog with the shared dialog style, and widens the ones
 * built here to 96% of the screen width. Each button dismisses its dialog first, then restarts,
 * closes the activity or opens a game screen. The exit and explanation dialogs are handed to other
 * classes.
 */
package com.melvebex.chengyu.jielong.util;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melvebex.chengyu.jielong.R;
import com.melvebex.chengyu.jielong.ui.ChengYuJieLong;
import com.melvebex.chengyu.jielong.ui.ChengYuJieLong00;
import com.melvebex.chengyu.jielong.view.MyDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 成语游戏的对话框：退出、游戏结束、成语释义、接龙模式选择。
 */
public class UtilDialog {

	// 退出确认，选"退出"时结束activity；第二个参数调用处都传null，不用
	public static void showExitAppDialog(Activity activity, String str_message) {
		com.example.ml.util.UtilDialog.showExitAppDialog(activity);
	}

	// 接龙接不下去了：可以再玩一局（ChengYuJieLong00.restartGame）或退出
	public static void showGameFinished(final Activity activity, String str_message, String str_head_title) {
		View view = LayoutInflater.from(activity).inflate(R.layout.game_finished_dialog_jie_long, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
		setWidth(activity, dialog);
		((TextView) view.findViewById(R.id.text_warning)).setText(str_message);
		((Button) view.findViewById(R.id.top_head_text)).setText(str_head_title);
		view.findViewById(R.id.game_restart).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				((ChengYuJieLong00) activity).restartGame();
			}
		});
		view.findViewById(R.id.exit_game).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.finish();
			}
		});
		// The dialog cannot be cancelled, so the user has to pick either restart or exit.
		dialog.setCancelable(false);
		dialog.show();
	}

	// 成语释义，与 ChengYuJieLong00.showChengYuJieShiDialog 相同；查询失败时map为null，当空的显示
	public static void showChengYuJieShiDialog(Activity activity, Map map) {
		// A failed lookup passes null here, and the empty map means the next call never receives
		// null.
		ChengYuJieLong00.showChengYuJieShiDialog(activity, map == null ? new HashMap() : map);
	}

	// 选择接龙模式：自由接龙（ChengYuJieLong00）或闯关接龙（ChengYuJieLong）
	public static void showJIeLongModeSelectedDialog(final Activity activity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.jie_long_mode_select_dialog, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
		setWidth(activity, dialog);
		view.findViewById(R.id.free_mode).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.startActivity(new Intent(activity, ChengYuJieLong00.class));
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		view.findViewById(R.id.stage_mode).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.startActivity(new Intent(activity, ChengYuJieLong.class));
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		view.findViewById(R.id.dialog_close_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	// 对话框宽度为屏幕的96%
	private static void setWidth(Activity activity, MyDialog dialog) {
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Example: a display 1080 pixels wide gives 1036, because the int cast truncates 1036.8.
		lp.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.96);
		dialog.getWindow().setAttributes(lp);
	}
}
