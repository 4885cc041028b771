/*
 * Reads each value from the Properties; getPoi gives null unless withPoi, and missing coordinates
 * read as Double.MIN_VALUE.
 */
package com.baidu.location;

import java.util.Properties;

/**
 * Stand-in for Baidu location's fix (the SDK can't be had here): the values of a settings file.
 */
public class BDLocation {
	private final Properties fix;
	private final String coorType;
	private final boolean withPoi;

	BDLocation(Properties fix, String coorType, boolean withPoi) {
		this.fix = fix;
		this.coorType = coorType;
		this.withPoi = withPoi;
	}

	public int getLocType() { return Integer.parseInt(fix.getProperty("locType", "167")); }
	public String getCoorType() { return coorType; }
	public double getLatitude() { return Double.parseDouble(fix.getProperty("latitude", "4.9E-324")); }
	public double getLongitude() { return Double.parseDouble(fix.getProperty("longitude", "4.9E-324")); }
	public String getProvince() { return fix.getProperty("province"); }
	public String getCity() { return fix.getProperty("city"); }
	public String getCityCode() { return fix.getProperty("cityCode"); }
	public String getDistrict() { return fix.getProperty("district"); }
	public String getAddrStr() { return fix.getProperty("address"); }
	public String getPoi() { return withPoi ? fix.getProperty("poi") : null; }
}
