/*
 * Formats the device's current local time as 24-hour hours and minutes, such as 09:05; Locale.US
 * keeps the digits ASCII.
 */
package in.dalvino.ssz.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {

	/** The clock as "HH:mm". */
	public static String currentTime() {
		return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
	}
}
