/*
 * Describes a data source by alias, taking its database type from the JVM system property for that
 * alias.
 */
package com.lc.ibps.base.datasource.dynamic;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.datasource.config.entity.DataSourceVo;

/**
 * 数据源工具，数据源类型取自配置datasource.别名.dbType
 */
public class DataSourceUtil {
	public static DataSourceVo getDataSourceVoByDsAlias(String dsAlias){
		DataSourceVo dataSourceVo = new DataSourceVo();
		// An unset property leaves dbType null; a null alias builds the key
		// datasource.null.dbType.
		dataSourceVo.setDbType(AppUtil.getProperty("datasource." + dsAlias + ".dbType", null));
		return dataSourceVo;
	}
}
