/*
 * Handles the server reply to a completed-task request for a TaskManager. It fills the manager's
 * completed-id set from a JSON array of ints, and every outcome sets TaskScreen's static loaded
 * flag and status.
 */
package in.dalvino.ssz.f.a.d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;

import in.dalvino.ssz.screen.task.TaskScreen;
import in.dalvino.ssz.screen.task.TaskStatus;

import org.json.JSONArray;
import org.json.JSONException;

final class TaskCompleteListener implements HttpResponseListener {

	final TaskManager owner;

	TaskCompleteListener(TaskManager manager) {
		this.owner = manager;
	}

	@Override
	public final void failed(Throwable t) {
		Gdx.app.log("ss", "失败");
		TaskScreen.tasksLoaded = true;
		TaskScreen.status = TaskStatus.failed;

	}

	@Override
	public final void handleHttpResponse(HttpResponse httpResponse) {

		String result = httpResponse.getResultAsString();
		TaskManager.logMessage("从服务器或取的任务完成信息:   " + result);
	
			try {
				JSONArray idsArray = new JSONArray(result);

					// An empty array keeps the previous ids, while a non-empty one replaces them,
					// so "[3,7]" leaves exactly {3,7}.
					if (idsArray.length() != 0) {
						owner.completedIds.clear();
						int length = idsArray.length();
						for (int i = 0; i < length; i++) {
							// An element that is not a number throws here after the clear, which
							// leaves only the ids read so far.
							int curId = idsArray.getInt(i);
							owner.completedIds.add(curId);
						}
					}
					TaskScreen.tasksLoaded = true;
					TaskScreen.status = TaskStatus.com;

			} catch (JSONException e) {
				// Unparseable bodies count as a failed fetch.
				e.printStackTrace();
				TaskScreen.tasksLoaded = true;
				TaskScreen.status = TaskStatus.failed;
			}

	}
	

}
