/*
 * Confirm handler for a hand laid out in three rows. It gathers the card names from topCards,
 * midCards and bottomCards, in that order, into one JSON array and checks that array with
 * CardComparer.compareHands. A hand that passes is emitted as "[3,<array>,0]" on the game socket
 * and the panel is removed. A hand that fails shows a fixed message and keeps the panel open for
 * another try.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tencent.mm.sdk.platformtools.Log;

import in.dalvino.ssz.g.CardComparer;

import org.json.JSONArray;

final class PlayConfirmListener extends ClickListener
{
    PlayConfirmListener(CardHandPanel table)
    {
        this.table = table;
    }

    public final void clicked(InputEvent event, float x, float y)
    {
        JSONArray jsonarray = new JSONArray();
        int i = 0;
        // Each loop walks its list by index up to its size and appends the names, so row order
        // decides each card's position in the array.
        do
        {
            if(i >= table.topCards.size())
                break;
            Log.e("\u4E00\u987F", table.topCards.get(i).getName());
            jsonarray.put(table.topCards.get(i).getName());
            i++;
        } while(true);
        int j = 0;
        do
        {
            if(j >= table.midCards.size())
                break;
            Log.e("\u4E8C\u987F", table.midCards.get(j).getName());
            jsonarray.put(table.midCards.get(j).getName());
            j++;
        } while(true);
        int k = 0;
        do
        {
            if(k >= table.bottomCards.size())
                break;
            Log.e("\u4E09\u987F", table.bottomCards.get(k).getName());
            jsonarray.put(table.bottomCards.get(k).getName());
            k++;
        } while(true);
        try
        {
            boolean valid = CardComparer.compareHands(jsonarray.toString());
            Log.e("ClientCheckIsXG----------?", String.valueOf(valid));
            if(!valid)
            {
                table.game.sendMessage("\u51FA\u724C\u4E0D\u7B26\u5408\u89C4\u77E9\uFF0C\u8BF7\u91CD\u65B0\u9009\u724C");
            } else
            {
                // For example, if top holds "a", mid holds "b" and bottom holds "c", this emits
                // [3,["a","b","c"],0].
                table.game.socket.emit("[3," + jsonarray + ",0]");
                table.remove();
            }
        }
        catch(Exception exception)
        {
            // Any exception from the check or the emit is only printed, and the panel stays on
            // screen.
            exception.printStackTrace();
        }
        super.clicked(event, x, y);
    }

    final CardHandPanel table;
}
