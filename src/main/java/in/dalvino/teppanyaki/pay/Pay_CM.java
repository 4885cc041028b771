/*
 * Runs in-app purchases through the `mm.purchasesdk` purchase SDK. The constructor configures the
 * shared `Purchase` instance with the app id, key and timeout from `TeppanyakiMain` config, and
 * wires an `IAPListener` to an `IAPHandler`. `Buy` posts the order onto `HandleExt.handler`. The
 * SDK then reports back through the listener's callbacks. On a successful billing, the listener
 * notifies `PayMain`'s pay event and posts the order id to the configured host. Init results go
 * through the handler as a toast, while other results are only printed.
 */
package in.dalvino.teppanyaki.pay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.communicate.http.HttpHelper;
import in.dalvino.teppanyaki.communicate.http.RequestListener;
import in.dalvino.teppanyaki.helper.HandleExt;
import in.dalvino.teppanyaki.helper.ProgressExt;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.ConfigType;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 中国移动
 * 
 */
public class Pay_CM extends Pay {
	OnPurchaseListener mmListener;
	/**
	 * Taken from `Purchase.getInstance()` during field initialisation, so it exists before the
	 * constructor body sets app info and timeouts on it.
	 */
	Purchase mmPurchase = Purchase.getInstance();
	/**
	 * Parsed once per instance with `Integer.parseInt`, so a config value that is not an integer
	 * makes construction throw `NumberFormatException`. The same value is later passed for both
	 * timeout arguments.
	 */
	private int timeOut = Integer.parseInt(TeppanyakiMain
			.GetConfig(ConfigType.CM_TIMEOUT));
	private ProgressDialog mProgressDialog;

	public Pay_CM(Context context) {
		super(context);
		mmPurchase.setAppInfo(TeppanyakiMain.GetConfig(ConfigType.CM_APPID),
				TeppanyakiMain.GetConfig(ConfigType.CM_APPKEY));// 设置appid
		mmPurchase.setTimeout(timeOut, timeOut);// 设置超时时间
		// A no-argument `Handler` binds to the constructing thread's `Looper`, so the constructor
		// must run on a thread that has one; init messages are then handled on that thread.
		IAPHandler mmHandler = new IAPHandler(this);
		mmListener = new IAPListener(this, mmHandler);
		System.err.println(TeppanyakiMain.GetConfig(ConfigType.CM_APPID));
		payment = "CMCC";
	}

	/**
	 * Needs at least two entries: `ss[0]` is the order's first string and `ss[1]` its trailing
	 * string, with the quantity fixed at 1. The call is posted to `HandleExt.handler` rather than
	 * made directly, so it runs on that handler's thread.
	 */
	public void Buy(final String... ss) {
		HandleExt.handler.post(new Runnable() {
			@Override
			public void run() {
				System.err.println(ss[0] + ":" + ss[1]);
				mmPurchase.order(getContext(), ss[0], 1, ss[1],
						mmListener);
			}
		});
	}

	/**
	 * A no-op when no dialog has been set or it is already hidden, so the listener callbacks can
	 * call it unconditionally.
	 */
	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Only `INIT_FINISH` is acted on; messages with any other `what`, including the other three
	 * codes, fall to the empty default.
	 */
	public class IAPHandler extends Handler {
		public static final int INIT_FINISH = 10000;
		public static final int BILL_FINISH = 10001;
		public static final int QUERY_FINISH = 10002;
		public static final int UNSUB_FINISH = 10003;
		private Pay_CM context;

		public IAPHandler(Pay_CM context) {
			this.context = context;
		}

		private void initShow(String result) {
			Toast.makeText(Pay_CM.this.getContext(), "初始化：" + result,
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case INIT_FINISH:
				initShow((String) msg.obj);
				context.dismissProgressDialog();
				break;
			default:
				break;
			}
		}

		/**
		 * A null message becomes "Undefined error" before it is shown, so the dialog never has an
		 * empty body from a missing reason.
		 */
		public void showDialog(String title, String message) {

			AlertDialog.Builder builder = new AlertDialog.Builder(
					Pay_CM.this.getContext());
			builder.setTitle(title);
			builder.setIcon(context.getResources().getDrawable(
					R.drawable.icons_cmcc));
			if (null == message) {
				message = "Undefined error";
			}
			builder.setMessage(message);
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();
		}

	}

	/**
	 * `onBeforeApply` shows the shared `ProgressExt` spinner, and `onBillingFinish` and
	 * `onInitFinish` hide it.
	 */
	public class IAPListener implements OnPurchaseListener {
		private final String TAG;
		private Pay_CM context;
		private IAPHandler iapHandler;

