/*
 * Loads the task screen's texture atlas through one shared AssetManager and exposes its regions as
 * public fields. Callers poll loadAssets() once per frame. The first call queues the pack, later
 * calls advance the manager, and the regions are looked up only once loading has finished.
 * dispose() releases the atlas and the manager and clears the singleton, so the next getInstance()
 * starts over with a fresh manager.
 */
package in.dalvino.ssz.screen.task;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

public final class TaskAssets
  implements Disposable
{
  private static TaskAssets instance;
  /**
   * These are the stage size in design units. TaskScreen builds its Stage with them, and
   * TaskScreenUpdater centres the wait label on them, e.g. x = (800 - labelWidth) / 2.
   */
  public static float designHeight = 480.0F;
  public static float designWidth = 800.0F;
  private AssetManager assets;
  private TextureAtlas atlas;
  public TextureRegion backDownButton;
  public TextureRegion backUpButton;
  public TextureRegion background;
  public TextureRegion completedBackground;
  public TextureRegion getDownButton;
  public TextureRegion getUpButton;
  public TextureRegion hot;
  public TextureRegion progressBackground;
  /**
   * Set once the pack has been queued, so repeated polls don't queue it again; dispose() clears
   * it.
   */
  private boolean requested = false;
  public TextureRegion scrollBar;
  public TextureRegion seal;
  public TextureRegion tabBackground;
  public TextureRegion tabCompletedDown;
  public TextureRegion tabCompletedUp;
  public TextureRegion tabGrownDown;
  public TextureRegion tabGrownUp;
  public TextureRegion unCompleteBackground;
  
  /**
   * Creates the instance lazily, together with its AssetManager, on the first call at start or
   * after dispose(). It is synchronized so two threads can't each build one.
   */
  public static synchronized TaskAssets getInstance()
  {
    if (instance == null)
    {
      instance = new TaskAssets();
      instance.assets = new AssetManager();
    }
    return instance;
  }
  
  /**
   * This poll never blocks. It returns false while the pack is still loading and true from the
   * call that finishes it onward, because AssetManager.update() loads one step and returns true
   * once its queue is empty.
   */
  public final boolean loadAssets()
  {
    boolean ready = false;
    if (this.loaded) {
      ready = this.loaded;
    }
    else
    {
      if (!this.requested)
      {
        this.assets.load("data/task/task.pack", TextureAtlas.class);
        this.loaded = false;
        this.requested = true;
      }
      if (this.assets.update())
      {
        // If the manager reports an empty queue without this pack present, the regions stay unset
        // and false is returned, so the caller simply polls again.
        if (!this.assets.isLoaded("data/task/task.pack", TextureAtlas.class)) {
          return ready;
        }
        this.atlas = this.assets.get("data/task/task.pack", TextureAtlas.class);
        // findRegion returns null for a name that isn't in the atlas, so a missing region shows up
        // later as a null field rather than failing here.
        this.backDownButton = this.atlas.findRegion("iBtnTaskBackDown");
        this.backUpButton = this.atlas.findRegion("iBtnTaskBackUp");
        this.getDownButton = this.atlas.findRegion("iBtnTaskGetDown");
        this.getUpButton = this.atlas.findRegion("iBtnTaskGetUp");
        this.arrow = this.atlas.findRegion("imgTaskArrow");
        this.background = this.atlas.findRegion("imgTaskBg");
        this.canGetBackground = this.atlas.findRegion("imgTaskCanGetBg");
        this.completedBackground = this.atlas.findRegion("imgTaskCompletedBg");
        this.hot = this.atlas.findRegion("imgTaskHot");
        this.canGetIcon = this.atlas.findRegion("imgTaskIconCanGet");
        this.completedIcon = this.atlas.findRegion("imgTaskIconCompleted");
        this.unCompletedIcon = this.atlas.findRegion("imgTaskIconUnCompleted");
        this.money = this.atlas.findRegion("imgTaskMoney");
        this.number = this.atlas.findRegion("imgTaskNumber");
        this.progress = this.atlas.findRegion("imgTaskProgress");
        this.progressBackground = this.atlas.findRegion("imgTaskProgressBg");
        this.seal = this.atlas.findRegion("imgTaskSeal");
        this.tabBackground = this.atlas.findRegion("imgTaskTabBg");
        this.unCompleteBackground = this.atlas.findRegion("imgTaskUnCompleteBg");
        this.tabCompletedDown = this.atlas.findRegion("tabHostTaskCompletedDown");
        this.tabCompletedUp = this.atlas.findRegion("tabHostTaskCompletedUp");
        this.tabGrownDown = this.atlas.findRegion("tabHostTaskGrownDown");
        this.tabGrownUp = this.atlas.findRegion("tabHostTaskGrownUp");
        this.scrollBar = this.atlas.findRegion("imgScrollBar");
        this.loaded = true;
      }
      ready = this.loaded;
    }
    return ready;
  }
  
  public TextureRegion arrow;
  public TextureRegion canGetBackground;
  public TextureRegion canGetIcon;
  public TextureRegion completedIcon;
  /**
   * True once every region field has been assigned; loadAssets() checks it first, so later polls
   * skip the manager entirely.
   */
  private boolean loaded = false;
  public TextureRegion money;
  public TextureRegion number;
  public TextureRegion progress;
  public TextureRegion unCompletedIcon;
  
  @Override
  public final void dispose()
  {
    // atlas is assigned only by a completed loadAssets(), so this expects that call to have
    // returned true first.
    this.atlas.dispose();
    this.assets.unload("data/task/task.pack");
    this.requested = false;
    this.loaded = false;
    this.assets.dispose();
    // The old manager is already disposed, so clearing the singleton makes the next getInstance()
    // build a new instance and a new AssetManager.
    instance = null;
    System.gc();
  }
}
