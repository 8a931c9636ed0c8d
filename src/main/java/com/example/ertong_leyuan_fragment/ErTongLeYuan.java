/*
 * Opens the pager of the 16 older video categories at the page saved last time, through
 * ShiPinHost.showPages. LEI_XING and FRAGMENTS are parallel arrays: title i pairs with fragment
 * class i, and ShiPinHost.fragmentOf finds a class by the position of its title. The starting page
 * comes from the shared "data" preferences, which ErTongLeYuanNew reads with the same key.
 */
package com.example.ertong_leyuan_fragment;

import android.os.Bundle;

import com.example.fragment.BaiJiaXingFragment;
import com.example.fragment.ChengYuGuShiFragment;
import com.example.fragment.DiZiGuiFragment;
import com.example.fragment.ErGeDaQuanFragment;
import com.example.fragment.ErGeJingDianFragment;
import com.example.fragment.ErGeYouXiFragment;
import com.example.fragment.GuShiJingXuanFragment;
import com.example.fragment.GuShiShuiQianFragment;
import com.example.fragment.QianZiWenFragment;
import com.example.fragment.SanZiJingFragment;
import com.example.fragment.ShiWanGeFragment;
import com.example.fragment.TangShiFragment;
import com.example.fragment.XueHanZiFragment;
import com.example.fragment.XuePinYinFragment;
import com.example.fragment.XueShuZiFragment;
import com.example.fragment.XueYingYuFragment;

/**
 * 儿童乐园：com.example.fragment 的 16 类视频，从偏好 "data" 里 WHICH_KIND_SHI_PIN 记的那一类开始。
 */
public class ErTongLeYuan extends ShiPinHost {

	/** 偏好 "data" 里的整数：先显示第几类（从 1 数起，12 学唐诗，13 成语故事）。ErTongLeYuanNew 用同一个键。 */
	public static String WHICH_KIND_SHI_PIN = "whichKindShiPin";

	/**
	 * Array order sets page order and must match FRAGMENTS index for index, so a new category has
	 * to be inserted at the same position in both arrays.
	 */
	static final String[] LEI_XING = { "三字经", "弟子规", "千字文", "百家姓", "学拼音", "学数字", "学汉字", "学英语",
			"儿歌大全", "儿歌经典", "游戏儿歌", "学唐诗", "成语故事", "十万个为什么", "故事精选", "睡前故事" };
	static final Class<?>[] FRAGMENTS = { SanZiJingFragment.class, DiZiGuiFragment.class, QianZiWenFragment.class,
			BaiJiaXingFragment.class, XuePinYinFragment.class, XueShuZiFragment.class, XueHanZiFragment.class,
			XueYingYuFragment.class, ErGeDaQuanFragment.class, ErGeJingDianFragment.class, ErGeYouXiFragment.class,
			TangShiFragment.class, ChengYuGuShiFragment.class, ShiWanGeFragment.class, GuShiJingXuanFragment.class,
			GuShiShuiQianFragment.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With nothing stored, the default 1 opens the first page. A stored 12 becomes index 11,
		// which is 学唐诗.
		int kind = getSharedPreferences("data", MODE_PRIVATE).getInt(WHICH_KIND_SHI_PIN, 1);
		// ShiPinHost reads the selected page back from the pager before saving its name, so the
		// saved category is the page actually shown.
		showPages(LEI_XING, FRAGMENTS, kind - 1);
	}
}
