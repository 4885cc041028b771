/*
 * Closes the ranking panel when its exit button is clicked, detaching it from the stage before
 * disposing of its atlas and fonts.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitButtonListener extends ClickListener {
    final CompetitorRankPanel panel;

    ExitButtonListener(CompetitorRankPanel panelField) {
        panel = panelField;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.panel.remove();
        this.panel.dispose();
        super.clicked(event, x, y);
    }
}
