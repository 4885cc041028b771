/*
 * One-method callback, so callers can pass an anonymous class for onData.
 */
package in.dalvino.ssz.net;

/** Receives downloaded bytes and their length, or null when the download failed. */
public interface ByteCallback {
	void onData(byte[] data, int length);
}
