/*
 * Runs once the deal animation's delay ends. It stops the dealing sound loop that DealCardsAction
 * started. It builds the local hand panel from the deal data only if DealCardsAction marked the
 * local player active. It then sets the table state to 4, reaching the table through the deal
 * action's screen field.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.CardHandPanel;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;

 final class ShowHandAction extends TimedEffect {
	private final JSONArray data;
final DealCardsAction deal;

	ShowHandAction(DealCardsAction dealCardsAction,float seconds, JSONArray data) {
		super(seconds);
		deal = dealCardsAction;
		this.data=data;
	}

	@Override
	public final void onExpire() {
		
		CardNames.stopSound(Assets.fpSound);
		if (deal.screen.selfPlayer.isActive()) {
			deal.screen.handPanel = new CardHandPanel(deal.screen.game,data);
			deal.screen.tableLayer.addActor(deal.screen.handPanel);
		}
		deal.screen.state = 4;
		super.onExpire();
	}
}
