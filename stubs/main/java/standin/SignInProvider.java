package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings.Secure;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the social sign-in service (platforms "qqdenglu" and "sinaweibo"). It answers with
 * the account of the settings file's signin.PLATFORM.user / .nick, else one made from the platform
 * and the device id (it refuses when signin.PLATFORM.refused is true), and keeps which game account
 * each platform account is bound to. Answers come on the main thread.
 */
public final class SignInProvider {

	public interface Listener {
		void onComplete(String openId, String nickName);

		void onError(String reason);
	}

	private static final Map<String, String> bindings = new HashMap<String, String>();
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public SignInProvider(Context context, String appKey) {
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	public void authorize(final String platform, final Listener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!platform.equals("qqdenglu") && !platform.equals("sinaweibo")) {
					listener.onError("unknown platform " + platform);
					return;
				}
				Properties settings = StandInSettings.load();
				if (Boolean.parseBoolean(settings.getProperty("signin." + platform + ".refused"))) {
					listener.onError("sign-in refused");
					return;
				}
				String deviceId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
				String openId = settings.getProperty("signin." + platform + ".user", platform + "_" + deviceId);
				listener.onComplete(openId, settings.getProperty("signin." + platform + ".nick", openId));
			}
		});
	}

	/** Binds the platform account to the game account; false when it is bound to another one. */
	public boolean bind(String platform, String openId, String account) {
		synchronized (bindings) {
			String key = platform + "/" + openId;
			String bound = bindings.get(key);
			if (bound != null && !bound.equals(account)) {
				return false;
			}
			bindings.put(key, account);
			return true;
		}
	}
}
