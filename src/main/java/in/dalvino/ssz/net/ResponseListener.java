/*
 * Single-method listener, so FormPoster callers can pass an anonymous class.
 */
package in.dalvino.ssz.net;

/** Receives the body of a successful FormPoster request, on the request's worker thread. */
public interface ResponseListener {
	void onResponse(String response);
}
