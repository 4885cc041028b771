/*
 * Loads a user's skins with two chained POST requests. laodMySkins first calls getMySkins, which
 * shows a progress dialog, fetches a JSON array from "skin-get" and builds a map keyed by pid. If
 * that map is non-empty, it calls getMyNowSkin, which fetches a single object from "skin-now". It
 * reports both results to the caller's loadSuccess. Anonymous SkinEvent subclasses act as
 * adapters, turning each request's callbacks into the caller's loadSuccess or loadError.
 */
package in.dalvino.teppanyaki.skin;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import in.dalvino.teppanyaki.communicate.http.HttpHelper;
import in.dalvino.teppanyaki.communicate.http.RequestListener;
import in.dalvino.teppanyaki.helper.ProgressExt;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.ConfigType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkinMain {
	/**
	 * 读取我当前使用的皮肤
	 * @param event
	 */
	static void getMyNowSkin(String uname, final SkinEvent event) {
		Bundle b = new Bundle();
		b.putString("uname", uname);
		// Every one of the five fields is required; a missing one throws JSONException and becomes
		// loadMyNowSkinError.
		HttpHelper.doPost(TeppanyakiMain.GetConfig(ConfigType.QH_HOST) + "skin-now", null, b, new RequestListener() {
			@Override
			public void onComplete(int statusCode, String responseBody) {
				try {
					JSONObject jo = new JSONObject(responseBody);
					String pid = jo.getString("pid");
					String tag = jo.getString("tag");
					int begin = jo.getInt("begin");
					int end = jo.getInt("end");
					String uname = jo.getString("uname");
					Skin skin = new Skin(pid, tag, begin, end, uname);
					if (event != null) {
						event.loadMyNowSkinSuccess(skin);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (event != null) {
						event.loadMyNowSkinError(e.getMessage());
					}
				}
			}

			@Override
			public void onException(Throwable th) {
				if (event != null) {
					event.loadMyNowSkinError(th.getMessage());
				}
			}
		});
	}

	/**
	 * 读取全部我皮肤信息
	 * @param uname
	 * @param context
	 * @param event
	 */
	private static void getMySkins(Context context, String uname,
			final SkinEvent event) {
		Bundle b = new Bundle();
		b.putString("uname", uname);

		ProgressExt.Show(context, "加载中");

		HttpHelper.doPost(TeppanyakiMain.GetConfig(ConfigType.QH_HOST) + "skin-get", null, b, new RequestListener() {
			@Override
			public void onComplete(int statusCode, String responseBody) {
				// The whole response body is logged at error level before parsing.
				Log.e("SKINS---", responseBody);
				try {
					if (event != null) {
						JSONArray ja = new JSONArray(responseBody);
						Map<String, Skin> skins = new HashMap<String, Skin>();
						for (int i = 0; i < ja.length(); i++) {
							JSONObject jo = ja.getJSONObject(i);
							String pid = jo.getString("pid");
							String tag = jo.getString("tag");
							int begin = jo.getInt("begin");
							int end = jo.getInt("end");
							String uname = jo.getString("uname");

							Skin skin = new Skin(pid, tag, begin, end, uname);
							// Skins sharing a pid overwrite each other, so the map holds one skin
							// per pid, the last one in the array.
							skins.put(pid, skin);
						}
						event.loadMySkinsSuccess(skins);
						// The progress dialog is hidden only after the success callback returns,
						// so the follow-up request in laodMySkins starts while it is still
						// showing.
						ProgressExt.Hide();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					event.loadMySkinsError(e.getMessage());
					ProgressExt.Hide();
				}
			}

			@Override
			public void onException(Throwable th) {
				event.loadMySkinsError(th.getMessage());
				ProgressExt.Hide();
			}
		});
	}

	/**
	 * 读取全部我皮肤信息和当前皮肤信息
	 * @param context
	 * @param uname
	 * @param event
	 */
	public static void laodMySkins(Context context, final String uname, final SkinEvent event) {
		getMySkins(context, uname, new SkinEvent() {
			@Override
			public void loadMySkinsSuccess(final Map<String, Skin> skins) {
				// An empty list is treated as a failure, and the current-skin request is skipped.
				if (skins.size() == 0) {
					event.loadError();
					return;
				}
				getMyNowSkin(uname, new SkinEvent() {
					@Override
					public void loadMyNowSkinSuccess(Skin skin) {
						event.loadSuccess(skins, skin);
					}

					@Override
					public void loadMyNowSkinError(String message) {
						// A failed current-skin request still counts as success, with nowSkin
						// null, so loadSuccess handlers must accept a null skin.
						event.loadSuccess(skins, null);
					}
				});
			}

			@Override
			public void loadMySkinsError(String message) {
				// The error message is dropped, and the caller only learns that loading failed.
				event.loadError();
			}
		});
	}
}
