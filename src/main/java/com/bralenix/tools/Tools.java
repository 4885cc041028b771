/*
 * Static helpers log through android.util.Log, hash text with SHA-1 and read the SDK level and the
 * wifi or mobile-data state from a Context passed in. An instance keeps one Context, used only to
 * read the IMEI and IMSI from TelephonyManager. Both identifiers come back null when the
 * phone-state permission is missing, because the SecurityException is caught rather than passed
 * on.
 */
package com.bralenix.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Logging, hashing and device facts for the billing module.
 */
public class Tools {
	private Context context;

	public Tools(Context context) {
		this.context = context;
	}

	public static void MLogV(String tag, String msg) {
		// String.valueOf logs a null message as the text "null".
		Log.v(tag, String.valueOf(msg));
	}

	public static void MLogE(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	/** SHA-1 of the UTF-8 text, lower-case hex; null for null text. */
	public static String getSHA(String text) throws NoSuchAlgorithmException {
		if (text == null)
			return null;
		byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest)
			hex.append(String.format("%02x", b & 0xff));
		return hex.toString();
	}

	public static int getSDKVersionNumber() {
		return Build.VERSION.SDK_INT;
	}

	public static boolean isWifiEnAbled(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// Only the wifi radio switch is checked; an enabled radio with no network still counts as
		// true.
		return wifi != null && wifi.isWifiEnabled();
	}

	/** Whether a mobile data network is connected or connecting. */
	public static boolean isNetWorkEnAbled(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = cm == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A missing ConnectivityManager and a device with no mobile network info both report
		// false.
		return mobile != null && mobile.isConnectedOrConnecting();
	}

	public String getImei() {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public String getImsi() {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (SecurityException e) {
			return null;
		}
	}
}
