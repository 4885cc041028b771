package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for Baidu location's client (the SDK can't be had here). The fix comes from the
 * settings file stubs/location.properties (system property stubs.location names another); no
 * file gives a failed fix (code 167). Answers come on the UI thread.
 */
public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	/**
	 * The key is ignored here; Baidu's client uses it to authorise location requests.
	 */
	public void setAK(String key) {}
	public void setLocOption(LocationClientOption option) { this.option = option; }
	public void registerLocationListener(BDLocationListener listener) { listeners.add(listener); }
	/**
	 * Only sets a flag; Baidu's client also starts its location service.
	 */
	public void start() { started = true; }
	public void stop() { started = false; }
	public boolean isStarted() { return started; }

	public int requestLocation() { return answer(false); }
	public int requestOfflineLocation() { return answer(false); }
	public int requestPoi() { return answer(true); }

	private int answer(final boolean poi) {
		if (!started)
			return 1;
		final BDLocation location = new BDLocation(readFix(), option.coorType, poi && option.poiExtraInfo);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (BDLocationListener l : listeners) {
					if (poi)
						l.onReceivePoi(location);
					else
						l.onReceiveLocation(location);
				}
			}
		});
		return 0;
	}

	private static Properties readFix() {
		Properties fix = new Properties();
		try (Reader in = new InputStreamReader(new FileInputStream(
				System.getProperty("stubs.location", "stubs/location.properties")), StandardCharsets.UTF_8)) {
			fix.load(in);
		} catch (Exception e) {
			fix.clear();
		}
		return fix;
	}
}
