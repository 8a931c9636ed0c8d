/*
 * Screen that only inflates the yi_hun_fan_jian_zi layout, with no further logic or state.
 */
package com.example.ml.baidu.fantizi;

import android.app.Activity;
import android.os.Bundle;

import com.example.ml.more.function.fantizichange.R;

public class YiHunfanTiZi extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.yi_hun_fan_jian_zi);
		
		
	}

}
