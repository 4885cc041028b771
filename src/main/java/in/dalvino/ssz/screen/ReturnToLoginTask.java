/*
 * Timer task that switches back to the login screen. It then removes and disposes the bonus panel
 * if there is one, disposes the loading screen and clears both references; loadingScreen must
 * still be set when it runs.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.utils.Timer;

final class ReturnToLoginTask extends Timer.Task {
    final GameCenterScreen screen;

    ReturnToLoginTask(GameCenterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        this.screen.game.setScreen(this.screen.game.loginScreen);
        if (this.screen.bonusPanel != null) {
            this.screen.bonusPanel.remove();
            this.screen.bonusPanel.dispose();
            this.screen.bonusPanel = null;
        }
        this.screen.game.loadingScreen.dispose();
        this.screen.game.loadingScreen = null;
    }
}
