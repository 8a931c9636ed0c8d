/*
 * Reports whether the current day falls outside a fixed set of excluded days.
 */
package com.sx.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	// 当天为下列日期之一时返回 false
	public static boolean isTime() {
		// Formats in the default time zone, so the check uses the device's local calendar day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String times = sdf.format(new Date());
		if (times.equals("2014-08-24") || times.equals("2014-08-25") || times.equals("2014-08-26")
				|| times.equals("2014-08-27") || times.equals("2014-08-28") || times.equals("2014-08-29")) {
			return false;
		}
		return true;
	}
}
