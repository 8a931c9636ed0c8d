/*
 * Displays a single fixed layout and has no behavior of its own.
 */
package com.example.ml.baidu.fantizi;

import android.app.Activity;
import android.os.Bundle;

import com.example.ml.more.function.fantizichange.R;

public class QuShiFanTiZi extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qu_shi_fan_jian_zi);
	}
}
