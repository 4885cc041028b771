/*
 * Closes the ranking panel on a click anywhere on it, first removing it and then disposing of its
 * atlas and fonts, just as ExitButtonListener does.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelClickListener extends ClickListener {
    final CompetitorRankPanel panel;

    PanelClickListener(CompetitorRankPanel panelField) {
        panel = panelField;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.panel.remove();
        this.panel.dispose();
        super.clicked(event, x, y);
    }
}
