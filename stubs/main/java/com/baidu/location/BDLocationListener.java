package com.baidu.location;

/**
 * Stand-in for Baidu location's listener (the SDK can't be had here).
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
	void onReceivePoi(BDLocation location);
}
