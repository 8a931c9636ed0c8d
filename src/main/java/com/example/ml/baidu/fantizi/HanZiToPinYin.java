/*
 * Converts one character to its pinyin readings with pinyin4j, in lowercase with tone marks.
 * Static counters record how often a lookup yields nothing or several readings.
 */
package com.example.ml.baidu.fantizi;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class HanZiToPinYin {
	/**
	 * Shared by all calls and never reset.
	 */
	static int num_duoyinzi = 0, num_feihanzi = 0;
	/**
	 * 返回汉字的拼音
	 * 
	 * @param c 需要转为拼音的字符
	 * @return 拼音数组，非汉字时为null；长度大于1代表这个汉字是多音字
	 */
	public static String[] toPinYin(char c) {
		String[] str = null;
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE); //小写
		defaultFormat.setToneType(HanyuPinyinToneType.WITH_TONE_MARK); //带声调
		// pinyin4j accepts tone marks only together with the Unicode ü option; other combinations
		// throw the exception caught below.
		defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE); //ü用Unicode字符表示
		
		// Only the basic CJK Unified Ideographs block is looked up; any other character leaves str
		// null.
		if (c >= 0x4E00 && c <= 0x9FA5) {  //基本汉字区间
			try {
				str = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat); //取出全部读音
			} catch (BadHanyuPinyinOutputFormatCombination e) {//拼音输出设置错误，不可能的事
				e.printStackTrace();
			}
		}
		
		if (str == null) {
			num_feihanzi++;
			System.out.println("不是汉字第" + num_feihanzi + "次运行");
		}else if (str.length > 1) {
			num_duoyinzi++;
			System.out.println("多音字第" + num_duoyinzi + "次运行");
		}
		return str;
	}
}
