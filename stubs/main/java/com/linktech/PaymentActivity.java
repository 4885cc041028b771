package com.linktech;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Unicom's payment activity (the SDK can't be had here). It answers at once with
 * extras "result" (0 paid) and "errorstr": unpaid unless a test has called setPaid(true).
 */
public class PaymentActivity extends Activity {
	private static boolean paid;

	/** For tests only. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle order = getIntent().getExtras();
		Intent data = new Intent();
		if (order == null || order.getCharSequence("softcode") == null || order.getCharSequence("money") == null) {
			data.putExtra("result", 2);
			data.putExtra("errorstr", "参数错误");
		} else if (paid) {
			data.putExtra("result", 0);
		} else {
			data.putExtra("result", 1);
			data.putExtra("errorstr", "用户取消支付");
		}
		setResult(RESULT_OK, data);
		finish();
	}
}
