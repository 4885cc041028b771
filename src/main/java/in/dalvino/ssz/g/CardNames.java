/*
 * Gathers static helpers the game shares. It has name lookups for hand types, sound and vibration
 * governed by Settings.volume and Settings.vibrate, Android device facts from a passed Context,
 * and preference writes for account bindings and login. Avatar images go through one cache file,
 * avatar/<MD5 of url> in local storage. downloadImage reads that file or fetches the URL and
 * writes it, and saveAvatar writes the same file, so a later download of that url comes from disk.
 * Downloads finish on a worker thread while createTexture needs the GL thread, so the bytes must
 * be handed across before decoding.
 */
package in.dalvino.ssz.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings.Secure;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import in.dalvino.ssz.net.ByteCallback;

/**
 * Names of the hand types, sounds, vibration, device facts, stored accounts and avatar images.
 */
public final class CardNames {
	/** Lane types as HandClassifier ranks them, 1 to 9. */
	private static final String[] LANE_NAMES = { "", "乌龙", "对子", "两对", "三条", "顺子", "同花", "葫芦", "铁支", "同花顺" };
	/** Special hands, 1 to 13 in ascending rank. */
	private static final String[] SPECIAL_NAMES = { "", "三顺子", "三同花", "六对半", "五对三条", "四套三条", "凑一色", "全小",
			"全大", "三分天下", "三同花顺", "十二皇族", "一条龙", "至尊青龙" };
	/**
	 * Shared by pickMonster for its coin flip.
	 */
	private static final Random random = new Random();

	public static String getName(int specialType) {
		// 0, negatives and anything above 13 give an empty name instead of throwing.
		return specialType > 0 && specialType < SPECIAL_NAMES.length ? SPECIAL_NAMES[specialType] : "";
	}

	/** The three lane types of an arrangement, in the order given. */
	public static String getName(int first, int second, int third) {
		// There is no bounds check here: each argument must be 0 to 9, or the lookup throws
		// ArrayIndexOutOfBoundsException.
		return LANE_NAMES[first] + " " + LANE_NAMES[second] + " " + LANE_NAMES[third];
	}

	public static void playSound(Sound sound) {
		sound.play(Settings.volume);
	}

	public static void loopSound(Sound sound) {
		sound.loop(Settings.volume);
	}

	public static void stopSound(Sound sound) {
		sound.stop();
	}

	public static void vibrate() {
		if (Settings.vibrate) {
			// Vibrates for 300 ms, and only while the vibrate setting is on.
			Gdx.input.vibrate(300);
		}
	}

	/** Plays one of the table's alarm sounds, picked at random. */
	public static void pickMonster() {
		// nextBoolean gives each of the two sounds an even chance.
		playSound(random.nextBoolean() ? Assets.bannedSound : Assets.jackpotSound);
	}

	public static String getUserId(Context context) {
		// The device's ANDROID_ID serves as the user id.
		return Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
	}

	/** The type of the active network ("WIFI", "MOBILE"), or "" without one. */
	public static String getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// With no active network, or no ConnectivityManager, the result is "" rather than null.
		return info == null ? "" : info.getTypeName();
	}

	public static String getVersion(Context context) {
		try {
			// Returns the app's own versionName, or "" when the package lookup fails.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** Remembers which name the account was bound to. */
	public static void saveAccount(String account, String boundName) {
		// Each account is a key in the "bind" preferences, so saving the same account again
		// overwrites its earlier name.
		Preferences prefs = Gdx.app.getPreferences("bind");
		prefs.putString(account, boundName);
		// libGDX preferences stay in memory until flush writes them to storage.
		prefs.flush();
	}

	/** Stores the account that the login screen signs in with. */
	public static void saveLogin(SharedPreferences prefs, String username, String password) {
		// commit writes both keys together and blocks until they are stored.
		prefs.edit().putString("username", username).putString("pwd", password).commit();
	}

	/** Takes url as the player's avatar and caches its image bytes. */
	public static void saveAvatar(String url, byte[] data, int length) {
		Assets.session.setAvatar(url);
		// Only the first length bytes are written, so a larger reusable buffer may be passed; the
		// cache file is replaced, not appended to.
		cacheFile(url).writeBytes(java.util.Arrays.copyOf(data, length), false);
	}

	/** Fetches the image at url (from the cache when saved before) on a new thread. */
	public static void downloadImage(final String url, final ByteCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				byte[] data = null;
				try {
					// This is the same file name that saveAvatar writes, so an avatar saved there
					// is read back without the network.
					FileHandle cached = cacheFile(url);
					if (cached.exists()) {
						data = cached.readBytes();
					} else {
						HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
						connection.setConnectTimeout(10000);
						connection.setReadTimeout(10000);
						InputStream in = connection.getInputStream();
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						byte[] buffer = new byte[4096];
						int count;
						while ((count = in.read(buffer)) != -1) {
							bytes.write(buffer, 0, count);
						}
						in.close();
						data = bytes.toByteArray();
						// The downloaded bytes are stored so the next request for this url is read
						// from disk.
						cached.writeBytes(data, false);
					}
				} catch (Exception e) {
					// Any failure, in the cache or on the network, leaves data null.
					e.printStackTrace();
				}
				// Runs on the worker thread. The callback gets null and 0 on failure, otherwise
				// the bytes and their full length.
				callback.onData(data, data == null ? 0 : data.length);
			}
		}).start();
	}

	/** Decodes the image bytes into a texture and shows it on image. Runs on the GL thread. */
	public static Texture createTexture(byte[] data, int length, Image image) {
		// Decodes the first length bytes; the Pixmap is freed as soon as its pixels are in the
		// texture.
		Pixmap pixmap = new Pixmap(data, 0, length);
		Texture texture = new Texture(pixmap, false);
		pixmap.dispose();
		// Linear filtering smooths the avatar when it is drawn larger or smaller than its pixel
		// size.
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
		// The caller owns the returned texture and must dispose it once the image no longer shows
		// it.
		return texture;
	}

	private static FileHandle cacheFile(String url) {
		// The MD5 hex of the url gives a fixed-length file name with no path separators, whatever
		// the url contains.
		return Gdx.files.local("avatar/" + Md5Util.md5(url));
	}
}
