/*
 * Drives a guest from the lobby's shop1 button into TeppanyakiMallView and checks that the header
 * shows the session's name and gold. It then buys the ￥6 item twice. Unpaid, the game reports a
 * user cancel, stays in the mall and leaves the "mmjeoiwjo" count as it was. Paid, it returns to
 * MainActivity with a success toast and one more count. Purchase and MallServer keep their paid
 * flags in static state, which unpaid() clears after each test.
 */
package in.dalvino.ssz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.stub.MallServer;
import in.dalvino.teppanyaki.activity.Mall;
import in.dalvino.teppanyaki.activity.TeppanyakiMallView;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.dalvino.ssz.ui.GuestLobby;
import stubs.device.Device;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @After
    public void unpaid() {
        // Both stubs' paid flags are static, so a paid state left by a passing or failing test
        // would make the next purchase succeed at once.
        Purchase.setPaid(false);
        MallServer.setPaid(false);
    }

    @Test
    public void lobbyShopOpensTheMallOnThePlayerAndAPaidPurchaseReachesTheGame() throws Exception {
        Device device = lobby();
        String name = Assets.session.getName();
        int gold = Assets.session.getScore();
        // The count is read before any press so that both outcomes can be compared with it:
        // unchanged after the cancel, one higher after the paid purchase.
        int purchases = TaskManager.dataSource.getCount("mmjeoiwjo");

        device.press("shop1");
        TeppanyakiMallView mall = mall(device);
        assertEquals(name, text(mall, "txtUname"));
        assertEquals(String.valueOf(gold), text(mall, "txtUscore"));

        device.until("￥6 购买");
        device.press("￥6 购买");
        device.until("移动话费支付");
        device.press("teppanyaki_recharge_btn");
        device.until("toast \"订购失败：用户取消\"");
        assertSame(mall, device.activity());
        // The cancelled purchase must neither close the mall nor record anything.
        assertEquals(purchases, TaskManager.dataSource.getCount("mmjeoiwjo"));

        // Both flags are set, the SDK stub's and the mall server's, before the same button is
        // pressed again in the still-open mall.
        Purchase.setPaid(true);
        MallServer.setPaid(true);
        device.press("teppanyaki_recharge_btn");
        device.until(() -> device.activity() instanceof MainActivity);
        assertTrue(device.screen().contains("toast \"恭喜您！充值成功！如果金币没加，请重新注销登录！\""));
        assertEquals(purchases + 1, TaskManager.dataSource.getCount("mmjeoiwjo"));

        // the mall's header and, back in the lobby, the gold refresh show the bought 6万
        String newGold = String.valueOf(gold + 60000);
        // Waits for the game's cmselect? post to reach MallServer before reopening the shop. The
        // header is then expected to read gold + 60000: with 22000 gold, for example, newGold is
        // "82000".
        device.until(() -> MallServer.posts.toString().contains("cmselect?"));
        device.press("shop1");
        // mall() is called anew on every poll, because reopening the shop gives a new activity
        // instance.
        device.until(() -> newGold.equals(text(mall(device), "txtUscore")));
        device.press("btnExit");
        // Leaving the mall must return to MainActivity with the refreshed gold shown as a quoted
        // label.
        device.until(() -> device.activity() instanceof MainActivity && device.screen().contains("\"" + newGold + "\""));
        assertTrue(device.screen().contains("screen in.dalvino.ssz.screen.GameCenterScreen"));
    }

    /** The lobby after a guest login (GuestLobby), with the mall server up. */
    static Device lobby() throws Exception {
        MallServer.start();
        // the library reads the SIM once: the device's is read anew
        Mall.simOperator("46000");
        return GuestLobby.lobby(null);
    }

    private static TeppanyakiMallView mall(Device device) {
        // The activity alone is not enough to wait for: txtUscore is filled in later, and an empty
        // score means the header is not ready to compare.
        device.until(() -> device.activity() instanceof TeppanyakiMallView && text(device.activity(), "txtUscore").length() > 0);
        return (TeppanyakiMallView) device.activity();
    }

    private static String text(android.app.Activity activity, String id) {
        // Resolves the view id by its resource name in the activity's own package. getIdentifier
        // gives 0 for a name it does not know.
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return ((TextView) activity.findViewById(res)).getText().toString();
    }
}
