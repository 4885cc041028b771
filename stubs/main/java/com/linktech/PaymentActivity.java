package com.linktech;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Unicom's payment activity (the SDK can't be had here). It answers at once with
 * extras "result" and "errorstr": always unpaid.
 */
public class PaymentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle order = getIntent().getExtras();
		Intent data = new Intent();
		if (order == null || order.getCharSequence("softcode") == null || order.getCharSequence("money") == null) {
			data.putExtra("result", 2);
			data.putExtra("errorstr", "参数错误");
		} else {
			data.putExtra("result", 1);
			data.putExtra("errorstr", "用户取消支付");
		}
		setResult(RESULT_OK, data);
		finish();
	}
}
