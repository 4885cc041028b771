/*
 * Fetches a user's profile from the server and returns it as a UserHelper value. LoadUser posts
 * the name to the configured host plus "m-uinfo", parses the JSON reply into five fields and
 * reports through UserEvent.
 */
package in.dalvino.teppanyaki.common;

import android.os.Bundle;

import in.dalvino.teppanyaki.communicate.http.HttpHelper;
import in.dalvino.teppanyaki.communicate.http.RequestListener;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.ConfigType;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHelper {
	public String uname;
	public int score;
	public int diamond;
	public int lv;
	public String avatar;

	public UserHelper(String uname, int score, int diamond, int lv, String avatar) {
		this.uname = uname;// 用户名
		this.score = score;// 用戶的積分
		this.diamond = diamond;// 用戶當前的鑽石數
		this.lv = lv;
		this.avatar = avatar;
	}

	/**
	 * The status code is not checked: any body that parses with all five keys counts as success,
	 * while a missing key or non-JSON body goes to Error with the parse message.
	 */
	public static void LoadUser(String uname, final UserEvent event) {
		Bundle params = new Bundle();
		params.putString("uname", uname);

		HttpHelper.doPost(
				TeppanyakiMain.GetConfig(ConfigType.QH_HOST) + "m-uinfo",
				null, params, new RequestListener() {
					@Override
					public void onComplete(int statusCode, String response) {

						try {
							JSONObject json = new JSONObject(response);

							String uname = json.getString("uname");
							int score = json.getInt("score");
							int diamond = json.getInt("diamond");
							int lv = json.getInt("lv");
							String avatar = json.getString("avatar");

							UserHelper user = new UserHelper(uname, score,
									diamond, lv, avatar);

							event.Success(user);
							
						} catch (JSONException e) {
							e.printStackTrace();
							event.Error(e.getMessage());
						}
					}

					@Override
					public void onException(Throwable error) {
						event.Error(error.getMessage());
					}
				});
	}

	/**
	 * Base class with empty handlers; Error gets only a message string, which for a transport
	 * failure is whatever getMessage returns.
	 */
	public static class UserEvent {

		public void Success(UserHelper user){}
		
		public void Error(String error){}
	}
}
