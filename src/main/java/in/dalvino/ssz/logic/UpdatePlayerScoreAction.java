/*
 * After the given delay, applies one player's score update from data. data[0] is the player id,
 * data[3][3] times baseBet is the change shown at that seat, and data[4] is the new total. A JSON
 * error prints a stack trace and skips the rest of the update.
 */
package in.dalvino.ssz.logic;

import android.util.Log;

import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;
import org.json.JSONException;

final class UpdatePlayerScoreAction extends TimedEffect {
	private final JSONArray data;
final GameTable screen;

	UpdatePlayerScoreAction(GameTable table,float sec, JSONArray data) {
		super(sec);
		screen = table;
		this.data=data;
	}

	@Override
	public final void onExpire() {
		try {
			String id=data.getString(0);
			PlayerSeat ps=screen.playersById.get(id);
			// Example: data[3][3] = 2 with baseBet 50 shows a change of 100.
			ps.showScoreChange(data.getJSONArray(3).getInt(3)*screen.roomInfo.baseBet);
			ps.setScore(data.optInt(4));
			// When the player is the local user, the session score is also set to the new total.
			if (Assets.session.getUserId().equals(id)) {
				Assets.session.setScore(data.optInt(4));
				Log.e("......>>>>>>>>>更新", data.optInt(4)+"");
				Log.e("......>>>>>>>>>已经更新", Assets.session.getScore()+"");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
