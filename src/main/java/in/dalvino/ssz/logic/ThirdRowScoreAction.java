/*
 * A TimedEffect that writes row 2's score text into screen.rankRows[2] and pops it once its 5.5 s
 * delay expires. It reads only index 2 of the two arrays. This is the last of the three row
 * reveals, two seconds after the second row's 3.5 s.
 */
package in.dalvino.ssz.logic;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;

/**
 * Shows rank row 2's score with its chong score in brackets after a 5.5 s delay.
 */
final class ThirdRowScoreAction extends TimedEffect {
	private final JSONArray scores;

	private final JSONArray chongScores;

	ThirdRowScoreAction(final GameTable table, final JSONArray sc, final JSONArray chongSc) {
		super(5.5f);
		screen = table;
		scores = sc;
		chongScores = chongSc;
	}

	@Override
	public final void onExpire() {
		// Non-negative values get an explicit plus sign, and negatives keep their minus. Scores 0
		// and -3 show "+0 (-3)". Missing entries also read as 0.
		if (scores.optInt(2) >= 0) {
			if (chongScores.optInt(2) >= 0) {
				screen.rankRows[2].setText("+" + scores.optInt(2) + " (+" + chongScores.optInt(2) + ")");
				// The row pops in at 5x scale and shrinks back to normal over 0.3 s.
				screen.rankRows[2].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			} else {
				// A negative chong score keeps its own minus and gets no plus inside the bracket.
				screen.rankRows[2].setText("+" + scores.optInt(2) + " (" + chongScores.optInt(2) + ")");
				screen.rankRows[2].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			}
		} else {
			if (chongScores.optInt(2) >= 0) {
				// A negative score gets no added sign: -7 and 2 give "-7 (+2)".
				screen.rankRows[2].setText(scores.optInt(2) + " (+" + chongScores.optInt(2) + ")");
				screen.rankRows[2].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			} else {
				screen.rankRows[2].setText(scores.optInt(2) + " (" + chongScores.optInt(2) + ")");
				screen.rankRows[2].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			}
		}
		// The base onExpire runs after the row has its text and scale action.
		super.onExpire();
	}

	/**
	 * Set in the constructor; its rankRows must hold at least three rows, because index 2 is used.
	 */
	final GameTable screen;

}
