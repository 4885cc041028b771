package com.tencent.mm.sdk.platformtools;

/** Stand-in for the WeChat SDK's log: hands on to android.util.Log. */
public class Log {
	public static void e(String tag, String message) {
		android.util.Log.e(tag, message);
	}
}
