/*
 * Treats null, empty and whitespace-only strings all as blank.
 */
package com.lc.ibps.base.core.util.string;

/**
 * 字符串工具
 */
public class StringUtil {
	public static boolean isBlank(String str){
		return str == null || str.trim().isEmpty();
	}
}
