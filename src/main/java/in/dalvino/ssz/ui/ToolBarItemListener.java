/*
 * Maps a click on the ToolBarRight group to one of three areas by its local position, logging it
 * and sending an analytics event for each. The first area slides the card panel into view, and the
 * second emits "[504]" on the screen's socket. The third only collapses the arrow. Apart from the
 * log and the event, each area acts only while the toolbar is expanded.
 */
package in.dalvino.ssz.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

import in.dalvino.ssz.game.GameApp;

final class ToolBarItemListener extends ClickListener {
  private final GameApp screen;
  final ToolBarRight toolBar;

  ToolBarItemListener(ToolBarRight toolBar, GameApp screen) {
    super();
    this.toolBar = toolBar;
    this.screen = screen;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    // Tests run in order, so the overlap at x 65 to 80, y 90 to 145 goes to the second area.
    if (x <= 140 && x > 80 && y > 0 && y < 70) {
      Gdx.app.log("ToolBarRight", "牌形");
      MobclickAgent.onEvent(screen.activity, "paixing");
      if (toolBar.expanded == true) {
        toolBar.arrowImage.addAction(rotateTo(180, 0.2f));
        toolBar.expanded = false;
        // 800 - 800 is 0, so the panel slides from -400 fully into view over 0.5 s.
        toolBar.panel.addAction(moveTo(800 - 800, 0, 0.5f));
      }
    } else if (x <= 140 && x > 65 && y >= 70 && y < 145) {
      Gdx.app.log("ToolBarRight", "用户信息");
      MobclickAgent.onEvent(screen.activity, "competitorInfo");
      if (toolBar.expanded == true) {
        toolBar.arrowImage.addAction(rotateTo(180, 0.2f));
        // Turns the arrow but leaves expanded set.
        screen.socket.emit("[504]");
      }
    } else if (x >= -10 && x < 80 && y > 90 && y < 170) {
      Gdx.app.log("ToolBarRight", "聊天");
      MobclickAgent.onEvent(screen.activity, "chat");
      if (toolBar.expanded == true) {
        toolBar.arrowImage.addAction(rotateTo(180, 0.2f));
        toolBar.expanded = false;
      }
    }
    super.clicked(event, x, y);
  }
}
