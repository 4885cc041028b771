/*
 * Applies a successful login reply. Element 2 of the response array is the user record, and it is
 * copied field by field into the shared Assets.session. The user name and password are then saved
 * to preferences for the next automatic login, and the game switches to the game center screen.
 * Per-user task data is set up last. A JSONException is printed and skips every step after the
 * call that threw it.
 */
package in.dalvino.ssz.screen;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer.Task;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.screen.task.TaskManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  登录成功后执行的定时任务
 */
final class LoginSuccessTask extends Task {
    final LoginScreen loginScreen;
    private final JSONArray responseArray;

    LoginSuccessTask(LoginScreen loginScreen, JSONArray responseArray) {
        this.loginScreen = loginScreen;
        this.responseArray = responseArray;
    }

    @Override
    public final void run() {
        try {
            JSONObject jsonObject = responseArray.getJSONObject(2);
            if (Assets.session.getAvatarImage() != null) {
                // Clears the drawable of the previous session avatar before a new default avatar
                // image replaces it below.
                Assets.session.getAvatarImage().setDrawable(null);
            }
            Assets.session.setUserId(jsonObject.optString("id"));//ID
            Assets.session.setScore(jsonObject.optInt("score"));
            Assets.session.setName(jsonObject.optString("name"));
            Assets.session.setPassword(jsonObject.optString("pwd"));
            Assets.session.setAvatar(jsonObject.optString("avatar"));
            Assets.session.setLevel(jsonObject.optInt("level"));
            Assets.session.setNickName(jsonObject.optString("nickName"));
            Assets.session.setDiamond(jsonObject.optInt("diamond"));
            // Missing keys fall back to defaults: numeric opt calls give 0, plain optString gives
            // an empty string, and sex, area and mood use the fallbacks given here.
            Assets.session.setSex(jsonObject.optString("sex", "man"));
            Assets.session.setArea(jsonObject.optString("area", "粤B"));
            Assets.session.setMood(jsonObject.optString("mood", "有点懒。。"));
            Assets.session.setAvatarImage(new Image(Assets.gameCenterAtlas.findRegion("defaultavatar")));
            SharedPreferences.Editor editor = loginScreen.game.preferences.edit();
            editor.putString("username", Assets.session.getName());
            // Unlike the opt calls above, getString throws when "pwd" is absent, so nothing is
            // committed and the screen does not change.
            editor.putString("pwd", jsonObject.getString("pwd"));
            editor.commit();
            // The game center screen is built once and kept in game.loadingScreen, so later logins
            // reuse it.
            if (loginScreen.game.loadingScreen == null) {
                loginScreen.game.loadingScreen = new GameCenterScreen(loginScreen.game);
            }
            loginScreen.game.setScreen(loginScreen.game.loadingScreen);
            Settings.loggedIn = true;
            // The static taskPrefsName is assigned before a new data source is constructed. The
            // new instance replaces whatever TaskManager.dataSource held from an earlier login.
            in.dalvino.ssz.f.a.d.TaskManager.taskPrefsName = Assets.session.getName();
            TaskManager.dataSource = new in.dalvino.ssz.f.a.d.TaskManager();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
