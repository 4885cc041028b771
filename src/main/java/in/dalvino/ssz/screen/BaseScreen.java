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
        // Any time over one second is dropped, so frames of 0.6 s tick at 1.2 s and 2.4 s.
        elapsed = 0;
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
