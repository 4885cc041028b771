package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

import standin.StandInSettings;

/**
 * Stand-in for the Umeng update SDK. The offered version is the stand-in settings file's
 * update.version (with update.log and update.path); it is an update when it differs from the
 * installed versionName. The answer goes to the listener on the main thread.
 */
public final class UmengUpdateAgent {
	private static boolean updateOnlyWifi = true;
	private static boolean updateAutoPopup = true;
	private static UmengUpdateListener listener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
		updateAutoPopup = autoPopup;
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(final Context context) {
		final int status;
		UpdateResponse response = null;
		if (updateOnlyWifi && !onWifi(context)) {
			status = 2;
		} else {
			// No request is sent: the answer comes at once from the settings file, so status 3
			// (timed out) never occurs in this stub, while Umeng's agent asks its update server.
			Properties settings = StandInSettings.load();
			String version = settings.getProperty("update.version", "");
			if (version.length() > 0 && !version.equals(installedVersion(context))) {
				status = 0;
				response = new UpdateResponse(version, settings.getProperty("update.log", ""),
						settings.getProperty("update.path", ""));
			} else {
				status = 1;
			}
		}
		final UpdateResponse answer = response;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onUpdateReturned(status, answer);
				} else if (updateAutoPopup && status == 0) {
					showUpdateDialog(context, answer);
				}
			}
		});
	}

	public static void showUpdateDialog(final Context context, final UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle("发现新版本 " + response.version)
				.setMessage(response.updateLog)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.path)));
					}
				}).setNegativeButton("以后再说", null).show();
	}

	private static boolean onWifi(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static String installedVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}
}
