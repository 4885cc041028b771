/*
 * Thin wrapper that feeds the "qq" count into GenericTargetHandler. A fresh generic handler is
 * built per call, since it keeps no state besides the manager.
 */
package in.dalvino.ssz.screen.task.target.handler;

import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.ssz.screen.task.ui.TaskItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A share target {value}, counted under "qq".
 */
public final class ShareTargetHandler {
    final TaskManager manager;

    public ShareTargetHandler(final TaskManager manager) {
        this.manager = manager;
    }

    public final void handle(final JSONObject data, final TaskItem item) throws JSONException {
        new GenericTargetHandler(manager).handle(data, item, "qq");
    }
}
