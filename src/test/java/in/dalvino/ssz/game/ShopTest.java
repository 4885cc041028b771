package in.dalvino.ssz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.stub.MallServer;
import in.dalvino.teppanyaki.activity.TeppanyakiMallView;
import in.dalvino.teppanyaki.main.TeppanyakiMain;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.device.Device;
import stubs.server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @After
    public void unpaid() {
        Purchase.setPaid(false);
        MallServer.setPaid(false);
    }

    @Test
    public void lobbyShopOpensTheMallOnThePlayerAndAPaidPurchaseReachesTheGame() throws Exception {
        Device device = lobby();
        String name = Assets.session.getName();
        int gold = Assets.session.getScore();
        int purchases = TaskManager.dataSource.getCount("mmjeoiwjo");

        device.press("shop1");
        TeppanyakiMallView mall = mall(device);
        assertEquals(name, text(mall, "txtUname"));
        assertEquals(String.valueOf(gold), text(mall, "txtUscore"));

        until(device, () -> device.screen().contains("￥6 购买"));
        device.press("￥6 购买");
        until(device, () -> device.screen().contains("移动话费支付"));
        device.press("teppanyaki_recharge_btn");
        until(device, () -> device.screen().contains("toast \"订购失败：用户取消\""));
        assertSame(mall, device.activity());
        assertEquals(purchases, TaskManager.dataSource.getCount("mmjeoiwjo"));

        Purchase.setPaid(true);
        MallServer.setPaid(true);
        device.press("teppanyaki_recharge_btn");
        until(device, () -> device.activity() instanceof MainActivity);
        assertTrue(device.screen().contains("toast \"恭喜您！充值成功！如果金币没加，请重新注销登录！\""));
        assertEquals(purchases + 1, TaskManager.dataSource.getCount("mmjeoiwjo"));

        // the mall's header and, back in the lobby, the gold refresh show the bought 6万
        String newGold = String.valueOf(gold + 60000);
        until(device, () -> MallServer.posts.toString().contains("cmselect?"));
        device.press("shop1");
        until(device, () -> newGold.equals(text(mall(device), "txtUscore")));
        device.press("btnExit");
        until(device, () -> device.activity() instanceof MainActivity && device.screen().contains("\"" + newGold + "\""));
        assertTrue(device.screen().contains("screen in.dalvino.ssz.screen.GameCenterScreen"));
    }

    /** The lobby after a guest login, with what covers it (salary popups, the bind offer) closed as a player would. */
    static Device lobby() throws Exception {
        StandIns.startAll();
        MallServer.start();
        // the library reads the SIM once: the device's is read anew
        Field phone = TeppanyakiMain.class.getDeclaredField("PHONEINFO");
        phone.setAccessible(true);
        phone.set(null, null);
        TeppanyakiMain.IsInit = false;
        Device device = Device.start(MainActivity.class);
        // connected, else the guest login has no socket to go out on
        until(device, () -> ((MainActivity) device.activity()).game.socket != null
                && device.screen().matches("(?s).*Image \\d+,4[0-3]\\d \\d+x\\d+ \\[visitorBtn\\].*"));
        device.press("visitorBtn");
        until(device, () -> device.screen().contains("BindDialog"));
        device.frames(30);
        for (String top = top(device); top.matches("(ScorePopup|SalaryScorePanel|BindDialog) .*"); top = top(device)) {
            if (top.startsWith("BindDialog")) {
                device.press("exit");
            } else {
                device.tap(400, 240);
            }
            device.frames(5);
        }
        return device;
    }

    /** The last actor on the stage. */
    private static String top(Device device) {
        String top = "";
        for (String line : device.screen().split("\n")) {
            if (line.matches("    \\S.*")) {
                top = line.trim();
            }
        }
        return top;
    }

    private static TeppanyakiMallView mall(Device device) {
        until(device, () -> device.activity() instanceof TeppanyakiMallView && text(device.activity(), "txtUscore").length() > 0);
        return (TeppanyakiMallView) device.activity();
    }

    private static String text(android.app.Activity activity, String id) {
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return ((TextView) activity.findViewById(res)).getText().toString();
    }

    static void until(Device device, BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 1000) {
                throw new AssertionError("not reached; screen:\n" + device.screen());
            }
            device.frame();
        }
    }
}
