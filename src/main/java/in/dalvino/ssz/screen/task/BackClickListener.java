/*
 * Handles a click on the task screen's back button by switching the game to its loading screen,
 * emitting "[19]" on the game socket and then disposing the task screen.
 */
package in.dalvino.ssz.screen.task;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackClickListener extends ClickListener {
    final TaskScreen screen;

    BackClickListener(final TaskScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        this.screen.game.setScreen(this.screen.game.loadingScreen);
        this.screen.game.socket.emit("[19]");
        this.screen.dispose();
        super.clicked(event, x, y);
    }
}
