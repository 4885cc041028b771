/*
 * Holds the task preferences map, read once when the object is constructed.
 */
package in.dalvino.ssz.f.a.d;

import com.badlogic.gdx.Gdx;

import java.util.Map;

public final class PreferenceSnapshot {

	Map<String, ?> prefsData;
	
	public PreferenceSnapshot() {
		prefsData = Gdx.app.getPreferences(TaskManager.taskPrefsName).get();
	}

}
