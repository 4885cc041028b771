/*
 * Submits the player's arrangement when the hand panel's timer expires. It gathers card names from
 * the panel's row lists in top, middle, bottom order and checks them with CardComparer. It sends
 * them, or the first suggested arrangement if the check fails, and then removes the panel.
 */
package in.dalvino.ssz.ui;

import com.tencent.mm.sdk.platformtools.Log;

import in.dalvino.ssz.g.CardComparer;
import in.dalvino.ssz.g.TimedEffect;

import org.json.JSONArray;

final class SortSubmitTask extends TimedEffect {
    final CardHandPanel panel;

    SortSubmitTask(CardHandPanel panelField) {
        // 25.0f is handed to TimedEffect; the panel's timer calls onExpire once it runs out.
        super(25.0f);
        panel = panelField;
    }

    @Override
    public final void onExpire() {
        // Names go in list order: the 3 top cards, then the 5 middle, then the 5 bottom.
        JSONArray cardNames = new JSONArray();
        for (int i = 0; i < this.panel.topCards.size(); ++i) {
            Log.e("一顿", this.panel.topCards.get(i).getName());
            cardNames.put(this.panel.topCards.get(i).getName());
        }
        for (int i = 0; i < this.panel.midCards.size(); ++i) {
            Log.e("二顿", this.panel.midCards.get(i).getName());
            cardNames.put(this.panel.midCards.get(i).getName());
        }
        for (int i = 0; i < this.panel.bottomCards.size(); ++i) {
            Log.e("三顿", this.panel.bottomCards.get(i).getName());
            cardNames.put(this.panel.bottomCards.get(i).getName());
        }
        try {
            // an invalid arrangement falls back to the server-suggested order
            if (!CardComparer.compareHands(cardNames.toString())) {
                JSONArray properOrder = new JSONArray();
                JSONArray sortedBottom = this.panel.getCardTypes().getJSONArray(0).getJSONArray(1);
                JSONArray sortedMid = this.panel.getCardTypes().getJSONArray(0).getJSONArray(3);
                JSONArray sortedTop = this.panel.getCardTypes().getJSONArray(0).getJSONArray(5);
                for (int n = 0; n < sortedTop.length(); ++n) {
                    properOrder.put(sortedTop.optString(n));
                }
                for (int n = 0; n < sortedMid.length(); ++n) {
                    properOrder.put(sortedMid.optString(n));
                }
                for (int n = 0; n < sortedBottom.length(); ++n) {
                    properOrder.put(sortedBottom.optString(n));
                }
                // The message has the shape [3,["x","y",...],0], with the names in top, middle,
                // bottom order.
                this.panel.game.socket.emit("[3," + properOrder + ",0]");
                this.panel.remove();
            } else {
                this.panel.game.socket.emit("[3," + cardNames + ",0]");
                this.panel.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onExpire();
    }
}
