/*
 * Per-frame step that builds the task screen in stages; TaskScreen.render() runs it until it
 * clears the screen's updater. It sends the task request once, then does nothing more until
 * TaskAssets reports the atlas loaded. After that it adds the header and a waiting label, once
 * each, and waits for TaskScreen.tasksLoaded. When the status is com, it swaps the waiting label
 * for a two-tab pager of open and claimed tasks and stops itself; otherwise it shows a failure
 * text and keeps running.
 */
package in.dalvino.ssz.screen.task;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.dalvino.ssz.screen.task.ui.TaskList;
import in.dalvino.ssz.screen.task.ui.TaskPager;
import in.dalvino.ssz.g.Assets;

final class TaskScreenUpdater implements Runnable {
    final TaskScreen screen;

    TaskScreenUpdater(final TaskScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // The static flag limits this to one request across frames; TaskScreen.dispose() clears it
        // so a new screen asks again.
        if (!TaskScreen.requestSent) {
            TaskManager.dataSource.fetchCompleteTasks(screen.userName);
            TaskScreen.requestSent = true;
        }
        // Polled every frame; everything below waits for the atlas because it uses the atlas
        // regions.
        if (this.screen.assets.loadAssets()) {
            // background doubles as the guard that makes the header get built only once.
            if (this.screen.background == null) {
                this.screen.bgTexture = new Texture(Gdx.files.internal("data/task/imgTaskBg.jpg"));
                this.screen.background = new Image(this.screen.bgTexture);
                this.screen.stage.addActor(this.screen.background);
                this.screen.backButton = new ImageButton(new TextureRegionDrawable(this.screen.assets.backUpButton), new TextureRegionDrawable(this.screen.assets.backDownButton));
                this.screen.backButton.setPosition(685.0f, 425.0f);
                this.screen.stage.addActor(this.screen.backButton);
                this.screen.moneyIcon = new Image(this.screen.assets.money);
                this.screen.moneyIcon.setPosition(60.0f, 433.0f);
                this.screen.stage.addActor(this.screen.moneyIcon);
                // The wait label below uses this font, so it must exist first; both blocks run in
                // this order on the first frame after loading.
                this.screen.font = Assets.createFont("0123456789., 请等待从服务器获取您的任务状态信息失败联系客服xcm", 20);
                // refreshMoney() replaces this placeholder text right away with totalMoney.
                this.screen.moneyLabel = new Label("2342424", new Label.LabelStyle(this.screen.font, new Color(1.0f, 0.984f, 0.5f, 1.0f)));
                this.screen.refreshMoney();
                this.screen.moneyLabel.setAlignment(Align.left);
                // Places the amount just right of the icon at the same height, e.g. x = 60 + icon
                // width and y = 433.
                this.screen.moneyLabel.setPosition(this.screen.moneyIcon.getX() + this.screen.moneyIcon.getWidth(), this.screen.moneyIcon.getY());
                this.screen.stage.addActor(this.screen.moneyLabel);
                this.screen.backButton.addListener(new BackClickListener(this.screen));
            }
            if (this.screen.waitGroup == null) {
                this.screen.waitGroup = new Group();
                this.screen.waitLabel = new Label("请等待从服务器获取您的任务状态", new Label.LabelStyle(this.screen.font, Color.WHITE));
                this.screen.waitGroup.addActor(this.screen.waitLabel);
                this.screen.waitLabel.setAlignment(Align.center);
                // Centres the label on the 800 by 480 design area; for example, a label 300 wide
                // gets x = (800 - 300) / 2 = 250.
                this.screen.waitLabel.setPosition((TaskAssets.designWidth - this.screen.waitLabel.getWidth()) / 2.0f, (TaskAssets.designHeight - this.screen.waitLabel.getHeight()) / 2.0f);
                this.screen.stage.addActor(this.screen.waitGroup);
            }
            if (TaskScreen.tasksLoaded) {
                // Both wait and failed lead to the failure text; only com builds the lists.
                if (TaskScreen.status == TaskStatus.com) {
                    this.screen.waitGroup.remove();
                    // The TaskSubmitter holds this updater, so server replies can still reach
                    // screen.totalMoney after the screen drops its updater reference.
                    this.screen.taskManager = new TaskManager(new TaskSubmitter(this));
                    this.screen.taskManager.loadTasks();
                    final Group openTabUp = new Group();
                    openTabUp.addActor(new Image(this.screen.assets.tabGrownUp));
                    final Group openTabDown = new Group();
                    openTabDown.addActor(new Image(this.screen.assets.tabGrownDown));
                    final Group openTabExtra = new Group();
                    // This tab uses the tabGrown images but lists getOpenTasks(). The second
                    // tab uses the tabCompleted images over getClaimedTasks().
                    this.screen.openList = new TaskList(openTabUp, openTabDown, openTabExtra, this.screen.assets.tabBackground);
                    this.screen.openList.offsetX = 25.0f;
                    this.screen.openList.offsetY = 0.0f;
                    // The builder fills the list now and is also registered as the list's refresh
                    // action; the claimed tab below does the same.
                    final Runnable openBuilder = new OpenListBuilder(this.screen);
                    openBuilder.run();
                    this.screen.openList.setRefreshAction(openBuilder);
                    final Group claimedTabUp = new Group();
                    final Group claimedTabDown = new Group();
                    final Group claimedTabExtra = new Group();
                    claimedTabUp.addActor(new Image(this.screen.assets.tabCompletedUp));
                    claimedTabDown.addActor(new Image(this.screen.assets.tabCompletedDown));
                    this.screen.claimedList = new TaskList(claimedTabUp, claimedTabDown, claimedTabExtra, this.screen.assets.tabBackground);
                    this.screen.claimedList.offsetX = 25.0f;
                    this.screen.claimedList.offsetY = 0.0f;
                    final Runnable claimedBuilder = new ClaimedListBuilder(this.screen);
                    claimedBuilder.run();
                    this.screen.claimedList.setRefreshAction(claimedBuilder);
                    this.screen.taskPager = new TaskPager();
                    // The pager spans 740 by 380 from x 30 and y 0, below the header row at y 425
                    // to 433; its tab bar sits at y 360 inside it.
                    this.screen.taskPager.setSize(740.0f, 380.0f);
                    this.screen.taskPager.setPosition(30.0f, 0.0f);
                    this.screen.taskPager.addTab(this.screen.openList);
                    this.screen.taskPager.addTab(this.screen.claimedList);
                    // Tab 0 is openList.
                    this.screen.taskPager.selectTab(0);
                    this.screen.taskPager.tabBar.setY(360.0f);
                    this.screen.taskPager.pageContainer.setX(-13.0f);
                    this.screen.stage.addActor(this.screen.taskPager);
                    // Clearing the updater stops render() from running this again, so the UI is
                    // built only once.
                    this.screen.updater = null;
                } else {
                    // The updater stays set, so this text is set again on every frame while
                    // tasksLoaded is true and status isn't com.
                    this.screen.waitLabel.setText("获取任务信息失败,请联系客服");
                }
            }
        }
    }
}
