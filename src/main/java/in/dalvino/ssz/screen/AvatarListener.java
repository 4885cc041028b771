/*
 * Opens a profile panel when the avatar is released. It logs an analytics event and copies the
 * current session's account fields into a JSONObject. It then disposes any panel already held by
 * the menu screen and adds a new ProfilePanel, built from that object, to the menu's stage. The
 * menu screen owns the profilePanel field, so it references only the newest panel.
 */
package in.dalvino.ssz.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.umeng.analytics.MobclickAgent;

import in.dalvino.ssz.ui.ProfilePanel;
import in.dalvino.ssz.g.Assets;

import org.json.JSONException;
import org.json.JSONObject;

final class AvatarListener extends ClickListener {
    final GameCenterScreen menu;

    AvatarListener(GameCenterScreen screen) {
        this.menu = screen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        MobclickAgent.onEvent(this.menu.game.activity, "avatar");
        JSONObject profile = new JSONObject();
        try {
            profile.put("username", Assets.session.getName());
            profile.put("nickname", Assets.session.getNickName());
            profile.put("pwd", Assets.session.getPassword());
            profile.put("diamond", Assets.session.getDiamond());
            profile.put("level", Assets.session.getLevel());
            profile.put("area", Assets.session.getArea());
            profile.put("score", Assets.session.getScore());
            profile.put("mood", Assets.session.getMood());
            // The sex value becomes a display character: "man" gives 男 and any other string gives
            // 女. getSex() must not return null here, since equals is called on it.
            profile.put("sex", Assets.session.getSex().equals("man")?"男":"女");
        }catch (JSONException ex) {
            ex.printStackTrace();
        }
        if(this.menu.profilePanel != null) {
            this.menu.profilePanel.dispose();
        }
        this.menu.profilePanel = new ProfilePanel(profile, this.menu.game, this.menu.avatarImage);
        this.menu.stage.addActor(this.menu.profilePanel);
        super.touchUp(event, x, y, pointer, button);
    }
}
