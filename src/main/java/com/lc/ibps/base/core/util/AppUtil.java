/*
 * Reads application settings from JVM system properties, returning the given default when one is
 * unset.
 */
package com.lc.ibps.base.core.util;

/**
 * 应用配置读取，配置即JVM系统属性
 */
public class AppUtil {
	public static String getProperty(String key,String defaultValue){
		return System.getProperty(key, defaultValue);
	}
}
