package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

/** Stand-in for the Umeng analytics SDK: told of the online config params once they are loaded. */
public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
