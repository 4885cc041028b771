/*
 * Holds one skin record (pid, tag, begin, end, uname) and can ask the server to make it the user's
 * skin. change posts uname and pid to the configured host's "skin-set" path and reports the result
 * through SkinEvent. The constructor routes every value through the plain setters.
 */
package in.dalvino.teppanyaki.skin;

import android.os.Bundle;

import in.dalvino.teppanyaki.communicate.http.HttpHelper;
import in.dalvino.teppanyaki.communicate.http.RequestListener;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.ConfigType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 皮肤
 */
public class Skin implements ISkin {
	private String pid;
	private String tag;
	private int begin;
	private int end;
	private String uname;

	public Skin(String pid, String tag, int begin, int end, String uname) {
		setPid(pid);
		setTag(tag);
		setBegin(begin);
		setEnd(end);
		setUname(uname);
	}

	/**
	 * The request is sent even when event is null; the outcome is then dropped.
	 */
	@Override
	public void change(final SkinEvent event) {
		Bundle b = new Bundle();
		b.putString("uname", this.getUname());
		b.putString("pid", this.getPid());

		HttpHelper.doPost(TeppanyakiMain.GetConfig(ConfigType.QH_HOST) + "skin-set", null, b, new RequestListener() {
			@Override
			public void onComplete(int statusCode, String responseBody) {
				try {
					// 0 操作失败 1 成功
					JSONObject jo = new JSONObject(responseBody);
					// A missing or non-integer "code" throws JSONException and is reported through
					// changeError below.
					int code = jo.getInt("code");
					if (null != event) {
						if (0 == code) {
							// 失败
							event.changeError(jo.getString("msg"));
						}
						// Codes other than 0 and 1 trigger no callback at all.
						if (1 == code) {
							// 成功
							event.changeSuccess(Skin.this.getPid());
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();

					if (null != event) {
						event.changeError(e.getMessage());
					}
				}
			}

			@Override
			public void onException(Throwable th) {
				// Network or transport failures reach the caller as changeError with the
				// throwable's message.
				if (null != event) {
					event.changeError(th.getMessage());
				}
			}
		});
	}

	public int getBegin() {
		return begin;
	}

	public int getEnd() {
		return end;
	}

	public String getPid() {
		return pid;
	}

	public String getTag() {
		return tag;
	}

	public String getUname() {
		return uname;
	}

	public void setBegin(int begin) {
		this.begin = begin;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

}
