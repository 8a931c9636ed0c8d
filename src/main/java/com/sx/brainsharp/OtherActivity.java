/*
 * Shows a title-less static screen and reports each resume and pause to MobileAgent.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.chinaMobile.MobileAgent;

public class OtherActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the platform rejects requesting a window feature
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.morelmain_jzw);
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}	
}
