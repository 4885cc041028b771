/*
 * Handles the HTTP reply to the login award post made by GameCenterScreen's constructor. The reply
 * is parsed as a JSON array and handed to LoginAwardRunnable on the render thread only when its
 * first element is 1; any parse error is swallowed.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.Gdx;

import in.dalvino.ssz.net.ResponseListener;

import org.json.JSONArray;

final class LoginAwardListener implements ResponseListener {
    final GameCenterScreen screen;

    LoginAwardListener(GameCenterScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void onResponse(String s) {
        System.out.println("收到登录奖励------------------>" + s);
        try {
            JSONArray array = new JSONArray(s);
            System.out.println("收到登录奖励------------------>" + s);
            if (array.optInt(0) == 1) {
                Gdx.app.postRunnable(new LoginAwardRunnable(this, array));
                return;
            }
        } catch (Exception ex) {
        }
    }
}
