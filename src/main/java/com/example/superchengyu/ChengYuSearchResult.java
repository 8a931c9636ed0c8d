/*
 * Hosts the search-result fragment from its layout, puts the saved search text into it and shows
 * its pager. Exit and back both close with a right-slide animation.
 */
package com.example.superchengyu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.example.superchengyu.fragment.ChengYuSearchResultFragment;
import com.melvebex.corporation.superchengyucidian.R;

/**
 * 关注页面本地搜索的结果：四栏（全部、开头、中间、结尾），"data" 里的 searchText 是搜索的文字。
 */
public class ChengYuSearchResult extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chengyu_search_result_cycd);
		// The fragment is declared in the layout, so its onCreateView has already filled
		// text_search and mPager during setContentView.
		ChengYuSearchResultFragment searchResultFragment = (ChengYuSearchResultFragment) getSupportFragmentManager()
				.findFragmentById(R.id.cheng_yu_search_result_fragment);
		// With no saved searchText, the field is set to empty.
		searchResultFragment.text_search.setText(getSharedPreferences("data", Context.MODE_PRIVATE).getString("searchText", ""));
		// The pager is made visible here, so results appear only when this activity opens them.
		searchResultFragment.mPager.setVisibility(View.VISIBLE);

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on press only. Other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return false;
	}
}
