package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK. Status 0: an update is offered; 1: up to date; 2: no Wi-Fi
 * while updates are limited to Wi-Fi; 3: timed out.
 */
public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
