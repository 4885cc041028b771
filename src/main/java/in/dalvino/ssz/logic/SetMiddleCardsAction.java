/*
 * A TimedEffect that hands the JSONArray to player.setMiddleCards once its 3 s delay expires. That
 * is two seconds after the top-lane action and two before the bottom-lane action when all three
 * start together.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;

/**
 * Sets the given seat's middle cards from the array once the 3 s delay expires.
 */
final class SetMiddleCardsAction extends TimedEffect {
final GameTable screen;
	private final JSONArray data;
	private final PlayerSeat player;

	SetMiddleCardsAction(GameTable table,PlayerSeat player, JSONArray data) {
		super(3.0f);
		screen = table;
		this.player = player;
		this.data=data;
	}

	@Override
	public final void onExpire() {
		player.setMiddleCards(data);
		// The base onExpire runs after the cards are set.
		super.onExpire();
	}
}
