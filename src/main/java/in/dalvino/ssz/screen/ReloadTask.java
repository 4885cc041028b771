/*
 * Runnable whose only action is asking the login screen's game to show the server selection dialog
 * again.
 */
package in.dalvino.ssz.screen;

// 重试任务：重新显示服务器列表
final class ReloadTask implements Runnable {
    final LoginScreen screen;

    ReloadTask(LoginScreen loginScreen) {
        screen = loginScreen;
    }

    @Override
    public final void run() {
        screen.game.showServerDialog();
    }
}
