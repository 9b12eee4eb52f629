/*
 * Converts database row maps in place into values fit for JSON output. The alias-based
 * transferDataMap uses isOracle to pick the database type, then the flag-based overload walks
 * every entry: Oracle Clobs become strings, dates become formatted strings trimmed by
 * formatString, Longs become strings, and nested maps are handled recursively.
 */
package com.lc.ibps.base.db.util;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateFormatUtil;
import com.lc.ibps.base.datasource.config.entity.DataSourceVo;
import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 公共方法封装，主要用于数据库数据和平台数据进行相互转换
 *
 */
public class DataUtil {
	private static final Logger LOGGER = LoggerFactory.getLogger(DataUtil.class);
	/**
	 * 单行数据格式转换
	 * @param dsAlias		数据源别名
	 * @param data
	 */
	public static void transferDataMap(String dsAlias,Map<String,Object> data){
		boolean isOracle = isOracle(dsAlias);
		if(data instanceof Map){
			transferDataMap(isOracle,data);
		}
	}

	/**
	 * A blank alias falls back to the db.dbType property, default "mysql"; otherwise the named
	 * data source's type decides.
	 */
	public static boolean isOracle(String dsAlias){
		boolean isOracle = false;
		if(StringUtil.isBlank(dsAlias)){
			String dbType = AppUtil.getProperty("db.dbType", "mysql");
			isOracle = "oracle".equalsIgnoreCase(dbType);
		}else{
			DataSourceVo dataSourceVo = DataSourceUtil.getDataSourceVoByDsAlias(dsAlias);
			isOracle = "oracle".equalsIgnoreCase(dataSourceVo.getDbType());
		}
		return isOracle;
	}

	/**
	 * 单行数据格式转换
	 * @param isOracle		数据是否是oracle
	 * @param map
	 */
	public static void transferDataMap(boolean isOracle,Map<String,Object> map){
		// Each write replaces the value of an existing key, so the key set being iterated keeps
		// the same keys.
		for(String key : map.keySet()){
			Object obj = map.get(key);
			// 如果是oracle的clob类型,需要转换格式，否则不能转json字符串格式
			if(obj instanceof Clob && isOracle){
				Clob clob = (Clob)obj;
				try {
					// getSubString is 1-based, so this takes the whole Clob; on failure the Clob
					// stays in the map and only a warning is logged.
					map.put(key, clob.getSubString(1, (int)clob.length()));
				} catch (SQLException e) {
					LOGGER.warn("Clob字段转换失败.", e);
				}
			}
			else if(obj instanceof Date){
				Date date = (Date) obj;
				//(Date,Timestamp)类型需要特别处理一下
				String dateStr = DateFormatUtil.format(date);
				map.put(key, formatString(dateStr));
			}
			else if(obj instanceof Timestamp){
				Timestamp date = (Timestamp) obj;
				//(Date,Timestamp)类型需要特别处理一下
				String dateStr = DateFormatUtil.format(date);
				map.put(key, formatString(dateStr));
			}
			else if(obj instanceof Long){
				Long l = (Long) obj;
				map.put(key, String.valueOf(l));
			}
			else if(obj instanceof Map){
				Map<String,Object> objMap = (Map<String,Object>)obj;
				// Nested maps reuse the same Oracle flag.
				transferDataMap(isOracle,objMap);
			}
		}
	}

	private static String formatString(String dateString){
		String rtn = dateString;
		// With both a space and a dot, the text after the dot is read as fractional seconds; a
		// nonzero fraction keeps the full string.
		if(dateString.trim().indexOf(" ") > 0 && dateString.trim().indexOf(".") > 0){
			String[] dStrings = dateString.split("\\.");
			if(dStrings.length > 1 && (Integer.valueOf(dStrings[1]) > 0)){
				rtn = dateString;
			}else{
				rtn = dStrings[0];
				String[] d2Strings = rtn.split(" ");
				String d2 =  d2Strings[1];
				String[] d3Strings = d2.split("\\:");

				// Stays true only if every colon-separated time field is zero, e.g. "00:00:00",
				// and then just the date part is kept; "10:00:00" keeps the time.
				boolean flag = true;
				for(int i = 0; i < d3Strings.length; i++){
					if(Integer.valueOf(d3Strings[i]) > 0){
						flag = false;
						break;
					}
				}

				if(flag){
					rtn = d2Strings[0];
				}
			}
		}else if(dateString.trim().indexOf(" ") > 0 ){
			String[] d2Strings = dateString.split(" ");
			String d2 =  d2Strings[1];
			String[] d3Strings = d2.split("\\:");

			boolean flag = true;
			for(int i = 0; i < d3Strings.length; i++){
				if(Integer.valueOf(d3Strings[i]) > 0){
					flag = false;
					break;
				}
			}

			if(flag){
				rtn = d2Strings[0];
			}
		}

		return rtn;
	}
}
