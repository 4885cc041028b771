/*
 * Implements TaskIdListener for the task screen by sending each task id it receives to the server,
 * along with the screen's user name.
 */
package in.dalvino.ssz.screen.task;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpRequest;

import in.dalvino.ssz.f.a.d.TaskManager;

/**
 * Posts a claim as form data (username and taskId) to TaskManager.serverUrl plus "completeTask". The
 * reply goes to TaskSubmitResponseListener.
 */
final class TaskSubmitter implements TaskIdListener {
    final TaskScreenUpdater updater;

    TaskSubmitter(final TaskScreenUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onTaskTriggered(final int taskId) {
        final HttpRequest httpRequest = new HttpRequest("POST");
        // The body is built by plain concatenation, so user "user1" and task 7 give
        // "username=user1&taskId=7".
        httpRequest.setContent("username=" + this.updater.screen.userName + "&taskId=" + taskId);
        httpRequest.setUrl(String.valueOf(TaskManager.serverUrl) + "completeTask");
        Gdx.app.log("screenTaskTest", "url  " + httpRequest.getUrl() + "  向服务器post的数据   " + httpRequest.getContent());
        // The request is sent asynchronously, and the listener reaches the screen through this
        // submitter's updater.
        Gdx.net.sendHttpRequest(httpRequest, new TaskSubmitResponseListener(this));
    }
}
