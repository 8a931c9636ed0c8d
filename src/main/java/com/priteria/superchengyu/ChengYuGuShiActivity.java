/*
 * Stores the category under whichGuShiSelect before building the pager, then forwards both
 * ShiPinPage calls to the hosted fragment. main_tab_01 is kept pointing at the fragment actually
 * attached, whether it was created in InitViewPager or recorded by onAttachFragment.
 */
package com.priteria.superchengyu;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.aven.qqdemo00.MyFragmentPagerAdapter;
import com.example.fragment.ChengYuGuShiFragment;
import com.example.fragment.ShiPinPage;
import com.melvebex.corporation.xinhuazidian.R;

import java.util.ArrayList;

/**
 * Hosts a ViewPager with a single ChengYuGuShiFragment page. The list's dialogs go to that page,
 * and the category the player reads is 成语故事.
 */
public class ChengYuGuShiActivity extends FragmentActivity implements ShiPinPage {


	private ViewPager viewpager_search_result;
	private ArrayList<Fragment> fragmentsList;
	private ChengYuGuShiFragment main_tab_01;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.chengyu_gushi_hzzd);
		// commit writes synchronously, and this runs before InitViewPager, so the value is stored
		// before the fragment is created; UtilDialog writes the same key.
		getSharedPreferences("data", MODE_PRIVATE).edit().putString("whichGuShiSelect", "成语故事").commit();

		findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

			}});
		
		Typeface.createFromAsset(getAssets(),
				"wenzicaichengyu/hanyiquantang.ttf");
		InitViewPager();

	}

	//========================初始化浏览页面======================================

	private void InitViewPager() {

		viewpager_search_result = (ViewPager) findViewById(R.id.vPager);

		fragmentsList = new ArrayList<Fragment>();

		getLayoutInflater().inflate(R.layout.lay1_hzzd, null);
		// If onAttachFragment has already recorded a ChengYuGuShiFragment, that instance is reused
		// rather than adding a second one.
		if (main_tab_01 == null) {
			main_tab_01 = new ChengYuGuShiFragment();
		}
		fragmentsList.add(main_tab_01);

		viewpager_search_result.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList));

		viewpager_search_result.setCurrentItem(0);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK &&event.getAction()==KeyEvent.ACTION_DOWN)
		{
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}

		return false;
	}

	/**
	 * Records any attached ChengYuGuShiFragment so the delegating methods below reach the instance
	 * in use.
	 */
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment instanceof ChengYuGuShiFragment) {
			main_tab_01 = (ChengYuGuShiFragment) fragment;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void showExitAppDialog() {
		// main_tab_01 is set in onCreate through InitViewPager, so it is non-null for calls made
		// after onCreate.
		main_tab_01.showExitAppDialog();
	}

	@Override
	public void showWarningDialog(int position) {
		main_tab_01.showWarningDialog(position);
	}
}
