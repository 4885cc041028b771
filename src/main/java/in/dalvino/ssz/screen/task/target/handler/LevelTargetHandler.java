/*
 * Unlike the other targets, the count here is the session's current level rather than a stored
 * key. The row therefore reflects the level at the moment the list is built.
 */
package in.dalvino.ssz.screen.task.target.handler;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.ssz.screen.task.ui.TaskItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A level target {value}, reached when the player's level gets to value.
 */
public final class LevelTargetHandler {
    final TaskManager manager;

    public LevelTargetHandler(final TaskManager manager) {
        this.manager = manager;
    }

    public final void handle(final JSONObject data, final TaskItem item) throws JSONException {
        new GenericTargetHandler(manager).show(data, item, Assets.session.getLevel());
    }
}
