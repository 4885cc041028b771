/*
 * Timer task that finishes a successful login. It copies the user object at index 2 of the server
 * reply into the shared session, fills the login panel and sets up task counters from the level.
 * It then saves the name and password to preferences and switches to the game center screen. The
 * remember flag decides whether the reply's password is MD5-hashed or used as it is, both in the
 * session and in preferences. Any JSONException aborts the remaining steps.
 */
package in.dalvino.ssz.screen;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.Md5Util;
import in.dalvino.ssz.g.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 登录成功结果处理任务：解析玩家信息、初始化任务系统、跳转大厅
final class LoginResultTask extends Timer.Task {
    final LoginScreen screen;
    private final JSONArray userData;
    private final boolean remember;

    LoginResultTask(LoginScreen loginScreen, JSONArray userData, boolean autoLogin) {
        super();
        screen = loginScreen;
        this.userData = userData;
        remember = autoLogin;
    }

    @Override
    public final void run() {
        try {
            // 解析玩家信息
            JSONObject userInfo = this.userData.getJSONObject(2);
            Assets.session.setUserId(userInfo.optString("id"));
            Assets.session.setScore(userInfo.optInt("score"));
            Assets.session.setName(userInfo.optString("name"));

            if (!remember) {
                // 新登录：MD5加密
                Assets.session.setPassword(
                        Md5Util.md5(userInfo.optString("pwd")).toLowerCase());
            } else {
                // 已记住密码：直接使用
                Assets.session.setPassword(userInfo.optString("pwd"));
            }

            // 设置玩家详细信息
            Assets.session.setAvatar(userInfo.optString("avatar"));
            Assets.session.setLevel(userInfo.optInt("level"));
            Assets.session.setNickName(userInfo.optString("nickName"));
            Assets.session.setDiamond(userInfo.optInt("diamond"));
            // These opt calls fall back to fixed defaults when the key is absent; the other opt
            // calls return an empty string or 0 instead.
            Assets.session.setSex(userInfo.optString("sex", "man"));
            Assets.session.setArea(userInfo.optString("area", "粤B"));
            Assets.session.setMood(userInfo.optString("mood", "有点懒。。"));
            // The avatar actor is always the default atlas image here, whatever the avatar string
            // holds.
            Assets.session.setAvatarImage(
                    new Image(Assets.gameCenterAtlas.findRegion("defaultavatar")));

            // 更新登录面板数据
            screen.loginPanel.setUsername(userInfo.optString("userName"));
            screen.loginPanel.setPassword(userInfo.optString("pwd"));
            screen.loginPanel.updateUsername(userInfo.optString("userName"));
            screen.loginPanel.updatePassword(userInfo.optString("pwd"));

            // 初始化任务数据，按等级累计任务计数
            Settings.loggedIn = true;
            // Two different classes share the name TaskManager: the imported one holds the static
            // dataSource, and the fully qualified one is the store created here. Its prefs name is
            // set to the user name before it is built.
            in.dalvino.ssz.f.a.d.TaskManager.taskPrefsName = Assets.session.getName();
            TaskManager.dataSource = new in.dalvino.ssz.f.a.d.TaskManager();
            // Each threshold passed adds one "level" count: level 13 adds one, level 30 adds two,
            // level 12 adds none.
            if (Assets.session.getLevel() > 12) {
                TaskManager.dataSource.incrementCount("level");
            }
            if (Assets.session.getLevel() > 24) {
                TaskManager.dataSource.incrementCount("level");
            }

            // 保存登录信息到 SharedPreferences
            SharedPreferences.Editor prefsEditor = screen.game.preferences
                    .edit();
            prefsEditor.putString("username", Assets.session.getName());
            if (!remember) {
                // Unlike the optString calls above, getString throws when pwd is missing, which
                // skips the commit and the screen switch after the session has already been
                // filled.
                String md5Pwd = Md5Util.md5(userInfo.getString("pwd"))
                        .toLowerCase();
                prefsEditor.putString("pwd", md5Pwd);
            } else {
                prefsEditor.putString("pwd", userInfo.getString("pwd"));
            }
            // commit writes synchronously, so the login is saved before the screen changes.
            prefsEditor.commit();

            // 缩小登录面板并跳转到游戏中心
            screen.loginPanel.addAction(Actions.scaleTo(0, 0));
            screen.game.loadingScreen = new GameCenterScreen(screen.game);
            screen.game.setScreen(screen.game.loadingScreen);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
