/*
 * Timer task that logs in automatically with the account and password held by LoginScreen. With no
 * stored account or password, it fades the connecting label to transparent over 0.2 seconds and
 * moves the button group to (0, -40) over half a second. Otherwise it shows a connecting message
 * that names the account and sends a login message on the game socket.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer.Task;

import org.json.JSONObject;

/**
 * 自动登录的定时任务
 */
final class LoginRequestTask extends Task {
    final LoginScreen loginScreen;

    LoginRequestTask(LoginScreen loginScreen) {
        this.loginScreen = loginScreen;
    }

    @Override
    public final void run() {
        if (loginScreen.account == null || loginScreen.account.equals("") || loginScreen.password.equals("")) {
            loginScreen.connectingLabel.addAction(Actions.alpha(0.0f, 0.2f));
            loginScreen.buttonGroup.addAction(Actions.moveTo(0, -40, 0.5f));
        } else {
            loginScreen.connectingLabel.setText("正在帮您以" + loginScreen.account + "登录中,请稍候...");
            // The message is JSON array text of 0, the account, the password and "ssz";
            // JSONObject.quote escapes each credential so the array stays well formed.
            loginScreen.game.socket.emit("[0," + JSONObject.quote(loginScreen.account) + "," + JSONObject.quote(loginScreen.password) + ",\"ssz\"]");
        }
    }
}
