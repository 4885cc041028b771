package com.qihoo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * Stand-in for the 360 game SDK (sign-in and pay), which can't be had here. Sign-in answers with
 * an account for this device; pay always answers unpaid.
 * Answers come as JSON on the UI thread.
 */
public class Sdk360 {

	public interface Callback {
		void onFinished(String json);
	}

	public static void login(Context context, boolean landscape, final Callback callback) {
		String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		String id = "360" + Math.abs((device == null ? context.getPackageName() : device).hashCode());
		answer(callback, "{\"errno\":0,\"data\":{\"id\":\"" + id + "\",\"name\":\"u" + id + "\"}}");
	}

	public static void pay(Context context, boolean landscape, Bundle order, final Callback callback) {
		if (order.getString("order_id") == null || order.getString("amount") == null)
			answer(callback, "{\"error_code\":2,\"error_msg\":\"参数错误\"}");
		else
			answer(callback, "{\"error_code\":1,\"error_msg\":\"未支付\"}");
	}

	private static void answer(final Callback callback, final String json) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onFinished(json);
			}
		});
	}
}
