/*
 * Builds the reward shown on a task row for a money gift: the coin image next to the gift's value,
 * in a pale yellow label set in the manager's font.
 */
package in.dalvino.ssz.screen.task.gift.handler;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import in.dalvino.ssz.screen.task.TaskAssets;
import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.ssz.screen.task.ui.TaskItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A money gift {value}: shows the coin icon and the amount in the item's reward cell.
 */
public final class MoneyGiftHandler {

    public final void handle(final TaskManager manager, final JSONObject data, final TaskItem item) throws JSONException {
        final Table reward = new Table();
        reward.add(new Image(TaskAssets.getInstance().money));
        reward.add(new Label(String.valueOf(data.getInt("value")), new Label.LabelStyle(manager.font, new Color(1.0f, 0.984f, 0.5f, 1.0f))));
        // setWidget replaces whatever the cell held, so handling an item again still leaves a
        // single reward.
        item.rewardCell.setWidget(reward);
    }
}
