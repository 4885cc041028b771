/*
 * A TimedEffect that, once its delay expires, writes row 1's score text into screen.rankRows[1]
 * and pops it. It reads only index 1 of the two arrays. Its 3.5 s delay falls between the first
 * row's 1.5 s and the third row's 5.5 s. When the three actions start together, this row appears
 * two seconds after the first.
 */
package in.dalvino.ssz.logic;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;

/**
 * Shows rank row 1's score with its chong score in brackets after a 3.5 s delay.
 */
final class SecondRowScoreAction extends TimedEffect {
	private final JSONArray scores;

	private final JSONArray chongScores;

	SecondRowScoreAction(final GameTable table, final JSONArray sc, final JSONArray chongSc) {
		super(3.5f);
		screen = table;
		scores = sc;
		chongScores = chongSc;
	}

	@Override
	public final void onExpire() {
		// Non-negative values get an explicit plus sign, and negatives keep their minus. Scores -2
		// and 4 show "-2 (+4)". Missing entries read as 0 and show as "+0".
		if (scores.optInt(1) >= 0) {
			if (chongScores.optInt(1) >= 0) {
				screen.rankRows[1].setText("+" + scores.optInt(1) + " (+" + chongScores.optInt(1) + ")");
				// The row pops in at 5x scale and shrinks back to normal over 0.3 s.
				screen.rankRows[1].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			} else {
				// A negative chong score keeps its own minus, so no plus is added inside the
				// bracket: 2 and -5 give "+2 (-5)".
				screen.rankRows[1].setText("+" + scores.optInt(1) + " (" + chongScores.optInt(1) + ")");
				screen.rankRows[1].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			}
		} else {
			if (chongScores.optInt(1) >= 0) {
				screen.rankRows[1].setText(scores.optInt(1) + " (+" + chongScores.optInt(1) + ")");
				screen.rankRows[1].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			} else {
				// Both negative: -1 and -6 give "-1 (-6)", with no plus anywhere.
				screen.rankRows[1].setText(scores.optInt(1) + " (" + chongScores.optInt(1) + ")");
				screen.rankRows[1].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			}
		}
		// The base onExpire runs only after the row has its text and its scale action.
		super.onExpire();
	}

	/**
	 * Set in the constructor; its rankRows must hold at least two rows, because index 1 is used.
	 */
	final GameTable screen;

}
