package in.dalvino.ssz.screen;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;

import in.dalvino.ssz.g.Settings;

/**
 * Subclasses must call super.render for the shared countdown to advance.
 */
public class BaseScreen<T> extends InputAdapter implements Screen {
  private float elapsed = 0;
  public final T data;

  public BaseScreen(T data) {
    this.data = data;
  }

  @Override
  public void render(float delta) {
    // counts the shared timer down once per second while it runs
    if (Settings.timerRunning && Settings.timerSeconds > 0) {
      elapsed += delta;
      if (elapsed >= 1) {
        Settings.timerSeconds--;
        // Time over one second counts toward the next tick.
        elapsed -= 1;
      }
    }
  }

  @Override
  public void resize(int width, int height) {
  }

  @Override
  public void show() {
  }

  @Override
  public void hide() {
  }

  @Override
  public void pause() {
  }

  @Override
  public void resume() {
  }

  @Override
  public void dispose() {
  }
}
