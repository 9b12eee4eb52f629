/*
 * Holds one data source's database type as a plain mutable string.
 */
package com.lc.ibps.base.datasource.config.entity;

/**
 * 数据源配置
 */
public class DataSourceVo {
	private String dbType;

	public String getDbType(){
		return dbType;
	}

	public void setDbType(String dbType){
		this.dbType = dbType;
	}
}
