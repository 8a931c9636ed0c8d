/*
 * Counts calendar days between two timestamp strings, looking only at their date part.
 */
package com.example.ml.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期计算。
 */
public class TimeUtil {

	/**
	 * 两个"yyyy-MM-dd HH:mm:ss"时间相隔的天数（按日历日算，只看年月日：同一天为0，昨天为1）。
	 * 还没有上次日期（lastDate为""，解析不了）时不算同一天：ZongChengXuStart这时和新的一天一样
	 * 立即显示弹窗，所以返回1。
	 */
	public static long getTwoDayNumber(String nowDate, String lastDate) {
		// parse reads only the leading date and ignores the time, so 23:59 and 00:01 on the next
		// day give 1.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date now = format.parse(nowDate);
			Date last = format.parse(lastDate);
			// 四舍五入，夏令时的一天不满24小时也算一天
			return Math.round((now.getTime() - last.getTime()) / (24 * 60 * 60 * 1000.0));
		} catch (ParseException e) {
			// An unreadable nowDate also lands here and gives 1.
			return 1;
		}
	}
}
