/*
 * A TimedEffect that writes row 0's score text into screen.rankRows[0] and pops it once its delay
 * expires. It reads only index 0 of the two arrays. SecondRowScoreAction and ThirdRowScoreAction
 * do the same for indexes 1 and 2 after 3.5 and 5.5 s. When all three start together, the rows
 * appear top to bottom, two seconds apart.
 */
package in.dalvino.ssz.logic;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;

/**
 * Shows rank row 0's score with its chong score in brackets after a 1.5 s delay.
 */
final class FirstRowScoreAction extends TimedEffect {
	private final JSONArray scores;

	private final JSONArray chongScores;

	FirstRowScoreAction(final GameTable table,final JSONArray sc, final JSONArray chongSc) {
		super(1.5f);
		screen = table;
		scores = sc;
		chongScores = chongSc;
	}

	@Override
	public final void onExpire() {
		// Non-negative values get an explicit plus sign, and negatives already carry a minus.
		// Scores 3 and -1 show "+3 (-1)". Missing entries read as 0 and show as "+0".
		if (scores.optInt(0)>=0) {
			if (chongScores.optInt(0)>=0) {
				screen.rankRows[0].setText("+"+ scores.optInt(0)+" (+"+ chongScores.optInt(0)+")");
				// The row pops in at 5x scale and shrinks back to normal over 0.3 s.
				screen.rankRows[0].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			}else{
				// A negative chong score keeps its own minus and gets no plus inside the bracket.
				screen.rankRows[0].setText("+"+ scores.optInt(0)+" (" + chongScores.optInt(0)+")");
				screen.rankRows[0].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			}
		}else {
			if (chongScores.optInt(0)>=0) {
				// A negative score gets no added sign: -4 and 0 give "-4 (+0)".
				screen.rankRows[0].setText(scores.optInt(0)+" (+"+ chongScores.optInt(0)+")");
				screen.rankRows[0].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			}else {
				screen.rankRows[0].setText(scores.optInt(0)+" (" + chongScores.optInt(0)+")");
				screen.rankRows[0].addAction(Actions.sequence(Actions.scaleTo(
						5.0f, 5.0f), Actions.scaleTo(1.0f, 1.0f, 0.3f)));
			}
		}
		// The base onExpire runs last, after the row already has its text and scale action.
		super.onExpire();
	}

	/**
	 * Set in the constructor; its rankRows must hold at least one row.
	 */
	final GameTable screen;

}
