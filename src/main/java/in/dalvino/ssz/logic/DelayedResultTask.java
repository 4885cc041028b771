/*
 * Timed effect that applies one player's round result to their seat after a delay chosen by the
 * caller. The payload array carries the player id at index 0, the score change at 3 and the new
 * score at 4. A positive change for the local session user plays sounds and shows a win popup,
 * stored on the owning table, plus a particle burst. Every other case shows the change animation
 * on the seat.
 */
package in.dalvino.ssz.logic;

import in.dalvino.ssz.ui.ParticleBurst;
import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.ui.WinPopup;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;

// 延迟结果显示任务：指定延迟后显示得分弹窗或得分变化动画
final class DelayedResultTask extends TimedEffect {
    final GameTable owner;
    private final PlayerSeat seat;
    private final JSONArray payload;

    DelayedResultTask(GameTable owner, float delay, PlayerSeat seat, JSONArray payload) {
        super(delay);
        this.owner = owner;
        this.seat = seat;
        this.payload = payload;
    }

    @Override
    public final void onExpire() {
        seat.setScore(payload.optInt(4));
        if (payload.optString(0).equals(Assets.session.getUserId())) {
            // 自己赢分时显示特殊弹窗
            if (payload.optInt(3) > 0) {
                CardNames.playSound(Assets.winMoneySound);
                CardNames.playSound(Assets.victorySound);
                owner.resultDialog = new WinPopup(
                    Assets.gameAtlas.findRegion("meinv"),
                    Assets.gameAtlas.findRegion("winBg"),
                    payload.optInt(3),
                    owner.winFont);
                owner.stage.addActor(owner.resultDialog);
                ParticleBurst burst = new ParticleBurst();
                owner.stage.addActor(burst);
                burst.toFront();
                // The burst's removal is queued on GameTable's shared actionQueue, which
                // GameScreen.render advances every frame.
                GameTable.actionQueue.add(new DelayedRemoveAction(this, burst));
            } else {
                seat.showScoreChange(payload.optInt(3));
                seat.setScore(payload.optInt(4));
            }
        } else {
            seat.showScoreChange(payload.optInt(3));
            seat.setScore(payload.optInt(4));
        }
    }
}
