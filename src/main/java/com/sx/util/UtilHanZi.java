/*
 * Tests whether a string consists only of CJK ideographs in U+4E00–U+9FA5, and maps 1–15 to
 * Chinese numerals.
 */
package com.sx.util;

public class UtilHanZi {

	
	public static boolean judgeWhetherAllHanZi(String hanZi) {
		
		// {0,} also matches an empty string, so "" returns true; a null argument throws
		// NullPointerException.
		return hanZi.matches("^[\u4E00-\u9FA5]{0,}$");
	}

	
	public static String getShuZiDaXie(int i) {
		
		
		// Any i outside 1–15 falls through the switch and returns this empty string.
		String hanZi = "";
		
		switch (i) {
		case 1:
			hanZi = "一";
			break;
		case 2:
			hanZi = "二";
			break;
		case 3:
			hanZi = "三";
			break;
		case 4:
			hanZi = "四";
			break;
		case 5:
			hanZi = "五";
			break;
		case 6:
			hanZi = "六";
			break;
		case 7:
			hanZi = "七";
			break;
		case 8:
			hanZi = "八";
			break;
		case 9:
			hanZi = "九";
			break;
		case 10:
			hanZi = "十";
			break;
		case 11:
			hanZi = "十一";
			break;
		case 12:
			hanZi = "十二";
			break;
			
		case 13:
			hanZi = "十三";
			break;
			
		case 14:
			hanZi = "十四";
			break;
			
		case 15:
			hanZi = "十五";
			break;
		}
		
		return hanZi;	
	}
	
}
