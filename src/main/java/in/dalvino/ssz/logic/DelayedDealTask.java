/*
 * Timed effect built with a fixed six-second delay; when it expires, the stored seat is told to
 * show the stored JSON card array as its special cards.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;

// 延迟发牌任务（6秒延迟后显示特殊牌）
final class DelayedDealTask extends TimedEffect {
    final GameTable owner;
    private final PlayerSeat seat;
    private final JSONArray cards;

    DelayedDealTask(GameTable owner, PlayerSeat seat, JSONArray cards) {
        super(6.0f);
        this.owner = owner;
        this.seat = seat;
        this.cards = cards;
    }

    @Override
    public final void onExpire() {
        seat.showSpecialCards(cards);
    }
}
