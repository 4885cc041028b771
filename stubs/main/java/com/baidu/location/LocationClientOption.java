package com.baidu.location;

/**
 * Stand-in for Baidu location's options (the SDK can't be had here).
 */
public class LocationClientOption {
	String coorType = "gcj02";
	boolean poiExtraInfo;

	public void setOpenGps(boolean open) {}
	public void setCoorType(String type) { coorType = type; }
	public void setServiceName(String name) {}
	public void setPoiExtraInfo(boolean extra) { poiExtraInfo = extra; }
	public void setAddrType(String type) {}
	/**
	 * Ignored here; in Baidu's SDK it sets periodic locating.
	 */
	public void setScanSpan(int span) {}
	public void setPriority(int priority) {}
	public void setPoiNumber(int number) {}
	public void disableCache(boolean disable) {}
}
