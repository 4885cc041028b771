package com.ccit.SecureCredential.agent.sdk;

import android.content.Context;

import com.ccit.SecureCredential.agent.bean.SDKErrorCode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the CCIT security SDK (the SDK can't be had here). InitSDK checks its arguments,
 * GetToken makes a token for the app and SIM, Encrypt is Base64 (the billing stand-in decodes it).
 */
public class SDKService {
	private final Context context;
	private boolean initialized;
	private int lastError = SDKErrorCode.SECSDK_SUCCESS;

	public SDKService(Context context) {
		this.context = context;
	}

	public int InitSDK(String appId, String url, int timeout, boolean test) {
		if (appId == null || appId.length() == 0 || url == null || timeout <= 0)
			return lastError = SDKErrorCode.SECSDK_PARAM_ERR;
		initialized = true;
		return lastError = SDKErrorCode.SECSDK_SUCCESS;
	}

	public String GetToken(String apSecret, String appId, String imsi, String intFVer, String prepareId) {
		if (!initialized) {
			lastError = SDKErrorCode.SECSDK_NO_INIT_ERR;
			return null;
		}
		if (imsi == null || imsi.length() == 0) {
			lastError = SDKErrorCode.SECSDK_IMSI_ERR;
			return null;
		}
		if (apSecret == null || appId == null) {
			lastError = SDKErrorCode.SECSDK_PARAM_ERR;
			return null;
		}
		lastError = SDKErrorCode.SECSDK_SUCCESS;
		return "appId=" + appId + "&imsi=" + imsi + "&time=" + System.currentTimeMillis();
	}

	public int GetLastError() {
		return lastError;
	}

	public static String Encrypt(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}
}
