/*
 * Keeps task progress in two places: per-key counters in the task preferences, flushed after each
 * write, and an in-memory set of completed task ids. fetchCompleteTasks refills that set
 * asynchronously through TaskCompleteListener. Counter caps in incrementCount are checked against
 * the map held by the snapshot field, created along with the manager, while the counts themselves
 * are read and written through prefs.
 */
package in.dalvino.ssz.f.a.d;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpMethods;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.Preferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TaskManager extends TaskStore {


	public static String serverUrl = "http://203.0.113.10:5678/";
	public static String taskPrefsName = "taskData";
	
	PreferenceSnapshot snapshot = new PreferenceSnapshot();
	Preferences prefs;
	Set<Integer> completedIds;

	
	public TaskManager() {
		prefs = Gdx.app.getPreferences(taskPrefsName);	
		completedIds = new HashSet<Integer>();
	}

	private void flushPrefs() {
		prefs.flush();
	}

	static void logMessage(String msg){
		Gdx.app.log("explanationSimple", msg);
	}
	@Override
	public final int getCount(String key) {

		return prefs.getInteger(key,0);
	}
	@Override
	public final Map<String, String> getAllTasks() {

		// Reads a separate preferences file named "task" and casts its map unchecked.
		return (Map<String, String>) Gdx.app.getPreferences("task").get();
	}
	
	@Override
	public final boolean isTaskDone(int taskId) {
		Gdx.app.log("id", taskId+"++++");
		return completedIds.contains(taskId);
	}
	
	@Override
	public final void markCompleted(String key) {

		prefs.putInteger(key,1);
		flushPrefs();
	}
	
	@Override
	public final boolean addCompletedTask(int taskId) {

		if(!completedIds.contains(taskId)){
			completedIds.add(taskId);
		}
		return false;
	}
	/**
	 * 该方法判断对应的任务是否需要计数，已经完成后就不应该计计数了，该方法根据指定的key更新任务完成的进度
	 */
	@Override
	public final void incrementCount(String key) {

		boolean needToIncrement = true;

		// Caps are checked against the snapshot map, not prefs, and a key missing from it is
		// always incremented.
		Map<String, ?> snapshotData = snapshot.prefsData;

		if (snapshotData.containsKey(key)) {
			// On Android the stored value is cast straight to Integer; on other platforms it is
			// parsed from its string form.
			Integer value = (Gdx.app.getType() == ApplicationType.Android) ? (Integer) snapshotData.get(key) : new Integer(snapshotData.get(key).toString());

			// Keys not listed keep a cap of 1. The check is strict, so for "ff" a stored 30 still
			// increments and 31 does not.
			int maximum = 1;
			if (key.equals("ff")) {
				maximum = 30;
			} else if (key.equals("cc") || key.equals("m1") || key.equals("m5")||key.equals("insert")||key.equals("feedBack")) {
				maximum = 1;
			} else if (key.equals("level")) {
				maximum = 24;
			} else if (key.equals("mmjeoiwjo") || key.equals("mmm")||key.equals("vvmldkjselk")) {
				maximum = 1;
			}else if(key.equals("erjfllfj")){
				maximum = 300;
			}
			
			if (value.intValue() > maximum) {
				needToIncrement = false;
			}
		}

		if (needToIncrement) {
			int newValue = 1 + prefs.getInteger(key, 0);
			prefs.putInteger(key, newValue);
		}
		
		flushPrefs();
		
	}
	
	
	@Override
	public final void fetchCompleteTasks(String username) {

		HttpRequest httpRequest = new HttpRequest(HttpMethods.POST);
		httpRequest.setContent("username="+username);
		httpRequest.setUrl(serverUrl + "getCompleteTasks");
		logMessage("url  "+httpRequest.getUrl()+"  向服务器post的数据   "+httpRequest.getContent());
		Gdx.net.sendHttpRequest(httpRequest, new TaskCompleteListener(this));
	}
	
}
