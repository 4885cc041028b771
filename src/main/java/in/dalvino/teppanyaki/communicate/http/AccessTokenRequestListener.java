/*
 * Adapts a RequestListener to a Callback for JSON-object replies: only status 200 with a parsable
 * body reaches onSuccess, as a JSONObject.
 */
package in.dalvino.teppanyaki.communicate.http;

import android.util.Log;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenRequestListener implements RequestListener {

	private static final String TAG = "AccessTokenRequestListener";

	private Callback callback;

	public AccessTokenRequestListener(Callback callback) {
		this.callback = callback;
	}

	public void onComplete(int code, String json) {
		if (HttpURLConnection.HTTP_OK != code) {
			this.callback.onFail(code, json);
			return;
		}

		try {
			JSONObject jsonObj = new JSONObject(json);

			this.callback.onSuccess(jsonObj);
		} catch (JSONException e) {
			// A 200 reply that is not a JSON object is logged, then reported as onFail with code
			// 200 and the raw body.
			Log.e(TAG, e.getLocalizedMessage(), e);
			this.callback.onFail(code, json);
		}
	}

	public void onException(Throwable e) {
		this.callback.onException(e);
	}
}
