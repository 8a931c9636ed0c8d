/*
 * Shows the about screen: the back button closes it with a slide animation, four rows each open a
 * fixed web address through an ACTION_VIEW intent, and a small custom ad is placed in the layout
 * with id rl. All wiring happens in onCreate after setContentView, because findViewById needs the
 * inflated layout.
 */
package com.example.ml.baidu.fantizi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.ml.more.function.fantizichange.R;
import com.example.ml.util.fantizi.UtilAd;

public class AboutUs extends Activity {

	ImageButton return_calculator;
	LinearLayout bt_goto_boke;
    RelativeLayout bt_goto_16change;
    RelativeLayout bt_goto_2048;
    RelativeLayout bt_goto_fangdai;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before the findViewById calls below, or they return null and the
		// setOnClickListener calls fail.
		setContentView(R.layout.about_us);

		return_calculator = (ImageButton) findViewById(R.id.return_calculator);
		bt_goto_boke = (LinearLayout) findViewById(R.id.bt_goto_boke);
        bt_goto_16change = (RelativeLayout) findViewById(R.id.bt_goto_16change);
        bt_goto_2048 = (RelativeLayout) findViewById(R.id.bt_goto_2048);
        bt_goto_fangdai = (RelativeLayout) findViewById(R.id.bt_goto_fangdai);

		return_calculator.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

				// Called right after finish() so the screen closes with the push-left animations
				// instead of the default transition.
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});

		bt_goto_boke.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri
						.parse("http://blog.example/s/articlelist_1.html");
				// ACTION_VIEW with an http Uri hands the page to whichever installed app handles
				// web links; startActivity throws ActivityNotFoundException if none does.
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);

			}
		});

        bt_goto_fangdai.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri
                        .parse("http://app.mi.com/detail/85034");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);

            }
        });

        bt_goto_2048.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri
                        .parse("http://blog.example/s/blog_2048.html");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);

            }
        });

        bt_goto_16change.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Uri uri = Uri
                        .parse("http://app.mi.com/detail/84004");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);

            }
        });

		// 显示自定义广告
		LinearLayout lLayout_Ad = (LinearLayout) findViewById(R.id.rl);
		// Passes this Activity as the context the ad helper uses to fill the layout.
		UtilAd.showSmallCustomAd(lLayout_Ad, this);
	}

}
