/*
 * Wraps a Baidu LocationClient so that starting it runs a chain: the client reports a fix, the
 * registered listener asks for nearby POIs, and postServer turns the POI result into a Bundle of
 * position, address, device and network fields. The Bundle goes to the LocationEvent callback and,
 * while isDebug is true, is also posted to MainBaidu.host. The constructor reads the app key from
 * MainBaidu.akey and postServer reads MainBaidu.uname, so both statics must be set before the
 * object is built and before results arrive.
 */
package in.dalvino.teppanyaki.baidu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import in.dalvino.teppanyaki.communicate.http.HttpHelper;
import in.dalvino.teppanyaki.communicate.http.RequestListener;

public class Location {
	static String TAG = "BaiduLocation";

	/**
	 * Gates only the HTTP post at the end of postServer; the event callback fires either way.
	 */
	private boolean isDebug = true;

	private Context context;
	private LocationEvent event;
	private LocationClient client;
	private LocationListener listener;

	/**
	 * The app key is applied only here, so a later change to MainBaidu.akey does not reach an
	 * existing client; registering the listener here is what links POI results to postServer.
	 */
	public Location(Context context, LocationEvent event) {
		this.setContext(context);
		this.event = event;
		client = new LocationClient(context);
		client.setAK(MainBaidu.akey); // 设置百度秘钥
		listener = new LocationListener();
		client.registerLocationListener(listener);
	}

