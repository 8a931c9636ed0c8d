/*
 * Builds the result view: a search-text field, four tabs and a ViewPager with four result pages in
 * the same order. Swiping a page highlights its tab, and tapping a tab moves the pager, which
 * comes back through the same listener. The host activity reads the public fields after creation
 * to fill and show results.
 */
package com.example.superchengyu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvebex.corporation.superchengyucidian.R;

/**
 * 搜索结果：上面是搜索的文字，下面四栏（全部、开头、中间、结尾）左右翻页，点栏目名也可以切换。
 */
public class ChengYuSearchResultFragment extends Fragment {

	/**
	 * Public so the host can reach the pages. instantiateItem replaces them with the fragments
	 * actually shown.
	 */
	public ChengYuSearchAllFragment searchAll;
	public ChengYuSearchFrontFragment searchFront;
	public ChengYuSearchMiddleFragment searchMiddle;
	public ChengYuSearchBackFragment searchBack;
	public TextView text_search;
	public ViewPager mPager;
	/**
	 * tabs[i] matches page i in the pages array, and both listeners depend on that order.
	 */
	private TextView[] tabs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.chengyu_search_result_fragment_cycd, container, false);
		text_search = (TextView) v.findViewById(R.id.text_search);
		mPager = (ViewPager) v.findViewById(R.id.search_result_pager);
		tabs = new TextView[] { (TextView) v.findViewById(R.id.tab_all), (TextView) v.findViewById(R.id.tab_front),
				(TextView) v.findViewById(R.id.tab_middle), (TextView) v.findViewById(R.id.tab_back) };

		searchAll = new ChengYuSearchAllFragment();
		searchFront = new ChengYuSearchFrontFragment();
		searchMiddle = new ChengYuSearchMiddleFragment();
		searchBack = new ChengYuSearchBackFragment();
		// This array fixes positions 0 to 3 for the adapter.
		final Fragment[] pages = { searchAll, searchFront, searchMiddle, searchBack };

		// 四栏都要一直留着：每次搜索完都要刷新这四栏
		mPager.setOffscreenPageLimit(3);
		// The activity's fragment manager holds these pages, not a child manager.
		mPager.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// After re-creation the adapter can return a fragment restored by the manager
				// instead of the one made above. Reassigning keeps the public fields on the live
				// pages.
				Fragment f = (Fragment) super.instantiateItem(container, position);
				if (f instanceof ChengYuSearchAllFragment) {
					searchAll = (ChengYuSearchAllFragment) f;
				} else if (f instanceof ChengYuSearchFrontFragment) {
					searchFront = (ChengYuSearchFrontFragment) f;
				} else if (f instanceof ChengYuSearchMiddleFragment) {
					searchMiddle = (ChengYuSearchMiddleFragment) f;
				} else if (f instanceof ChengYuSearchBackFragment) {
					searchBack = (ChengYuSearchBackFragment) f;
				}
				return f;
			}
		});
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the highlighted tab in step with swipes.
				selectTab(position);
			}
		});
		for (int i = 0; i < tabs.length; i++) {
			final int position = i;
			tabs[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Tapping only moves the pager. The highlight then changes through
					// onPageSelected.
					mPager.setCurrentItem(position);
				}
			});
		}
		// Page 0 is highlighted by hand, since the listener does not fire for the starting page.
		selectTab(0);
		return v;
	}

	/**
	 * Exactly one tab ends up selected: the one at position.
	 */
	private void selectTab(int position) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == position);
		}
	}
}
