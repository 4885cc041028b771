/*
 * After a 0.2 s delay, animates dealing 13 face-down cards to each player listed in data[3], then
 * queues ShowHandAction to reveal the hand. The local user is added to that list and marked active
 * only when data[1] is non-empty, and ShowHandAction later reads that flag. Each card flies from
 * the table centre to its seat's effect position and stacks 15 px after the cards already there.
 * ShowHandAction is delayed by the number of dealt seats so that the animations finish first.
 */
package in.dalvino.ssz.logic;

import android.util.Log;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import in.dalvino.ssz.ui.PlayerSeat;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;
import org.json.JSONException;

final class DealCardsAction extends TimedEffect {
	private final JSONArray data;
final GameTable screen;

	DealCardsAction(GameTable table, JSONArray data) {
		super(0.2f);
		screen = table;
		this.data=data;
	}

	@Override
	public final void onExpire() {
		screen.resetReady();
		CardNames.loopSound(Assets.fpSound);
		
		try {
			JSONArray allPlayers=data.getJSONArray(3);
			if (data.getJSONArray(1).length()>0) {
				// The local user id is appended to the data[3] array itself, so the loop below
				// also deals to the local seat.
				allPlayers.put(Assets.session.getUserId());
				screen.selfPlayer.setActive(true);
			}else{
				screen.selfPlayer.setActive(false);
			}
			
			Log.e("----->map人", screen.playersById.size()+"");
			
			Log.e("----->人", allPlayers.length()+"");
			
			// dealtSeatCount is the number of seats dealt to. It also scales the ShowHandAction delay:
			// 4 players wait 0.2 × 4 = 0.8 s.
			screen.dealtSeatCount=allPlayers.length();
			// 13 cards per player, dealt round-robin
			for (int i = 0; i < allPlayers.length()*13; i++) {
				// Round-robin seat choice: with 4 players, card i=5 goes to the player at index 5
				// % 4 = 1.
				PlayerSeat ps=screen.playersById.get(allPlayers.getString(i%allPlayers.length()));
				float[] pos=ps.getEffectPosition();
				// The number of cards already stacked at this seat sets the 15 px offset for the
				// new card.
				int count=ps.getExtraCards().size();
				
				
				Image cardBack=new Image(Assets.gameAtlas.findRegion("playcard"));
				cardBack.setSize(40, 55);
				cardBack.setOrigin(cardBack.getWidth()/2,cardBack.getHeight()/2);
				cardBack.setRotation(-90);
				cardBack.setPosition(380, 230);
				cardBack.toBack();
				screen.stage.addActor(cardBack);
				Log.e("playerindex", ps.getSeat()+"");
				// Seats 1 and 3 stack cards vertically and keep them rotated -90; all other seats
				// stack horizontally and rotate the cards upright.
				if (ps.getSeat() == 1||ps.getSeat() == 3) {				
					// The delay is 0.1 × i × 0.1 = 0.01·i s. With 4 players the last card (i=51)
					// starts at 0.51 s and lands at 0.58 s, before ShowHandAction fires at 0.8 s.
					cardBack.addAction(Actions.parallel(Actions.delay(0.1f*i*0.1f,Actions.moveTo(pos[0], pos[1]+count*15, 0.07f)),Actions.delay(0.1f*i*0.1f, Actions.rotateTo(-90, 0.07f))));
					// Later cards get higher z-indices, so each new card draws above the ones
					// before it.
					cardBack.setZIndex(i+5);
					ps.getExtraCards().add(cardBack);
				}else{
					cardBack.addAction(Actions.parallel(Actions.delay(0.1f*i*0.1f,Actions.moveTo(pos[0]+count*15, pos[1], 0.07f)),Actions.delay(0.1f*i*0.1f, Actions.rotateTo(0, 0.07f))));
					cardBack.setZIndex(i+5);
					ps.getExtraCards().add(cardBack);
				}						
			}
			
			GameTable.actionQueue.add(new ShowHandAction(this,0.2f*screen.dealtSeatCount,data));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
