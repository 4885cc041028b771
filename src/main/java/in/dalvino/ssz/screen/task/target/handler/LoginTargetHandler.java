/*
 * Passes the count stored under "cv" to GenericTargetHandler, so the row shows progress toward
 * value and moves to state 2 once the count reaches it.
 */
package in.dalvino.ssz.screen.task.target.handler;

import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.ssz.screen.task.ui.TaskItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A login target {value}, counted under "cv" like the consecutive login days.
 */
public final class LoginTargetHandler {
    final TaskManager manager;

    public LoginTargetHandler(final TaskManager manager) {
        this.manager = manager;
    }

    public final void handle(final JSONObject data, final TaskItem item) throws JSONException {
        new GenericTargetHandler(manager).handle(data, item, "cv");
    }
}
