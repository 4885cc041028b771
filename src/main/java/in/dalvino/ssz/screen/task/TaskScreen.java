/*
 * Screen that shows the player's tasks and money on a Stage sized to the design resolution. It
 * builds none of its UI itself. Each render() draws the stage and then runs TaskScreenUpdater,
 * which requests task data, waits for the assets and the server status, builds the UI and finally
 * clears the updater. Static flags carry the request and load state between these steps, and
 * dispose() resets them.
 */
package in.dalvino.ssz.screen.task;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import in.dalvino.ssz.screen.BaseScreen;
import in.dalvino.ssz.screen.task.ui.TaskList;
import in.dalvino.ssz.screen.task.ui.TaskPager;
import in.dalvino.ssz.game.GameApp;

public final class TaskScreen extends BaseScreen<GameApp> {
    Image background;
    Texture bgTexture;
    ImageButton backButton;
    TaskList openList;
    BitmapFont font;
    GameApp game;
    Image moneyIcon;
    Label moneyLabel;
    /**
     * Static, and read by TaskScreenUpdater each frame; only com leads to the task lists.
     * dispose() resets the two booleans but leaves this value as it is.
     */
    public static TaskStatus status;
    public static boolean requestSent;
    TaskManager taskManager;
    TaskList claimedList;
    String userName;
    TaskAssets assets;
    TaskPager taskPager;
    int totalMoney;
    Stage stage;
    public static boolean tasksLoaded;

    static {
        TaskScreen.requestSent = false;
        TaskScreen.tasksLoaded = false;
        TaskScreen.status = TaskStatus.wait;
    }

    Runnable updater;
    Label waitLabel;
    Group waitGroup;

    public TaskScreen(final String userName, final int totalMoney, final GameApp game) {
        super(game);
        this.userName = "demo_user";
        this.updater = new TaskScreenUpdater(this);
        // The Stage uses the 800 by 480 design units, and false turns off keepAspectRatio.
        this.stage = new Stage(TaskAssets.designWidth, TaskAssets.designHeight, false);
        this.assets = TaskAssets.getInstance();
        this.userName = userName;
        this.totalMoney = totalMoney;
        this.game = game;
    }

    /**
     * Needs moneyLabel, which exists only once TaskScreenUpdater has built the header. For
     * example, totalMoney 1500 shows "1500".
     */
    final void refreshMoney() {
        this.moneyLabel.setText(new StringBuilder().append(this.totalMoney).toString());
    }

    public static void onMoneyReceived(final int amount) {
        Gdx.app.log("receiveMoney", new StringBuilder().append(amount).toString());
    }

    @Override
    public final void dispose() {
        // The updater creates bgTexture and taskManager lazily, so either can still be null if the
        // screen is left before they exist.
        if (this.bgTexture != null) {
            this.bgTexture.dispose();
        }
        this.stage.dispose();
        if (this.taskManager != null) {
            this.taskManager.dispose();
        }
        // Disposes the shared TaskAssets singleton, so the next screen loads the atlas from
        // scratch.
        this.assets.dispose();
        // Resetting the flags makes the next TaskScreen send its request again and wait for fresh
        // data.
        TaskScreen.requestSent = false;
        TaskScreen.tasksLoaded = false;
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void render(final float delta) {
        super.render(delta);
        Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.act(delta);
        this.stage.draw();
        // Runs after drawing, so any actors it adds appear from the next frame. It sets updater to
        // null once the lists are built.
        if (this.updater != null) {
            this.updater.run();
        }
    }

    @Override
    public final void resize(final int width, final int height) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void show() {
        Gdx.input.setInputProcessor(this.stage);
    }
}
