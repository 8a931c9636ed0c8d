/*
 * Fills the shared kind-select page with the riddle-joke kinds from StartActivity.allApps and
 * hides the favourites and about buttons, which this section does not use.
 */
package com.sx.brainsharp;

import android.os.Bundle;
import android.view.View;

/**
 * 脑筋急转弯的种类：点一种开始答这一种的题；"随机出题"从网上取一道。
 */
public class BrainSharpKindSelectActivity extends KindSelectActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showKinds("脑筋急转弯", StartActivity.allApps, PlayGameJiZhuanWanActivity.class, SuiJiJiZhuanWanActivity.class);
		findViewById(R.id.btn_shou_cang).setVisibility(View.GONE);
		findViewById(R.id.btn_guan_yu).setVisibility(View.GONE);
	}
}
