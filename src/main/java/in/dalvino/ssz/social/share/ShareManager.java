/*
 * Wraps a SignInProvider for platform sign-in and builds an Android share chooser. The outcome of
 * login goes to the single LoginCallback. Which pair of its methods runs is decided by the static
 * loginMode as read when the provider answers, not when login was called. Binding needs loginMode
 * set to "bind" and userName filled before login; authorize always resets the mode to plain
 * sign-in.
 */
package in.dalvino.ssz.social.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import standin.SignInProvider;

/**
 * Third-party sign-in and sharing. authorize signs in with a platform ("qqdenglu", "sinaweibo");
 * login in loginMode "bind" binds that platform account to the game account in userName/password.
 */
public final class ShareManager {
	public static String loginMode = "login";
	public static String userName;
	public static String password;

	private final SignInProvider provider;
	/**
	 * Must be set before an answer arrives, because the listeners call it without a null check.
	 */
	private LoginCallback callback;

	public ShareManager(Activity activity, String key) {
		provider = new SignInProvider(activity, key);
	}

	public void setCallback(LoginCallback callback) {
		this.callback = callback;
	}

	public void authorize(String platform) {
		loginMode = "login";
		login(platform);
	}

	public void login(final String platform) {
		provider.authorize(platform, new SignInProvider.Listener() {
			@Override
			public void onComplete(String openId, String nickName) {
				if (!"bind".equals(loginMode)) {
					callback.onSuccess(openId, nickName);
				} else if (provider.bind(platform, openId, userName)) {
					callback.onBindSuccess(userName, password);
				} else {
					callback.onBindFailure();
				}
			}

			@Override
			public void onError(String reason) {
				if ("bind".equals(loginMode)) {
					callback.onBindFailure();
				} else {
					callback.onFailure();
				}
			}
		});
	}

	/** Offers title, content, url and the screenshot to the apps that share. */
	public void share(Activity activity, String title, String content, String url, byte[] image) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, content + " " + url);
		intent.setType("text/plain");
		if (image != null) {
			// The screenshot is stored through MediaStore; if that gives no path, the share falls
			// back to plain text.
			String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
					BitmapFactory.decodeByteArray(image, 0, image.length), title, content);
			if (path != null) {
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
				intent.setType("image/*");
			}
		}
		activity.startActivity(Intent.createChooser(intent, title));
	}
}
