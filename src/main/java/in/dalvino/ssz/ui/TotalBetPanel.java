/*
 * Shows a total-bet icon with a text value beside it; setValue replaces the text, which starts as
 * "0", and the panel owns and disposes of its font.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;

public final class TotalBetPanel extends Group implements Disposable {
    private Image icon = new Image(Assets.gameAtlas.findRegion("zhongzhu"));
    private Label.LabelStyle labelStyle;
    private BitmapFont font;
    private Label valueLabel;

    public TotalBetPanel() {
        addActor(icon);
        font = Assets.createFont("总注:0123456789/道速度", 30);
        labelStyle = new Label.LabelStyle(font, Color.WHITE);
        valueLabel = new Label("0", labelStyle);
        // The value label sits 80 units to the right of the panel's origin, where the icon starts,
        // and 3 units up.
        valueLabel.setPosition(80, 3);
        addActor(valueLabel);
    }

    public final void setValue(String value) {
        valueLabel.setText(value);
    }

    @Override
    public final void dispose() {
        // Only the font is created here; the icon region belongs to Assets.
        font.dispose();
    }
}
