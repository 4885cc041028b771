/*
 * One task's row on the task screen. Target and gift handlers fill the public cells, progress and
 * state, and buildRow then paints the background, icon, progress bar and button for that state.
 * The same Table is kept for the item's whole life and returned by every buildRow call. Claiming a
 * state 2 row stores the id, moves the item from the manager's open list to its claimed list,
 * tells the listener and repaints the row in place.
 */
package in.dalvino.ssz.screen.task.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.esotericsoftware.tablelayout.Cell;

import in.dalvino.ssz.screen.task.TaskAssets;
import in.dalvino.ssz.screen.task.TaskIdListener;
import in.dalvino.ssz.screen.task.TaskManager;

/**
 * One task row. state is 1 while the target is not reached, 2 when the reward can be claimed and
 * 3 once it has been claimed. The handlers fill the cells and the state before buildRow.
 */
public final class TaskItem {
    /**
     * Key for TaskManager.dataSource, and the value handed to the listener on a claim.
     */
    public int id;
    public int state = 1;
    /** Fraction of the target reached, 0 to 1. */
    public float progress;
    /**
     * Told the id after a claim has been stored.
     */
    public TaskIdListener listener;
    /** The screen's lists; a claim moves the item to its claimed list. */
    public TaskManager manager;
    public Cell titleCell;
    public Cell detailCell;
    public Cell rewardCell;
    public Cell progressCell;
    /**
     * Reused by buildRow, so the row can sit in only one parent table at a time.
     */
    private final Table row = new Table();
    private final Cell iconCell;
    private final Cell barCell;
    private final Cell buttonCell;

    /**
     * The column widths 80 + 420 + 110 + 100 add up to the row's 710.
     */
    public TaskItem() {
        row.setSize(710.0f, 100.0f);
        iconCell = row.add().width(80.0f);
        final Table text = new Table();
        titleCell = text.add().left();
        text.row();
        detailCell = text.add();
        row.add(text).width(420.0f).left();
        final Table side = new Table();
        rewardCell = side.add();
        side.row();
        barCell = side.add();
        side.row();
        progressCell = side.add();
        row.add(side).width(110.0f);
        buttonCell = row.add().width(100.0f);
    }

    /**
     * Lays the row out for the current state; called again after a claim.
     */
    public final Table buildRow() {
        final TaskAssets assets = TaskAssets.getInstance();
        // States other than 2 and 3 get the not-yet-done look.
        row.setBackground(new TextureRegionDrawable(state == 2 ? assets.canGetBackground : state == 3 ? assets.completedBackground : assets.unCompleteBackground));
        iconCell.setWidget(new Image(state == 2 ? assets.canGetIcon : state == 3 ? assets.completedIcon : assets.unCompletedIcon));
        final Group bar = new Group();
        final Image barBackground = new Image(assets.progressBackground);
        final Image barFill = new Image(assets.progress);
        // The fill is cut to the reached fraction: a 100-wide fill at progress 0.4 draws 40.
        barFill.setWidth(barFill.getWidth() * progress);
        bar.addActor(barBackground);
        bar.addActor(barFill);
        barCell.setWidget(bar).size(barBackground.getWidth(), barBackground.getHeight());
        if (state == 2) {
            final ImageButton getButton = new ImageButton(new TextureRegionDrawable(assets.getUpButton), new TextureRegionDrawable(assets.getDownButton));
            getButton.addListener(new ClaimListener(this));
            buttonCell.setWidget(getButton);
        } else if (state == 3) {
            buttonCell.setWidget(new Image(assets.seal));
        } else {
            buttonCell.setWidget(null);
        }
        row.invalidate();
        return row;
    }

    static final class ClaimListener extends ClickListener {
        final TaskItem item;

        ClaimListener(final TaskItem item) {
            this.item = item;
        }

        @Override
        public final void clicked(final InputEvent event, final float x, final float y) {
            // The state check stops a second click from claiming twice.
            if (item.state == 2) {
                item.state = 3;
                TaskManager.dataSource.addCompletedTask(item.id);
                item.manager.openTasks.remove(item);
                item.manager.claimedTasks.add(item);
                item.listener.onTaskTriggered(item.id);
                // The row repaints here but stays in the open tab's table until that tab's content
                // is rebuilt.
                item.buildRow();
            }
            super.clicked(event, x, y);
        }
    }
}
