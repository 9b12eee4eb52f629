/*
 * Formats a date as year-month-day with 24-hour time, building a new formatter on every call.
 */
package com.lc.ibps.base.core.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化，格式为yyyy-MM-dd HH:mm:ss
 */
public class DateFormatUtil {
	public static String format(Date date){
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
