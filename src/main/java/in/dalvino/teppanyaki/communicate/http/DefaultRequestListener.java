/*
 * Adapts a RequestListener to a Callback, passing the raw body through unchanged.
 */
package in.dalvino.teppanyaki.communicate.http;

import java.net.HttpURLConnection;

public class DefaultRequestListener implements RequestListener {

	private Callback callback;
	
	public DefaultRequestListener(Callback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onComplete(int code, String body) {
		// Only exactly 200 counts as success; 201 or 204, for example, go to onFail with the body.
		if(HttpURLConnection.HTTP_OK == code)
			callback.onSuccess(body);
		else
			callback.onFail(code, body);
	}

	@Override
	public void onException(Throwable error) {
		callback.onException(error);
	}
	
}
