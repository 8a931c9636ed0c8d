/*
 * Opens the pager of the 20 newer video categories through ShiPinHost, starting from the category
 * number saved in the "data" preferences. Its titles and fragment classes are parallel arrays in
 * page order, and ShiPinHost.fragmentOf searches them only after ErTongLeYuan's lists. Because the
 * preference key is shared with ErTongLeYuan, one stored number picks the starting page in
 * whichever of the two activities is opened.
 */
package com.example.ertong_leyuan_fragment;

import android.os.Bundle;

import com.example.fragmentnew.AnQuanZhiShiFragment;
import com.example.fragmentnew.BaSHiErGeFragment;
import com.example.fragmentnew.BaoBaoHaoXiGuanFragment;
import com.example.fragmentnew.FanTiZiShiPinFragment;
import com.example.fragmentnew.JiaoYuBaikeFragment;
import com.example.fragmentnew.LiWengDuiYunFragment;
import com.example.fragmentnew.LunYuFragment;
import com.example.fragmentnew.LunYuYanShuoFragment;
import com.example.fragmentnew.RenShiDongWuShuiGuoFragment;
import com.example.fragmentnew.RenShiGongChengCheFragment;
import com.example.fragmentnew.RenShiShuZiFragment;
import com.example.fragmentnew.RenShiYanSeFragment;
import com.example.fragmentnew.SanShiLiuJiFragment;
import com.example.fragmentnew.ShengLvQiMengFragment;
import com.example.fragmentnew.SunZiBingFaFragment;
import com.example.fragmentnew.YingWenErGeFragment;
import com.example.fragmentnew.YouErLiYiFragment;
import com.example.fragmentnew.YuyanGuShiFragment;
import com.example.fragmentnew.ZhiLiKaiFaFragment;
import com.example.fragmentnew.ZhiShiLeYuanFragment;

/**
 * 儿童乐园（新）：com.example.fragmentnew 的 20 类视频，从偏好 "data" 里 WHICH_KIND_SHI_PIN 记的那一类开始。
 */
public class ErTongLeYuanNew extends ShiPinHost {

	/** 与 ErTongLeYuan.WHICH_KIND_SHI_PIN 同一个键（从 1 数起，3 寓言故事，11 安全知识，13 幼儿礼仪） */
	public static String WHICH_KIND_SHI_PIN = ErTongLeYuan.WHICH_KIND_SHI_PIN;

	/**
	 * No title here may repeat a title in ErTongLeYuan.LEI_XING, because fragmentOf checks the
	 * older list first and would return the older class instead.
	 */
	static final String[] LEI_XING = { "笠翁对韵", "声律启蒙", "寓言故事", "认识工程车", "认识颜色", "认识数字", "认识动物水果",
			"宝宝巴士儿歌", "宝宝好习惯", "教育百科", "安全知识", "论语", "幼儿礼仪", "英文儿歌", "智力开发", "知识乐园", "孙子兵法",
			"三十六计", "繁体字视频", "论语演说" };
	/**
	 * Kept index-aligned with LEI_XING; for example, position 2 pairs 寓言故事 with
	 * YuyanGuShiFragment.
	 */
	static final Class<?>[] FRAGMENTS = { LiWengDuiYunFragment.class, ShengLvQiMengFragment.class,
			YuyanGuShiFragment.class, RenShiGongChengCheFragment.class, RenShiYanSeFragment.class,
			RenShiShuZiFragment.class, RenShiDongWuShuiGuoFragment.class, BaSHiErGeFragment.class,
			BaoBaoHaoXiGuanFragment.class, JiaoYuBaikeFragment.class, AnQuanZhiShiFragment.class, LunYuFragment.class,
			YouErLiYiFragment.class, YingWenErGeFragment.class, ZhiLiKaiFaFragment.class, ZhiShiLeYuanFragment.class,
			SunZiBingFaFragment.class, SanShiLiuJiFragment.class, FanTiZiShiPinFragment.class,
			LunYuYanShuoFragment.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A stored 11 gives index 10, which is 安全知识. With nothing stored, the default 1 opens
		// 笠翁对韵.
		int kind = getSharedPreferences("data", MODE_PRIVATE).getInt(WHICH_KIND_SHI_PIN, 1);
		showPages(LEI_XING, FRAGMENTS, kind - 1);
	}
}
