/*
 * Six seconds after being queued, writes a round total into the fourth rank row and pops it from
 * 5× scale back to normal size over 0.3 s.
 */
package in.dalvino.ssz.logic;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;

final class TotalScoreAction extends TimedEffect {
	private final JSONArray scores;

	private final JSONArray chongScores;

	TotalScoreAction(final GameTable table, final JSONArray sc, final JSONArray chongSc) {
		super(6.0f);
		screen = table;
		scores = sc;
		chongScores = chongSc;
	}

	@Override
	public final void onExpire() {
		// The total is the first three scores plus the first three chong scores; a missing entry
		// counts as 0.
		int scoretotal = scores.optInt(0) + scores.optInt(1) + scores.optInt(2)
				+ chongScores.optInt(0) + chongScores.optInt(1) + chongScores.optInt(2);
		// Example: scores [1,2,-1,5] and chong [0,1,0] give total 3 and scoredif 5 − 3 = 2, shown
		// as "总:3 (+2)".
		int scoredif = scores.optInt(3)-scoretotal;
		// Both branches of this check write the same text. Only the sign of scoredif decides the
		// format: a "+" is added when it is zero or more, and a negative value carries its own
		// minus.
		if (scoretotal >= 0) {
			if (scoredif >= 0) {
				screen.rankRows[3].setText("总:" + scoretotal
						+ " (+" + scoredif + ")");
				screen.rankRows[3].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			} else {
				screen.rankRows[3].setText("总:" + scoretotal
						+" (" + scoredif + ")");
				screen.rankRows[3].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			}
		} else {
			if (scoredif >= 0) {
				screen.rankRows[3].setText("总:" + scoretotal
						+ " (+" + scoredif + ")");
				screen.rankRows[3].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			} else {
				screen.rankRows[3].setText("总:" + scoretotal
						+ " (" + scoredif + ")");
				screen.rankRows[3].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			}
		}
		super.onExpire();
	}

	final GameTable screen;

}
