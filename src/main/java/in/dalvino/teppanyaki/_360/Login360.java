/*
 * Signs in through Sdk360 and turns its JSON answer into LoginEvent calls. An errno of 0 passes
 * the data object's name and id to loginSuccess, in that order. Any other errno passes errmsg to
 * loginError, and JSON that can't be parsed or lacks a field passes the exception message. The
 * progress dialog appears only when requested and is dismissed before either call. DoTryLogin is a
 * silent DoLogin, made only when enable is set.
 */
package in.dalvino.teppanyaki._360;

import android.app.ProgressDialog;
import android.content.Context;

import com.qihoo.Sdk360;

import in.dalvino.teppanyaki._360.utils.ProgressUtil;
import in.dalvino.teppanyaki.login.Login;
import in.dalvino.teppanyaki.login.LoginEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360 sign-in.
 */
public class Login360 extends Login {

	public Login360(Context context) {
		super(context);
	}

	@Override
	public void DoLogin(Context context, boolean isshowprogress, final LoginEvent logineventer) {
		final ProgressDialog progress = isshowprogress ? ProgressUtil.show(context, "360", "登录中...") : null;
		Sdk360.login(context, true, new Sdk360.Callback() {
			public void onFinished(String json) {
				ProgressUtil.dismiss(progress);
				try {
					JSONObject result = new JSONObject(json);
					if (result.getInt("errno") != 0) {
						logineventer.loginError(result.optString("errmsg"));
						return;
					}
					JSONObject user = result.getJSONObject("data");
					logineventer.loginSuccess(user.getString("name"), user.getString("id"));
				} catch (JSONException e) {
					logineventer.loginError(e.getMessage());
				}
			}
		});
	}

	@Override
	public void DoTryLogin(Context context, boolean enable, LoginEvent logineventer) {
		if (enable)
			DoLogin(context, false, logineventer);
	}
}
