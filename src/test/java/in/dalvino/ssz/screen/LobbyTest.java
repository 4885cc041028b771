/*
 * Registers fresh accounts through Player and checks the lobby: the level, the ticker, 22000 gold
 * after the day's 2000 salary, and the salary panel. Its settings changes must survive a restart.
 * The online chest is tested with a shortened first count: claiming it pays 100 gold and starts
 * the next count. Settings fields are static, so the restart test overwrites them before
 * relaunching to prove that the saved values, not the leftovers, are read.
 */
package in.dalvino.ssz.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.dalvino.ssz.g.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.device.Device;
import stubs.server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

    @Test
    public void lobbyShowsLevelTickerAndGoldAndItsSettingsComeBackAtTheNextStart() {
        Device device = Player.start();
        Player.register(device, "lobbyist1", "secret1");
        device.until("\"Lv:1\"");
        device.until("\"[系统]欢迎来到十三张,祝您游戏愉快!\"");
        device.until("Label 458,3 5x35 \"22000\"");
        // the day's login reward: the salary panel with the day's coins
        assertTrue(device.until("\"您获得了 2000 金币\"").contains("SalaryScorePanel"));
        Player.closePopups(device);

        device.press("setting1");
        device.until("Slider 320,337 265x10");
        device.frames(30);
        // The three toggles at x 585 each flip one saved flag: checkResult, autoReady and vibrate.
        device.tap(585, 132);
        device.tap(585, 202);
        device.tap(585, 272);
        device.tap(479, 342);
        // The slider starts at x 320 and is 265 wide, so a tap at 479 gives (479 − 320) / 265 =
        // 0.6.
        assertEquals(0.6f, Settings.volume, 0.001f);
        // Dragging to 426 gives (426 − 320) / 265 = 0.4, the volume expected after the restart.
        device.drag(330, 342, 426, 342);
        device.back();
        device.until("\"您是否真的退出游戏吗？\"");
        device.press("ok1");
        device.until("(ended)");

        // Each field is set to the opposite of what was saved, so that the checks below pass only
        // if launch loaded the stored settings.
        Settings.checkResult = true;
        Settings.autoReady = false;
        Settings.vibrate = true;
        Settings.volume = 1.0f;
        Player.launch().until("\"lobbyist1\"");
        assertFalse(Settings.checkResult);
        assertTrue(Settings.autoReady);
        assertFalse(Settings.vibrate);
        assertEquals(0.4f, Settings.volume, 0.001f);
    }

    @Test
    public void onlineChestCountsDownAndAClaimPaysAndStartsTheNextCount() {
        // "2,300" makes the first chest ready after 2 seconds and the next one after 300.
        StandIns.settings().setProperty("chest_seconds", "2,300");
        try {
            Device device = Player.start();
            Player.register(device, "chester1", "secret1");
            device.until("Label 458,3 5x35 \"22000\"");
            Player.closePopups(device);
            device.press("chest1");
            device.until("ChestRewardPanel");
            device.until("[get1] (touchable)");
            device.press("get1");
            device.until("\"您获得了 100 金币\"");
            device.until("Label 458,3 5x35 \"22100\"");
            // The next count of 300 s starts at 05:00 and counts down, so a label beginning "04:5"
            // shows it running; [overget] marks the claimed chest.
            String screen = device.until("Label 688,60 5x35 \"04:5");
            assertTrue(screen, screen.contains("[overget]"));
        } finally {
            StandIns.settings().clear();
        }
    }
}
