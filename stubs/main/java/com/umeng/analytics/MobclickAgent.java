package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.util.Properties;

import standin.StandInSettings;

/**
 * Stand-in for the Umeng analytics SDK. Events, errors and sessions are written to the log; the
 * online config params are the "online." entries of the stand-in settings file
 * (standin.StandInSettings), e.g. online.server=http://127.0.0.1:9300.
 */
public final class MobclickAgent {
	private static final String TAG = "MobclickAgent";
	private static final Properties params = new Properties();
	private static UmengOnlineConfigureListener listener;

	/** Loads the params and hands them to the listener, if one is set. */
	public static void updateOnlineConfig(Context context) {
		// Reads a local file and calls the listener before returning; Umeng's SDK fetches these
		// params from its servers in the background.
		Properties settings = StandInSettings.load();
		JSONObject data = new JSONObject();
		synchronized (params) {
			params.clear();
			for (String name : settings.stringPropertyNames()) {
				if (name.startsWith("online.")) {
					String key = name.substring("online.".length());
					params.setProperty(key, settings.getProperty(name));
					try {
						data.put(key, settings.getProperty(name));
					} catch (Exception e) {
						Log.e(TAG, "bad param " + key, e);
					}
				}
			}
		}
		if (listener != null) {
			listener.onDataReceived(data);
		}
	}

	public static String getConfigParams(Context context, String key) {
		synchronized (params) {
			return params.getProperty(key, "");
		}
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener configureListener) {
		listener = configureListener;
	}

	/**
	 * Only logged; Umeng's agent reports the event to its service.
	 */
	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "event " + eventId);
	}

	public static void onError(Context context, String error) {
		Log.i(TAG, "error " + error);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause " + context.getClass().getName());
	}

	public static void flush(Context context) {
		Log.i(TAG, "flush");
	}

	public static void onKillProcess(Context context) {
		Log.i(TAG, "kill process");
	}
}
