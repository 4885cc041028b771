package in.dalvino.teppanyaki.communicate.http;

/**
 * Receives the result of an HTTP request.
 */
public interface RequestListener {
	public void onComplete(int statusCode, String response);
	/**
	 * Transport failures come here, not to onComplete with a status code.
	 */
	public void onException(Throwable error);
}
