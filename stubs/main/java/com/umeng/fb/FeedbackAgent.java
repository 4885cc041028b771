package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

/**
 * Stand-in for the Umeng feedback SDK: a dialog takes the player's text, which is written to the
 * log instead of being sent.
 */
public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		final EditText input = new EditText(context);
		new AlertDialog.Builder(context).setTitle("意见反馈").setView(input)
				.setPositiveButton("发送", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.i("FeedbackAgent", "feedback " + input.getText());
					}
				}).setNegativeButton("取消", null).show();
	}
}
