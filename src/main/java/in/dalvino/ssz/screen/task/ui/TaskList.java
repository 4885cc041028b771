/*
 * One tab of the task screen. The constructor stacks the up, down and extra images into tab, and
 * puts the background and a 710 by 310 scroll pane around content into page; TaskPager places tab
 * and page. setSelected swaps which tab image shows and shows or hides the page. On selection it
 * moves the scroll pane to offsetX, offsetY and reruns the refresh action, so the rows match the
 * current task lists.
 */
package in.dalvino.ssz.screen.task.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.dalvino.ssz.screen.task.TaskAssets;

/**
 * One tab of the task screen: the tab images (up when not selected, down when selected, extra on
 * top of both) and a page with the background and a scrolling content group of task rows.
 */
public final class TaskList {
    public final Group tabUp;
    public final Group tabDown;
    public final Group extra;
    public final Group content = new Group();
    /**
     * Scroll pane position inside the page. It is read on each selection, so a change takes effect
     * the next time the tab is chosen.
     */
    public float offsetX;
    public float offsetY;
    final Group tab = new Group();
    final Group page = new Group();
    final ScrollPane scrollPane;
    private Runnable refreshAction;

    public TaskList(final Group tabUp, final Group tabDown, final Group extra, final TextureRegion background) {
        this.tabUp = tabUp;
        this.tabDown = tabDown;
        this.extra = extra;
        tab.addActor(tabUp);
        tab.addActor(tabDown);
        tab.addActor(extra);
        page.addActor(new Image(background));
        // Only the vertical scroll knob gets a drawable; the other style parts are null.
        scrollPane = new ScrollPane(content, new ScrollPane.ScrollPaneStyle(null, null, null, null, new TextureRegionDrawable(TaskAssets.getInstance().scrollBar)));
        scrollPane.setSize(710.0f, 310.0f);
        page.addActor(scrollPane);
    }

    /**
     * The action rebuilds content; it runs each time the tab is selected.
     */
    public final void setRefreshAction(final Runnable refreshAction) {
        this.refreshAction = refreshAction;
    }

    final void setSelected(final boolean selected) {
        tabUp.setVisible(!selected);
        tabDown.setVisible(selected);
        page.setVisible(selected);
        if (selected) {
            scrollPane.setPosition(offsetX, offsetY);
            if (refreshAction != null) {
                refreshAction.run();
            }
            scrollPane.invalidate();
        }
    }
}