	public LocationClient getClient() {
		return client;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Every value is stored as a String, numbers through concatenation, so a latitude of 39.9
	 * becomes "39.9".
	 */
	public void postServer(BDLocation location) {

		Log.e(TAG, "location-code:" + location.getCoorType());

		// A null or empty user name stops processing: locationError gets a null Bundle and nothing
		// is posted.
		if (MainBaidu.uname == null || MainBaidu.uname.equals("")) {
			if (event != null) {
				event.locationError(null);
			}
			return;
		}

		int locType = location.getLocType();
		// Location types 162 through 167 inclusive are handled like the missing-user case, with an
		// error callback carrying null and no upload.
		if (locType >= 162 && locType <= 167) {
			if (event != null) {
				event.locationError(null);
			}
			return;
		}

		Bundle data = new Bundle();
		data.putString("code", locType + "");
		data.putString("uname", MainBaidu.uname);
		data.putString("latitude", location.getLatitude() + "");
		data.putString("longitude", location.getLongitude() + "");
		data.putString("province", location.getProvince());
		data.putString("city", location.getCity());
		data.putString("cityCode", location.getCityCode());
		data.putString("district", location.getDistrict());
		data.putString("address", location.getAddrStr());
		data.putString("poi", location.getPoi());
		data.putString("model", android.os.Build.MODEL);
		data.putString("version", android.os.Build.VERSION.SDK);
		data.putString("release", android.os.Build.VERSION.RELEASE);

		ConnectivityManager conMan = (ConnectivityManager) getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A device without a mobile radio has no mobile entry.
		NetworkInfo mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State gstate = mobile == null ? null : mobile.getState();
		NetworkInfo.State wstate = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

		// Starts at "2G"; a connected or connecting mobile link raises it to "3G", and Wi-Fi,
		// checked last, wins over both, so mobile and Wi-Fi both connected yields "WIFI". A null
		// mobile state leaves "2G" unless Wi-Fi is up.
		String network = "2G";
		// Default operator label, kept when the SIM operator code matches none of the codes below.
		String operator = "\ufffd\u01f4\ufffd\u00bd";

		if (gstate == NetworkInfo.State.CONNECTED
				|| gstate == NetworkInfo.State.CONNECTING) {
			network = "3G";
		}

		if (wstate == NetworkInfo.State.CONNECTED
				|| wstate == NetworkInfo.State.CONNECTING) {
			network = "WIFI";
		}

		data.putString("network", network);

		TelephonyManager tm = (TelephonyManager) this.context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = tm.getSimOperator();

		// Codes are compared exactly; three codes share one label, and any other code keeps the
		// default.
		if (simOperator.equals("46000") || simOperator.equals("46002")
				|| simOperator.equals("46007")) {
			operator = "\ufffd\u0439\ufffd\ufffd\u01b6\ufffd";
		} else if (simOperator.equals("46001")) {
			operator = "\ufffd\u0439\ufffd\ufffd\ufffd\u0368";
		} else if (simOperator.equals("46005")) {
			operator = "\ufffd\u0439\ufffd\ufffd\ufffd\ufffd";
		}

		data.putString("operator", operator);

		// The success callback runs before the upload and regardless of it, so it gets the Bundle
		// even when no POST is made.
		if (event != null) {
			event.locationSuccess(data);
		}

		if (isDebug) {
			// The server reply and any failure are only logged; they never reach the event.
			HttpHelper.doPost(MainBaidu.host, null, data,
					new RequestListener() {
						@Override
						public void onComplete(int statusCode, String response) {
							Log.e(TAG, response);
						}

						@Override
						public void onException(Throwable error) {
							Log.e(TAG, error.toString());
						}
					});
		}
	}

	/**
	 * Does nothing unless the client exists and reports itself started; start calls this right
	 * after client.start.
	 */
	public void requestLocation() {
		if (client != null && client.isStarted()) {
			client.requestLocation();
			Log.e(TAG, "Start request Location");
		}
	}

	public void requestOffLineLocation() {
		client.requestOfflineLocation();
		Log.e(TAG, "Start request offline location");
	}

	/**
	 * Called from onReceiveLocation, so each location fix triggers a POI request whose answer goes
	 * to postServer.
	 */
	public void requestPoi() {
		client.requestPoi();
		Log.e(TAG, "Start request Poi");
	}

	public void setClient(LocationClient client) {
		this.client = client;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Fixed defaults used by MainBaidu.location: GPS on, bd09ll coordinates, full address, one
	 * POI, cache disabled and a scan span of 0.
	 */
	public void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");// bd09ll,gcj02
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setPoiExtraInfo(true);
		option.setAddrType("all");
		option.setScanSpan(0);
		option.setPriority(1);
		option.setPoiNumber(1);
		option.disableCache(true);
		client.setLocOption(option);
	}

	/**
	 * Caller-chosen version of the defaults that also asks for up to 10 POIs instead of 1; service
	 * name, priority and cache setting stay fixed.
	 */
	public void setLocationOption(boolean openGps, String coorType,
			boolean poiExtraInfo, String addrType, int scanSpan) {

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(openGps); // 开启GPS
		option.setCoorType(coorType); // bd09ll,gcj02
		option.setServiceName("com.baidu.location.service_v2.9");
		// 设置定位条件（是否需要附近的POI等）
		option.setPoiExtraInfo(poiExtraInfo);
		option.setAddrType(addrType);
		// 设置扫描间隔
		// 设置成0的时候 表示手动请求定位
		option.setScanSpan(scanSpan);
		option.setPriority(1);
		option.setPoiNumber(10); // 最多返回POI个数
		option.disableCache(true); // 设置否禁用缓存定位
		client.setLocOption(option);
	}

	/**
	 * MainBaidu.location applies options before calling this, so the client starts with them.
	 */
	public void start() {
		client.start();
		Log.e(TAG, "Start positioning [" + android.os.Process.myPid() + "]");
		requestLocation();
	}

	public void stop() {
		client.stop();
	}

	/**
	 * Base class with empty handlers, so callers override only the outcomes they need; postServer
	 * always passes null to locationError.
	 */
	public static class LocationEvent {

		public void locationError(Bundle data) {
		}

		public void locationSuccess(Bundle data) {
		}
	}

	/**
	 * Declared as an inner class so it can call the enclosing Location's requestPoi and
	 * postServer.
	 */
	public class LocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			requestPoi();
		}

		@Override
		public void onReceivePoi(BDLocation location) {
			postServer(location);
		}
	}
}
