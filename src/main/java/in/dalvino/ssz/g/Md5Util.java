/*
 * Hashes text with MD5 and writes each byte as two upper-case hex digits, giving a 32-character
 * result. Both checked exceptions are rethrown unchecked, since the Java platform requires MD5 and
 * UTF-8 to be available.
 */
package in.dalvino.ssz.g;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

	/** Hex MD5 digest of the UTF-8 bytes of text. */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The mask keeps a negative byte such as -1 as FF instead of a sign-extended
				// value.
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
