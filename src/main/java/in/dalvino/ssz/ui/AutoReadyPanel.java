/*
 * Wraps one CheckBox in a Group, drawn with the gameAtlas region autoready when unchecked and
 * autoreadypress when checked, plus a font from Assets.createFont over the characters -0123456789.
 * Clicks go to a RememberClickListener holding this panel, and dispose releases only that font.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.game.GameApp;

public final class AutoReadyPanel extends Group implements Disposable {
    public GameApp game;
    public CheckBox autoReadyBox;

    public AutoReadyPanel(GameApp game) {
        this.game = game;
        CheckBox.CheckBoxStyle style = new CheckBox.CheckBoxStyle();
        style.checkboxOff = new TextureRegionDrawable(Assets.gameAtlas.findRegion("autoready"));
        style.checkboxOn = new TextureRegionDrawable(Assets.gameAtlas.findRegion("autoreadypress"));
        style.font = Assets.createFont("-0123456789", 15);
        autoReadyBox = new CheckBox("dd", style);
        autoReadyBox.addListener(new RememberClickListener(this));
        addActor(autoReadyBox);
    }

    /**
     * Sets the checked state from code, skipping the call while autoReadyBox is null.
     */
    public final void setAutoReady(boolean value) {
        if (autoReadyBox != null) {
            autoReadyBox.setChecked(value);
        }
    }

    @Override
    public final void dispose() {
        autoReadyBox.getStyle().font.dispose();
    }
}
