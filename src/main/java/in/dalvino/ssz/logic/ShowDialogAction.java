/*
 * After the given delay, builds an IntroPanel on the table's stage. The panel is not stored in any
 * field.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.IntroPanel;
import in.dalvino.ssz.g.TimedEffect;

final class ShowDialogAction extends TimedEffect {
final GameTable screen;

	ShowDialogAction(GameTable table,float sec) {
		super(sec);
		screen=table;
	}

	@Override
	public final void onExpire() {
		new IntroPanel(screen.stage);
	}
}
