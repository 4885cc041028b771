/*
 * Starts an Sdk360 payment from a Bundle of amount, product name, order id and user id, then
 * reports the outcome. An error_code of 0 toasts success and calls PaySuccess on the registered
 * pay event. Anything else toasts the error message and calls PayError. If the answer fails to
 * parse, the code becomes -1 and the message is the exception's. With no event registered, only
 * the toast appears.
 */
package in.dalvino.teppanyaki._360;

import android.content.Context;
import android.os.Bundle;

import com.qihoo.Sdk360;

import in.dalvino.teppanyaki.helper.ToastExt;
import in.dalvino.teppanyaki.pay.PayMain;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360 pay.
 */
public class Main360 {

	public static void doPay(final Context context, boolean landscape, String fee, String name,
			String orderId, String userId) {
		Bundle order = new Bundle();
		order.putString("amount", fee);
		order.putString("product_name", name);
		order.putString("order_id", orderId);
		order.putString("user_id", userId);
		Sdk360.pay(context, landscape, order, new Sdk360.Callback() {
			public void onFinished(String json) {
				int code;
				String message;
				try {
					JSONObject result = new JSONObject(json);
					code = result.getInt("error_code");
					message = result.optString("error_msg");
				} catch (JSONException e) {
					code = -1;
					message = e.getMessage();
				}
				if (code == 0) {
					ToastExt.Show(context, "购买成功");
					if (PayMain.getPayEvent() != null)
						PayMain.getPayEvent().PaySuccess(context);
				} else {
					ToastExt.Show(context, "购买失败:" + message);
					if (PayMain.getPayEvent() != null)
						PayMain.getPayEvent().PayError();
				}
			}
		});
	}
}
