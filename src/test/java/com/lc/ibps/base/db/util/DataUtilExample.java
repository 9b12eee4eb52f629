/*
 * Builds one sample row holding dates, a long, a character large object and a nested map, converts
 * it in place under the alias from the first argument (or null), then prints it.
 */
package com.lc.ibps.base.db.util;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.sql.rowset.serial.SerialClob;

/**
 * 示例：转换一行数据并打印，参数为数据源别名（无参数为默认数据源）
 */
public class DataUtilExample {
	public static void main(String[] args) throws Exception {
		Map<String,Object> nested = new HashMap<String,Object>();
		nested.put("id", 7L);
		// LinkedHashMap keeps insertion order, so the printed row lists columns as added.
		Map<String,Object> row = new LinkedHashMap<String,Object>();
		// A midnight value, unlike the next one, exercises the date-only output.
		row.put("day", Timestamp.valueOf("2026-12-17 00:00:00"));
		row.put("time", Timestamp.valueOf("2026-12-17 09:30:15"));
		row.put("id", 42L);
		row.put("text", new SerialClob("clob text".toCharArray()));
		row.put("nested", nested);
		DataUtil.transferDataMap(args.length > 0 ? args[0] : null, row);
		System.out.println(row);
	}
}
