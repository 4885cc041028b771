/*
 * Lays tabs out left to right in tabBar, drawn over pageContainer, in the order they were added.
 * Each tab gets a click listener that holds its index and calls selectTab, which selects that tab
 * and deselects every other one.
 */
package in.dalvino.ssz.screen.task.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs side by side in tabBar above the pages in pageContainer; only the selected page shows.
 */
public final class TaskPager extends Group {
    public final Group tabBar = new Group();
    public final Group pageContainer = new Group();
    private final List<TaskList> tabs = new ArrayList<TaskList>();

    public TaskPager() {
        addActor(pageContainer);
        // Added after pageContainer, so the tab images draw on top of the pages.
        addActor(tabBar);
    }

    public final void addTab(final TaskList list) {
        float x = 0.0f;
        for (final TaskList other : tabs) {
            // Each new tab starts after the first up image of every earlier tab: two 120-wide tabs
            // put the third at x = 240, and a tab with no up image adds nothing.
            x += other.tabUp.getChildren().size == 0 ? 0.0f : other.tabUp.getChildren().get(0).getWidth();
        }
        list.tab.setX(x);
        list.tab.addListener(new TabClickListener(this, tabs.size()));
        tabs.add(list);
        tabBar.addActor(list.tab);
        pageContainer.addActor(list.page);
        // A new tab starts unselected, so no page shows until selectTab is called; an out-of-range
        // index hides every page.
        list.setSelected(false);
    }

    public final void selectTab(final int index) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
    }

    static final class TabClickListener extends ClickListener {
        final TaskPager pager;
        final int index;

        TabClickListener(final TaskPager pager, final int index) {
            this.pager = pager;
            this.index = index;
        }

        @Override
        public final void clicked(final InputEvent event, final float x, final float y) {
            pager.selectTab(index);
            super.clicked(event, x, y);
        }
    }
}
