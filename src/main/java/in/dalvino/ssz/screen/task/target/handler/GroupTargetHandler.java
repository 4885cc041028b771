/*
 * Builds a new GenericTargetHandler on each call and reads the count stored under the "group" key;
 * a missing "value" throws JSONException before the item changes.
 */
package in.dalvino.ssz.screen.task.target.handler;

import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.ssz.screen.task.ui.TaskItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A group target {value}, counted under "group".
 */
public final class GroupTargetHandler {
    final TaskManager manager;

    public GroupTargetHandler(final TaskManager manager) {
        this.manager = manager;
    }

    public final void handle(final JSONObject data, final TaskItem item) throws JSONException {
        new GenericTargetHandler(manager).handle(data, item, "group");
    }
}
