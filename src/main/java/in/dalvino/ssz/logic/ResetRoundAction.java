/*
 * After the given delay, returns the table to its waiting state. It deactivates the local player,
 * emits "[64]" and sets state 0. With autoReady it also emits "[2]"; without it, it enables the
 * ready button. Finally it resets every seat and blanks the four rank rows.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.g.TimedEffect;

final class ResetRoundAction extends TimedEffect {
	final GameTable screen;

	ResetRoundAction(GameTable table,float sec) {
		super(sec);
		screen = table;
	}

	@Override
	public final void onExpire() {
		screen.selfPlayer.setActive(false);
		screen.game.socket.emit("[64]");
		screen.state=0;
		if (Settings.autoReady) {
			screen.game.socket.emit("[2]");
		}else{
			screen.buttonPanel.setReadyEnabled(true);
		}
		for (int i = 0; i < screen.players.size(); i++) {
			screen.players.get(i).reset();
		}
		
		// rankRows must have at least four entries.
		for (int i = 0; i < 4; i++) {
            screen.rankRows[i].setText("");
        }
		super.onExpire();
	}
}
