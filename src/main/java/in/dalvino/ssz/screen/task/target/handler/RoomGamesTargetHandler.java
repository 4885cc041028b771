/*
 * Chooses the store key from the target's room: 1 reads "ff" and every other number reads "cvlfj",
 * so room 3 would share room 2's count. A missing "room" throws JSONException.
 */
package in.dalvino.ssz.screen.task.target.handler;

import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.ssz.screen.task.ui.TaskItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Games played in a room {room, value}: room 1 counts under "ff", room 2 under "cvlfj" (GameTable reports them).
 */
public final class RoomGamesTargetHandler {
    final TaskManager manager;

    public RoomGamesTargetHandler(final TaskManager manager) {
        this.manager = manager;
    }

    public final void handle(final JSONObject data, final TaskItem item) throws JSONException {
        new GenericTargetHandler(manager).handle(data, item, data.getInt("room") == 1 ? "ff" : "cvlfj");
    }
}
