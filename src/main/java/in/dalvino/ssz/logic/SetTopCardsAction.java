/*
 * A TimedEffect that hands the JSONArray to player.setTopCards once its 1 s delay expires. That is
 * the first of the three lane actions, ahead of the middle one at 3 s and the bottom one at 5 s.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;

/**
 * Sets the given seat's top cards from the array once the 1 s delay expires.
 */
final class SetTopCardsAction extends TimedEffect {
	private final JSONArray data;
	private final PlayerSeat player;

	final GameTable screen;

	SetTopCardsAction(GameTable table,final PlayerSeat player, final JSONArray data) {
		super(1.0f);
		screen = table;
		this.player = player;
		this.data = data;
	}

	@Override
	public final void onExpire() {
		player.setTopCards(data);
		// The base onExpire runs after the cards are set.
		super.onExpire();
	}
}
