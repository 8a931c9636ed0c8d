/*
 * Full-screen settings screen. Two buttons write 1 or 0 under WARNING_WHETHER_OPEN in the private
 * "data" preferences, show a toast and close the screen. A third view closes the screen without
 * changing anything.
 */
package com.example.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.example.mali.util.Util;
import com.melvebex.corporation.superchengyucidian.R;

public class Settings extends Activity {

	/**
	 * MainActivity's warning dialog reads and writes this same key through the literal string.
	 */
	public static final String WARNING_WHETHER_OPEN = "warningWhetherOpen";
	Button bt_open;
	Button bt_close;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.settings_cycd);
		bt_open = (Button) findViewById(R.id.bt_open);
		bt_close = (Button) findViewById(R.id.bt_close);
		bt_open.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.showToast("流量消耗提醒功能已经打开", Settings.this);
				SharedPreferences.Editor editor=getSharedPreferences("data",MODE_PRIVATE).edit();
				editor.putInt(WARNING_WHETHER_OPEN, 1);
				// commit finishes writing before finish is called, so the new value is already
				// stored when the previous screen resumes.
				editor.commit();
				finish();
			}
		});
		bt_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.showToast("流量消耗提醒功能已经关闭", Settings.this);
				SharedPreferences.Editor editor=getSharedPreferences("data",MODE_PRIVATE).edit();
				editor.putInt(WARNING_WHETHER_OPEN, 0);
				editor.commit();
				finish();
			}
		});
		findViewById(R.id.close_settings).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	
}
