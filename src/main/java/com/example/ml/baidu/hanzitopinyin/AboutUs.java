/*
 * Shows the about_us screen with an ad slot and four link rows. Each row opens a fixed web address
 * through an ACTION_VIEW intent, so the system picks whichever installed app handles it. The exit
 * control closes the screen with the push-left transition.
 */
package com.example.ml.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.ml.util.UtilAd;
import com.melvebex.chengyu.jielong.R;

public class AboutUs extends Activity{
	
	RelativeLayout bt_goto_16change,bt_goto_2048,bt_goto_fangdai;
	LinearLayout bt_goto_boke;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		// The view with id rl must be a LinearLayout in about_us, or this cast throws
		// ClassCastException.
		UtilAd.showCustomAd((LinearLayout)findViewById(R.id.rl),this);
		// Each cast must match the view type declared in about_us. A missing id gives null, and
		// the setOnClickListener calls below would then throw NullPointerException.
		bt_goto_boke=(LinearLayout)findViewById(R.id.bt_goto_boke);
		bt_goto_16change=(RelativeLayout)findViewById(R.id.bt_goto_16change);
		bt_goto_2048=(RelativeLayout)findViewById(R.id.bt_goto_2048);
		bt_goto_fangdai=(RelativeLayout)findViewById(R.id.bt_goto_fangdai);
		
		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		bt_goto_boke.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri=Uri.parse("http://blog.example/articlelist.html");
				Intent intent=new Intent(Intent.ACTION_VIEW,uri);//创建Intent对象，动作为默认动作View
				// startActivity throws ActivityNotFoundException if no installed app handles a
				// view intent for this address.
				startActivity(intent);
				// The exit animation id comes from tk.bravevia.mgame.R, not this app's R, so both
				// resource sets must be in the build.
				overridePendingTransition(R.anim.scale_rotate,tk.bravevia.mgame.R.anim.my_alpha_action);
			}
		});
		
		bt_goto_fangdai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri=Uri.parse("http://app.mi.com/detail/85034");
				Intent intent=new Intent(Intent.ACTION_VIEW,uri);//创建Intent对象，动作为默认动作View
				startActivity(intent);
				// This uses the same enter animation as the other link rows; the pending
				// transition applies to the activity just started.
				overridePendingTransition(R.anim.scale_rotate,tk.bravevia.mgame.R.anim.my_alpha_action);
			}
		});
		
		bt_goto_2048.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri=Uri.parse("http://blog.example/post.html");
				Intent intent=new Intent(Intent.ACTION_VIEW,uri);//创建Intent对象，动作为默认动作View
				startActivity(intent);
				overridePendingTransition(R.anim.scale_rotate,tk.bravevia.mgame.R.anim.my_alpha_action);
			}
		});
		
		bt_goto_16change.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri=Uri.parse("http://app.mi.com/detail/84004");
				Intent intent=new Intent(Intent.ACTION_VIEW,uri);//创建Intent对象，动作为默认动作View
				startActivity(intent);
				overridePendingTransition(R.anim.scale_rotate,tk.bravevia.mgame.R.anim.my_alpha_action);
			}
		});
	}
}
