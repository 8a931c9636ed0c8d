/*
 * Shows a fixed usage-guide layout, and its back button closes the activity with a left-slide
 * animation.
 */
package com.example.ml.baidu.fantizi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.example.ml.more.function.fantizichange.R;

public class HowToUseThisSoftWare extends Activity {
	ImageButton return_calculator;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how_to_use_this_software);
		return_calculator = (ImageButton) findViewById(R.id.return_calculator);
		return_calculator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HowToUseThisSoftWare.this.finish();
				// Called right after finish() so this exit uses the slide animation instead of the
				// default transition.
				HowToUseThisSoftWare.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}
}
