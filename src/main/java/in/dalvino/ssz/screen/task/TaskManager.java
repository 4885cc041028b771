/*
 * Builds task list items from the JSON strings in the shared TaskStore and keeps them in two
 * lists, open and claimed, which TaskScreenUpdater turns into tabs. Each entry becomes a TaskItem
 * with title and detail labels drawn in one shared font. Its gift and target objects are then
 * passed to handler classes chosen by name, and those handlers receive this manager.
 * getOpenTasks() reorders the open list in place before returning it, and dispose() frees only the
 * font.
 */
package in.dalvino.ssz.screen.task;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.screen.task.gift.handler.MoneyGiftHandler;
import in.dalvino.ssz.screen.task.target.handler.GenericTargetHandler;
import in.dalvino.ssz.screen.task.target.handler.GroupTargetHandler;
import in.dalvino.ssz.screen.task.target.handler.LoginTargetHandler;
import in.dalvino.ssz.screen.task.target.handler.RoomGamesTargetHandler;
import in.dalvino.ssz.screen.task.target.handler.LevelTargetHandler;
import in.dalvino.ssz.screen.task.target.handler.ShareTargetHandler;
import in.dalvino.ssz.screen.task.ui.TaskItem;
import in.dalvino.ssz.f.a.d.TaskStore;
import in.dalvino.ssz.g.Assets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskManager
  implements Disposable
{
  /**
   * Static and shared by every manager. It must be set before loadTasks() or TaskScreenUpdater
   * runs, because both call it without a null check.
   */
  public static TaskStore dataSource;
  
  /**
   * The listener is only stored here; TaskScreenUpdater passes a TaskSubmitter, which posts a task
   * id to the server. The font is created once per manager, and that single BitmapFont backs every
   * title and detail label built in loadTasks().
   */
  public TaskManager(TaskIdListener listener)
  {
    this.listener = listener;
    this.assets = TaskAssets.getInstance();
    this.font = Assets.createFont("连续在帮助中给在线客服'获得第1个月亮购买商城的任意一个商品以单牌赢1次对子跟注10轮绑定帐号QQ分享到空间加入官方QQ群领取5分钟在线奖励反馈1条意见领取分钟在线时大众场试练玩局精英场竞技牛牛牛丁成长任务奖励: 0123456789金币在普通场赢完成度/hjhjhdjfhskdjhfjksjdlf发我诶就佛教给了我金额哦i飞xcm", 20);
    this.claimedTasks = new ArrayList<TaskItem>();
    this.openTasks = new ArrayList<TaskItem>();
  }
  
  /**
   * Each entry value is a JSON object with id, title, detail, gift {name, data} and target {name,
   * data}. A JSONException skips only that entry, after printing its stack trace. This method
   * never adds to claimedTasks or openTasks itself; items reach those lists only through the
   * handlers, which receive this manager.
   */
  public final void loadTasks()
  {
    for (Map.Entry<String, String> entry : dataSource.getAllTasks().entrySet())
    {
      String taskText = entry.getValue();
      try
      {
        Gdx.app.log("taskMgr", taskText);
        JSONObject taskJson = new JSONObject(taskText);
        TaskItem item = new TaskItem();
        item.id = taskJson.getInt("id");
        Label titleLabel = new Label(taskJson.getString("title"), new Label.LabelStyle(this.font, Color.WHITE));
        titleLabel.setAlignment(Align.left);
        item.titleCell.setWidget(titleLabel);
        Label detailLabel = new Label(taskJson.getString("detail"), new Label.LabelStyle(this.font, Color.WHITE));
        detailLabel.setAlignment(Align.top | Align.left);
        detailLabel.setWrap(true);
        item.detailCell.setWidget(detailLabel);
        // A wrapped Label breaks its lines at the width of its cell, so fixing the cell at 420
        // sets where the detail text wraps.
        item.detailCell.width(420.0F);
        item.detailCell.align(Align.top | Align.left);
        JSONObject giftJson = taskJson.getJSONObject("gift");
        String giftName = giftJson.getString("name");
        // Only the "money" gift has a handler. Any other name is logged, and the item still goes
        // on to target handling.
        if (giftName.equals("money"))
        {
          new MoneyGiftHandler().handle(this, giftJson.getJSONObject("data"), item);
        }
        else
        {
          Gdx.app.log("GTaskGift", "GTaskGift  未找到对应的处理类.." + giftName);
        }
        // By this point the gift handler has already run for this item, so if the target is
        // missing, whatever that handler did stays in place when the entry is skipped.
        JSONObject targetJson = taskJson.getJSONObject("target");
        String targetName = targetJson.getString("name");
        // dispatch on the hash of the target name
        switch (targetName.hashCode())
        {
        case -1296474771:
          // Each case makes a new handler bound to this manager for this one item.
          // GenericTargetHandler also gets a fixed string per case, passed as it stands.
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "vvmldkjselk");
          continue;
        case -1265832671:
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "cv");
          continue;
        case -354319183:
          // The dedicated handlers take only the data object and the item, with no extra string.
          new LoginTargetHandler(this).handle(targetJson.getJSONObject("data"), item);
          continue;
        case -323240674:
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "insert");
          continue;
        case -269236411:
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "qq");
          continue;
        case 98128723:
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "m1");
          continue;
        case 98132567:
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "m5");
          continue;
        case 102865796:
          new LevelTargetHandler(this).handle(targetJson.getJSONObject("data"), item);
          continue;
        case 332765125:
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "mmjeoiwjo");
          continue;
        case 447789847:
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "cvlfj");
          continue;
        case 677682989:
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "feedBack");
          continue;
        case 688216381:
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "ndingwin");
          continue;
        case 692568215:
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "nnwin");
          continue;
        case 698489557:
          new RoomGamesTargetHandler(this).handle(targetJson.getJSONObject("data"), item);
          continue;
        case 894663292:
          new ShareTargetHandler(this).handle(targetJson.getJSONObject("data"), item);
          continue;
        case 939382925:
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "mmm");
          continue;
        case 990468240:
          new GenericTargetHandler(this).handle(targetJson.getJSONObject("data"), item, "c");
          continue;
        case 1129407034:
          new GroupTargetHandler(this).handle(targetJson.getJSONObject("data"), item);
          continue;
        // An unmatched name is only logged, and the item then gets no target handler at all.
        default:
          Gdx.app.log("GtaskTarge", "GTaskTarge  未找到对应的处理类.." + targetName);
          continue;
        }
      }
      catch (JSONException ex)
      {
        ex.printStackTrace();
      }
    }
  }
  
  public BitmapFont font;
  public TaskIdListener listener;
  /**
   * Filled by the handlers and returned as is by getClaimedTasks(), so callers share and can
   * change this same list.
   */
  public List<TaskItem> claimedTasks;
  
  public final List<TaskItem> getClaimedTasks()
  {
    return this.claimedTasks;
  }
  
  /**
   * The state-2 items keep their order, but the rest may not. For states [0,2,1,2], the swap at
   * i=1 gives [2,0,1,2] and the swap at i=3 gives [2,2,1,0], so the 0 and 1 items trade places.
   * The list is changed in place and the same object is returned.
   */
  public final List<TaskItem> getOpenTasks()
  {
    int count = this.openTasks.size();
    int front = 0;
    // move items in state 2 to the front of the list
    for (int i = 0; i < count; i++)
    {
      TaskItem item = this.openTasks.get(i);
      if (item.state == 2)
      {
        TaskItem displaced = this.openTasks.set(front, item);
        this.openTasks.set(i, displaced);
        front++;
      }
    }
    return this.openTasks;
  }
  
  TaskAssets assets;
  public List<TaskItem> openTasks;
  
  @Override
  public final void dispose()
  {
    // Only the font is released here; TaskScreen disposes the shared TaskAssets instance itself.
    this.font.dispose();
  }
}
