/*
 * Shows a confirmation dialog before opening the video player, with a big native ad loaded into
 * the dialog's container. Pressing continue saves the chosen video position and category to the
 * "data" preferences and only then starts VideoViewDemo; both close buttons just dismiss.
 */
package com.priteria.mali.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.priteria.ertong_leyuan_fragment.ErTongLeYuan;
import com.melvebex.corporation.xinhuazidian.R;

import io.vov.vitamio.demo00.VideoViewDemo;

public class UtilDialog {

	public static void showConfirmGoOnToShowShiPinDialog(final Context context,final String type,final int select_position)
	{
		View view_dialog = LayoutInflater.from(context).inflate(R.layout.how_to_use_di_zi_gui_shipin, null);
		final MyDialog dialog = new MyDialog(context, view_dialog, R.style.dialog);
		Window win = dialog.getWindow();
		// The context must be an ErTongLeYuan activity; any other Context throws
		// ClassCastException here, before the dialog is shown.
		ErTongLeYuan error = (ErTongLeYuan)context;
		Display dm = error.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = win.getAttributes();
		// Dialog width is 96% of the display width, truncated, e.g. 1080 px gives 1036.
		lp.width = (int) (dm.getWidth() * 0.9600);
		win.setAttributes(lp);

		ImageButton close_button = (ImageButton) view_dialog.findViewById(R.id.close_image);
		close_button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		Button close_button_about_us = (Button) view_dialog.findViewById(R.id.about_us);
		close_button_about_us.setText("关  闭");
		Button close_button_go_on = (Button) view_dialog.findViewById(R.id.close_button);
		close_button_about_us.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		close_button_go_on.setText("继  续");
		close_button_go_on.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				SharedPreferences shared = context.getSharedPreferences("data", 
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = shared.edit();//获取编辑器
				editor.putInt("whichShiPinSelect", select_position);
				editor.putString("whichGuShiSelect", type);
				editor.commit();//提交修改

				// Started only after commit, which writes synchronously, so both values are
				// already stored when the next activity starts.
				Intent intent = new Intent(context,VideoViewDemo.class);
				context.startActivity(intent);
			}
		});
		
		//广告
		LinearLayout mContainer = (LinearLayout)view_dialog.findViewById(R.id.container);
		// The ad loads into the container inside the dialog's own view, using the activity as
		// context.
		UtilAd.addBigNatiiveAd(mContainer, error);

		// The back key no longer cancels, so the buttons are the only way out.
		dialog.setCancelable(false);
		dialog.show();
	}
}
