/*
 * After the given delay, shows the local win result when data[3] is positive. It plays two sounds,
 * adds a WinPopup and adds a particle burst drawn above everything else. The burst's removal is
 * queued separately. A zero, negative or missing data[3] (optInt gives 0) shows nothing.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.WinPopup;
import in.dalvino.ssz.ui.ParticleBurst;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;

final class ShowWinEffectAction extends TimedEffect {
	private final JSONArray data;
	final GameTable screen;

	ShowWinEffectAction(GameTable table,float sec, JSONArray data) {
		super(sec);
		screen = table;
		this.data = data;
	}

	@Override
	public final void onExpire() {
		if (data.optInt(3) > 0) {
			CardNames.playSound(Assets.winMoneySound);
			CardNames.playSound(Assets.victorySound);

			// The amount shown is data[3] × baseBet; for example, 3 × 100 shows 300. The popup
			// stays in resultDialog and is not removed here.
			screen.resultDialog = new WinPopup(
					Assets.gameAtlas.findRegion("meinv"),
					Assets.gameAtlas.findRegion("winBg"), data.optInt(3)
							* screen.roomInfo.baseBet, screen.winFont);
			screen.stage.addActor(screen.resultDialog);

			final ParticleBurst particleActor = new ParticleBurst();
																						
			screen.stage.addActor(particleActor);
			particleActor.toFront();

			// The burst is removed and disposed 5 s later by RemoveWinEffectAction.
			GameTable.actionQueue.add(new RemoveWinEffectAction(this,particleActor));
		}
	}
}
