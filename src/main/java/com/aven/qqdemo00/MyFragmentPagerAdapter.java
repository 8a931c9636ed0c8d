/*
 * Serves a ViewPager one page per fragment from a caller-supplied list, in list order, and reads
 * the page count from that list on every call.
 */
package com.aven.qqdemo00;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager 的页面适配器：按列表顺序，每个 Fragment 一页。
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragmentsList;

	public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		// Keeps the caller's list itself, so later edits to that list change what getItem and
		// getCount return.
		this.fragmentsList = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// A position outside the list makes ArrayList.get throw IndexOutOfBoundsException.
		return fragmentsList.get(position);
	}

	@Override
	public int getCount() {
		return fragmentsList.size();
	}
}
