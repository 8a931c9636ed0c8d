/*
 * Base activity that pages through category fragments and forwards dialogs to the page in view. A
 * subclass calls showPages from onCreate. showPages installs the layout, an adapter that creates
 * each fragment from its class name, and a listener that saves the visible category's name to the
 * "data" preferences. The adapter records the primary page as current, and back presses and
 * ShiPinPage calls are passed on to that page.
 */
package com.example.ertong_leyuan_fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.example.fragment.ShiPinPage;
import com.melvebex.corporation.superchengyucidian.R;

import io.vov.vitamio.demo.VideoViewDemo;

import java.util.Arrays;

/**
 * 放视频列表 Fragment 的页面：左右滑动切换分类，标题条上是分类名。
 * 显示哪一类，就把它的名字记作 VideoViewDemo 的 whichGuShiSelect，播放器据此找到视频；
 * 返回键和列表里的点按交给当前那一页的对话框。
 */
public abstract class ShiPinHost extends FragmentActivity implements ShiPinPage {

	private ViewPager viewPager;
	/**
	 * This is the page the pager last made primary. The cast in setPrimaryItem requires every
	 * listed fragment class to implement ShiPinPage.
	 */
	private ShiPinPage current;

	/** 显示这些分类（名字和 Fragment 一一对应），从第 first 页（从 0 数起）开始 */
	protected void showPages(final String[] leiXing, final Class<?>[] fragments, int first) {
		setContentView(R.layout.activity_shi_pin_cycd);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Fragment.instantiate builds the class through its public no-argument
				// constructor. FragmentPagerAdapter calls this only when its FragmentManager does
				// not already hold a fragment for that position.
				return Fragment.instantiate(ShiPinHost.this, fragments[position].getName());
			}

			@Override
			public int getCount() {
				return leiXing.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return leiXing[position];
			}

			@Override
			public void setPrimaryItem(ViewGroup container, int position, Object object) {
				super.setPrimaryItem(container, position, object);
				current = (ShiPinPage) object;
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				saveLeiXing(leiXing[position]);
			}
		});
		viewPager.setCurrentItem(first, false);
		// ViewPager clamps a requested item into the range 0 to count-1, so reading the index back
		// keeps the lookup in bounds. For example, a stored number larger than the list ends on
		// the last page. The starting name is saved here directly rather than through the
		// page-change listener.
		saveLeiXing(leiXing[viewPager.getCurrentItem()]);
	}

	/** 分类名对应的 Fragment，在两个儿童乐园的分类里找 */
	public static Class<?> fragmentOf(String leiXing) {
		// ErTongLeYuan's titles are searched first. A name in neither list makes the second
		// indexOf return -1, and the array access then throws ArrayIndexOutOfBoundsException.
		int i = Arrays.asList(ErTongLeYuan.LEI_XING).indexOf(leiXing);
		if (i >= 0) {
			return ErTongLeYuan.FRAGMENTS[i];
		}
		return ErTongLeYuanNew.FRAGMENTS[Arrays.asList(ErTongLeYuanNew.LEI_XING).indexOf(leiXing)];
	}

	private void saveLeiXing(String leiXing) {
		// commit writes synchronously, so the name is stored before this method returns.
		getSharedPreferences("data", Context.MODE_PRIVATE).edit()
				.putString(VideoViewDemo.WHICH_GU_SHI_SELECT, leiXing).commit();
	}

	@Override
	public void onBackPressed() {
		showExitAppDialog();
	}

	@Override
	public void showExitAppDialog() {
		current.showExitAppDialog();
	}

	@Override
	public void showWarningDialog(int position) {
		current.showWarningDialog(position);
	}
}