		public IAPListener(Pay_CM context, IAPHandler iapHandler) {
			this.TAG = "IAPListener";
			this.context = context;
			this.iapHandler = iapHandler;
		}

		@Override
		public void onAfterApply() {

		}

		@Override
		public void onAfterDownload() {

		}

		@Override
		public void onBeforeApply() {
			ProgressExt.Show(Pay_CM.this.getContext(), "请稍候...");
		}

		@Override
		public void onBeforeDownload() {

		}

		@SuppressWarnings({ "unchecked" })
		@Override
		public void onBillingFinish(int code, HashMap arg1) {
			ProgressExt.Hide();
			Log.d(TAG, "billing finish, status code = " + code);
			String result = "订购结果：订购成功";
			if (code == 102 || code == 104) {

				// The pay event fires before the map is checked, so success is reported even when
				// `arg1` is null; the server post below happens only when the map exists.
				if (PayMain.getPayEvent() != null) {
					PayMain.getPayEvent().PaySuccess(Pay_CM.this.getContext());
				}
				if (arg1 != null) {
					String leftday = (String) arg1.get("LeftDay");
					// Each field is appended only when non-null and non-blank after trimming, so
					// empty SDK values leave the message unchanged.
					if (leftday != null && leftday.trim().length() != 0)
						result = result + ",剩余时间 ： " + leftday;

					String orderid = (String) arg1.get("OrderId");
					if (orderid != null && orderid.trim().length() != 0)
						result = result + ",OrderID ： " + orderid;

					String paycode = (String) arg1.get("Paycode");
					if (paycode != null && paycode.trim().length() != 0)
						result = result + ",Paycode:" + paycode;

					String tradeID = (String) arg1.get("TradeID");
					if (tradeID != null && tradeID.trim().length() != 0)
						result = result + ",tradeID:" + tradeID;
					String orderType = (String) arg1.get("OrderType");
					if (orderType != null && orderType.trim().length() != 0)
						result = result + ",ORDERTYPE:" + orderType;

					// `orderid` is put as read, so it may be null or blank here even though it was
					// skipped in the message. The listener ignores both the response and any
					// exception.
					Bundle b = new Bundle();
					b.putString("orderid", orderid);
					b.putString("appid",
							TeppanyakiMain.GetConfig(ConfigType.QH_EN_GAME));
					HttpHelper.doPost(
							TeppanyakiMain.GetConfig(ConfigType.QH_HOST)
									+ "cmselect", null, b,
							new RequestListener() {
								@Override
								public void onException(Throwable e) {
								}

								@Override
								public void onComplete(int status,
										String content) {
								}
							});
				}
			} else {
				result = "订购结果：" + Purchase.getReason(code);
			}
			context.dismissProgressDialog();
			System.out.println(result);
		}

		@Override
		public void onInitFinish(int code) {
			Log.d(TAG, "Init finish, status code = " + code);
			String result = "初始化结果：" + Purchase.getReason(code);

			// The result string travels as `msg.obj` to `IAPHandler`, which shows it as a toast
			// and dismisses the dialog on the handler's thread.
			Message msg = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
			msg.obj = result;
			msg.sendToTarget();
			ProgressExt.Hide();
		}

		@SuppressWarnings({ "unchecked" })
		@Override
		public void onQueryFinish(int code, HashMap arg1) {
			Log.d(TAG, "license finish, status code = " + code);
			String result = "查询成功,该商品已购买";
			// Only code 101 takes the purchased path and appends the map fields; every other code
			// is described by `Purchase.getReason`.
			if (code != 101) {
				result = "查询结果：" + Purchase.getReason(code);
			} else {
				if (arg1 != null) {
					String leftday = (String) arg1.get("LeftDay");
					if (leftday != null && leftday.trim().length() != 0)
						result = result + ",剩余时间 ： " + leftday;

					String orderid = (String) arg1.get("OrderId");
					if (orderid != null && orderid.trim().length() != 0)
						result = result + ",OrderID ： " + orderid;

					String paycode = (String) arg1.get("Paycode");
					if (paycode != null && paycode.trim().length() != 0)
						result = result + ",Paycode:" + paycode;
				}
			}
			System.out.println(result);
			context.dismissProgressDialog();
		}

		@Override
		public void onUnsubscribeFinish(int code) {
			// The result is only printed and the progress dialog dismissed; no pay event fires.
			String result = "退订结果：" + Purchase.getReason(code);
			System.out.println(result);
			context.dismissProgressDialog();
		}
	}
}
