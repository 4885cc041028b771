/*
 * Holds one shared Location and the statics it reads: app key, current user name and upload host.
 * location stores key and name, builds the Location only if none exists, then applies default
 * options and starts it; stopLocation discards it so the next call builds a fresh one.
 */
package in.dalvino.teppanyaki.baidu;

import android.content.Context;
import android.widget.EditText;

public class MainBaidu {

	public static EditText edit;
	private static Location location;
	public static String host = "http://192.168.10.104:3000/locate";
	public static String akey;// app key
	public static String uname;// 当前用户名

	public static void location(Context context, String appKey, String userName,
			Location.LocationEvent event) {
		akey = appKey;
		uname = userName;
		// A reused instance keeps its first context and event and never sees a new key; the user
		// name does take effect, since postServer reads it on each result.
		if (location == null) {
			location = new Location(context, event);
		}
		location.setLocationOption();
		location.start();
	}

	public static void setLocationOption(boolean openGps, String coorType,
			boolean poiExtraInfo, String addrType, int scanSpan) {

		// Before location has run this does nothing.
		if (location != null) {
			location.setLocationOption(openGps, coorType, poiExtraInfo,
					addrType, scanSpan);
		}
	}

	public static void stopLocation() {
		if (location != null) {
			location.stop();
			location = null;
		}
	}
}
