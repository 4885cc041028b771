/*
 * A TimedEffect that hands the JSONArray to player.setBottomCards once its 5 s delay expires. With
 * the 1 s top and 3 s middle actions started together, the lanes fill top, middle, bottom, two
 * seconds apart.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;

/**
 * Sets the given seat's bottom cards from the array once the 5 s delay expires.
 */
final class SetBottomCardsAction extends TimedEffect {
	private final JSONArray data;
	private final PlayerSeat player;

	final GameTable screen;

	SetBottomCardsAction(GameTable table,PlayerSeat player, JSONArray data) {
		super(5.0f);
		screen = table;
		this.player = player;
		this.data=data;
	}

	@Override
	public final void onExpire() {
		player.setBottomCards(data);
		// The base onExpire runs after the cards are set.
		super.onExpire();
	}
}
