/*
 * Checks DataUtil's in-place row conversion and Oracle detection, setting the database type
 * through JVM system properties that the @After method clears.
 */
package com.lc.ibps.base.db.util;

import static org.junit.Assert.*;

import java.sql.Clob;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.sql.rowset.serial.SerialClob;

import org.junit.After;
import org.junit.Test;

public class DataUtilTest {
	/**
	 * System properties are JVM-wide, so clearing both keys after each test stops one test's
	 * database type from leaking into the next.
	 */
	@After
	public void clear(){
		System.clearProperty("db.dbType");
		System.clearProperty("datasource.ora.dbType");
	}

	/**
	 * Wraps a value in a single-entry map under key v.
	 */
	private static Map<String,Object> row(Object value) throws Exception {
		Map<String,Object> row = new HashMap<String,Object>();
		row.put("v", value);
		return row;
	}

	@Test
	public void transferByAliasComparesDbTypeWithoutCase() throws Exception {
		// The uppercase value checks that the type match ignores case.
		System.setProperty("datasource.ora.dbType", "ORACLE");
		Map<String,Object> row = row(new SerialClob("text".toCharArray()));
		DataUtil.transferDataMap("ora", row);
		assertEquals("text", row.get("v"));
		// A null row must be accepted without throwing.
		DataUtil.transferDataMap("ora", null);
	}

	@Test
	public void isOracleBlankAliasFollowsDbType(){
		// With neither property set, a blank alias is not Oracle.
		assertFalse(DataUtil.isOracle(" "));
		System.setProperty("db.dbType", "oracle");
		// A null alias falls back to the db.dbType property.
		assertTrue(DataUtil.isOracle(null));
		// An alias with no datasource.other.dbType property is not Oracle, even when the default
		// is.
		assertFalse(DataUtil.isOracle("other"));
	}

	@Test
	public void transferKnownTypeConvertsDatesLongsAndNestedMaps() throws Exception {
		Map<String,Object> row = row(Timestamp.valueOf("2026-12-17 00:00:00"));
		row.put("time", Timestamp.valueOf("2026-12-17 09:30:15"));
		row.put("id", 42L);
		row.put("nested", row(7L));
		DataUtil.transferDataMap(false, row);
		// A midnight timestamp comes back as the date alone, while 09:30:15 keeps its time.
		assertEquals("2026-12-17", row.get("v"));
		assertEquals("2026-12-17 09:30:15", row.get("time"));
		assertEquals("42", row.get("id"));
		// Nested maps are converted too, so 7L becomes "7".
		assertEquals("7", ((Map<?,?>)row.get("nested")).get("v"));
	}

	@Test
	public void clobConvertedOnlyForOracleAndKeptWhenReadFails() throws Exception {
		Clob clob = new SerialClob("text".toCharArray());
		Map<String,Object> row = row(clob);
		DataUtil.transferDataMap(false, row);
		// A non-Oracle pass leaves the clob object untouched.
		assertSame(clob, row.get("v"));
		// Once freed, the clob can no longer be read, so the Oracle pass must keep the same
		// object.
		clob.free();
		DataUtil.transferDataMap(true, row);
		assertSame(clob, row.get("v"));
	}
}
