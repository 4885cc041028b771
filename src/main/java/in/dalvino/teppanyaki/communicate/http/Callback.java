/*
 * Reports a request's outcome; result is a String from DefaultRequestListener or a JSONObject from
 * AccessTokenRequestListener.
 */
package in.dalvino.teppanyaki.communicate.http;

public interface Callback {
	public abstract void onSuccess(Object result);
	
	public abstract void onFail(int code, Object body);
	
	public abstract void onException(Throwable error);
}
