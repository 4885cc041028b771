/*
 * Holds mutable static flags and counters that the game reads and writes from anywhere. Only
 * checkResult, autoReady, vibrate and volume have stored keys. The keys for vibrate and volume
 * differ from the field names. Every other field resets to its initializer each time the process
 * starts.
 */
package in.dalvino.ssz.g;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Game-wide flags. The toggles of the settings panel are stored in the "settings" preferences and
 * read back by init(); the rest live for the run.
 */
public final class Settings {
	public static boolean checkResult = true;
	public static boolean autoReady = false;
	public static boolean vibrate = true;
	/**
	 * Passed straight to Sound.play and Sound.loop, so it follows libGDX's 0 to 1 volume scale.
	 */
	public static float volume = 1.0f;
	public static boolean musicOn = true;
	public static boolean showExtraTab = true;
	public static boolean relogin = false;
	public static boolean reloadPending = false;
	public static boolean changeTableRequested = false;
	public static boolean serverConnected = false;
	public static boolean loggedIn = false;
	public static boolean timerRunning = false;
	public static int timerSeconds = 0;
	public static int bonusCountdown = 60;
	public static int claimedCount = 0;

	/**
	 * Reads the stored toggles. Before libGDX is up (Gdx.app is null) the defaults stay; the game
	 * calls it again from create().
	 */
	public static void init() {
		if (Gdx.app == null) {
			return;
		}
		Preferences prefs = Gdx.app.getPreferences("settings");
		// Each read falls back to the field's current value, so a missing key keeps the default or
		// a value set earlier in the run.
		checkResult = prefs.getBoolean("checkResult", checkResult);
		autoReady = prefs.getBoolean("autoReady", autoReady);
		vibrate = prefs.getBoolean("vibrateEnabled", vibrate);
		volume = prefs.getFloat("soundVolume", volume);
	}
}
