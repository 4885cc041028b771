package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Stand-in for China Mobile MM purchase (the SDK can't be had here). An order answers unpaid
 * (code 401, shown as its own toast) unless a test has called setPaid(true); then it answers 102 with the order fields.
 * An order's id is "MM" and the merchant's trade (the extra), which the merchant's server reads back.
 */
public class Purchase {
	private static final Purchase INSTANCE = new Purchase();
	private static boolean paid;
	private String appId;
	private String appKey;

	public static Purchase getInstance() {
		return INSTANCE;
	}

	/** For tests only. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static String getReason(int code) {
		switch (code) {
		case 102: case 104: return "订购成功";
		case 401: return "用户取消";
		case 402: return "参数错误";
		default: return "未知错误" + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void setTimeout(int connect, int read) {
	}

	public String order(final Context context, final String paycode, int quantity, final String extra,
			final OnPurchaseListener listener) {
		final String orderId = "MM" + extra;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onBeforeApply();
				if (appId == null || appKey == null || paycode == null) {
					listener.onBillingFinish(402, null);
				} else if (paid) {
					HashMap<String, String> result = new HashMap<String, String>();
					result.put("OrderId", orderId);
					result.put("Paycode", paycode);
					result.put("TradeID", extra);
					listener.onBillingFinish(102, result);
				} else {
					Toast.makeText(context, "订购失败：" + getReason(401), Toast.LENGTH_LONG).show();
					listener.onBillingFinish(401, null);
				}
			}
		});
		return orderId;
	}
}
