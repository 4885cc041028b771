package standin;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * Stand-in support: the settings file that the stand-ins for outside services answer from. Its
 * path is the system property "standin.settings", else stubs/settings.properties (UTF-8).
 */
public final class StandInSettings {

	public static Properties load() {
		Properties properties = new Properties();
		String path = System.getProperty("standin.settings", "stubs/settings.properties");
		try (Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
			properties.load(reader);
		} catch (Exception e) {
			android.util.Log.w("StandInSettings", "no settings file at " + path);
		}
		return properties;
	}
}
