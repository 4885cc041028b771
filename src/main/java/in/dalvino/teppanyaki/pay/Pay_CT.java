/*
 * Launches the `TypaySdkActivity` payment screen, using an app id, key and debug flag read from
 * config at construction. `Buy` packs these values with the item code into a bundle and starts the
 * activity for a result with request code 0, so the stored context must be an `Activity`. The
 * public handler shows message strings in a simple dialog.
 */
package in.dalvino.teppanyaki.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bralenix.iap.TypaySdkActivity;

import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.ConfigType;

public class Pay_CT extends Pay {
	private String appId = null;
	private String appKey = null;
	private boolean isDebug;
	Context context;

	public Pay_CT(Context context) {

		super(context);
		this.context = context;
		appId = TeppanyakiMain.GetConfig(ConfigType.CT_APPID);
		appKey = TeppanyakiMain.GetConfig(ConfigType.CT_APPKEY);
		// `Boolean.parseBoolean` gives true only for "true" in any letter case; a null or any
		// other value turns test mode off.
		isDebug = Boolean.parseBoolean(TeppanyakiMain
				.GetConfig(ConfigType.CT_ISDEBUG));
		payment = "CT";
	}

	/**
	 * Messages 0 and 1 both show `msg.obj` as a dialog, and other codes are ignored. Nothing is
	 * shown if the handling thread has been interrupted.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 0:
					SureDialog(context, (String) msg.obj);
					break;
				case 1:
					SureDialog(context, (String) msg.obj);
					break;
				default:
					break;
				}
			}
			super.handleMessage(msg);
		}

	};

	private void MToast(Context context, String msg) {
		SureDialog(context, msg);
	}

	final void SureDialog(Context ct, String msg) {
		new AlertDialog.Builder(ct).setIcon(android.R.drawable.btn_dialog)
				.setMessage(msg).setTitle("\ufffd\ufffd\u02be\ufffd\ufffd").create().show();
	}

	/**
	 * `ss[0]` is the only argument read and becomes "appcode". "ScreenHorizontal" is fixed to
	 * false, so the payment screen opens in portrait.
	 */
	@Override
	public void Buy(String... ss) {

		Intent intent = new Intent();
		intent.setClass(context, TypaySdkActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("appid", appId);
		bundle.putString("appcode", ss[0]);
		bundle.putString("apsecret", appKey);
		bundle.putBoolean("testFlag", isDebug);
		bundle.putBoolean("ScreenHorizontal", false);
		bundle.putString("channelId",
				TeppanyakiMain.GetConfig(ConfigType.QH_CHANNELID));
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, 0);
	}
}
