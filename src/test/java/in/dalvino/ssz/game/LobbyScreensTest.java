/*
 * Drives the app from the lobby that ShopTest.lobby sets up by pressing named widgets, tapping
 * coordinates and reading a text dump of the screen. waitFor runs frames until a regex matches
 * that dump and returns it, so assertions see the settled screen. money reads the coin count from
 * the label after the imgTaskMoney image. The last test points the settings property at a changed
 * copy of the file and restores it afterwards.
 */
package in.dalvino.ssz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.screen.task.TaskManager;
import stubs.device.Device;
import stubs.server.StandIns;

/** Ranking (G12), tasks (G13) and help (G14), each from the lobby as a guest. */
@RunWith(RobolectricTestRunner.class)
public class LobbyScreensTest {

    /** Runs frames until the screen shows the pattern. */
    private static String waitFor(Device device, String regex) {
        Pattern pattern = Pattern.compile(regex);
        device.until(() -> pattern.matcher(device.screen()).find());
        return device.screen();
    }

    private static int money(String screen) {
        // Captures the quoted digits of the first Label line after imgTaskMoney, so a dump with
        // imgTaskMoney] then Label ... "12000" gives 12000. With no match, the test fails and the
        // whole screen is the message.
        Matcher money = Pattern.compile("imgTaskMoney\\]\\n\\s*Label [^\"]*\"(\\d+)\"").matcher(screen);
        assertTrue(screen, money.find());
        return Integer.parseInt(money.group(1));
    }

    @Test
    public void rankingListsLevelsAndCoinsWithTheOwnPlace() throws Exception {
        Device device = ShopTest.lobby();
        device.press("ranking1");
        // Waits for a player name and a place, given either as digits or as >50, before the
        // suffix.
        waitFor(device, "\"player\\d+\"[\\s\\S]*\"(>50|\\d+)名\"");
        device.press("jinbi");
        // Coin ranking: a label at x 610 holding five or more digits.
        waitFor(device, "Label 610,\\d+ \\d+x\\d+ \"\\d{5,}\"");
        // The tap near the top right leads back to GameCenterScreen; Back from there and the rank
        // button reopen RankingScreen.
        device.tap(740, 33);
        waitFor(device, "GameCenterScreen");
        device.back();
        device.press("rank");
        waitFor(device, "RankingScreen");
    }

    @Test
    public void feedbackTaskIsClaimedAndMovesToClaimed() throws Exception {
        Device device = ShopTest.lobby();
        device.press("help1");
        device.frames(30);
        // Opening the feedback tab of help is enough to complete the feedback task; the dialog is
        // then cancelled and help is left.
        device.tap(462, 130);
        device.press("取消");
        device.tap(720, 28);
        device.back();
        device.press("task");
        waitFor(device, "iBtnTaskGetUp");
        device.frames(5);
        String screen = device.screen();
        // The task must be listed and show 1/1 completion before it is claimed.
        assertTrue(screen, screen.contains("反馈1条意见\"\n") && screen.contains("\"完成度 1/1\""));
        int before = money(screen);
        device.press("iBtnTaskGetUp");
        screen = waitFor(device, "imgTaskSeal");
        device.frames(30);
        // Claiming pays 10888 coins, so a balance of 5000 before becomes 15888 after.
        assertEquals(before + 10888, money(device.screen()));
        // The tab at x 255 still lists the claimed task, while the tab at x 105 no longer does.
        device.tap(255, 96);
        assertTrue(device.screen().contains("反馈1条意见"));
        device.tap(105, 96);
        assertFalse(device.screen().contains("反馈1条意见"));
        device.press("iBtnTaskBackUp");
        // Leaving the tasks screen and reopening it through task1 must keep the task on the
        // claimed tab, with its seal.
        device.press("task1");
        device.frames(60);
        device.tap(255, 96);
        screen = device.screen();
        assertTrue(screen, screen.contains("反馈1条意见") && screen.contains("imgTaskSeal"));
    }

    @Test
    public void helpTabsLoadTextsCheckUpdateFeedbackAndWebPage() throws Exception {
        Device device = ShopTest.lobby();
        device.press("help1");
        waitFor(device, "新手入门");
        device.tap(215, 130);
        waitFor(device, "牌型大小");
        device.tap(338, 130);
        waitFor(device, "计分规则");
        device.tap(586, 130);
        waitFor(device, "版本信息");
        device.press("checkupdateUp");
        waitFor(device, "toast \"已是最新版本\"");
        device.tap(462, 130);
        waitFor(device, "意见反馈");
        // Opening the feedback tab records exactly one feedBack entry in the task data.
        assertEquals(1, TaskManager.dataSource.getCount("feedBack"));
        device.press("取消");
        device.tap(709, 130);
        // The last tab, at x 709, opens a WebView on the configured page.
        waitFor(device, "WebView http://game\\.example:8000/nn/suishen\\.html");
    }

    @Test
    public void helpHasNoWebPageTabWhenTheOnlineConfigHidesThisChannel() throws Exception {
        StandIns.settings();
        // The settings file in use is copied with one extra online.notDisplaySSS line that lists
        // this channel, and the property is pointed at the copy before the lobby starts.
        String settings = System.getProperty("standin.settings", "stubs/settings.properties");
        Path hiding = Files.createTempFile("settings", ".properties");
        Files.write(hiding, (new String(Files.readAllBytes(Paths.get(settings)), StandardCharsets.UTF_8)
                + "\nonline.notDisplaySSS=other,dalvino\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.settings", hiding.toString());
        try {
            Device device = ShopTest.lobby();
            device.press("help1");
            waitFor(device, "新手入门");
            // With the tab hidden, no textSssxl label is drawn.
            assertFalse(device.screen().contains("textSssxl"));
            // five tabs laid out: where the web page's tab would be, the version's tab takes the tap
            waitFor(device, "Image 586,101 124x59 \\[tabUnSelect\\] \\(touchable\\)");
            device.tap(709, 130);
            waitFor(device, "版本信息");
            assertFalse(device.screen().contains("WebView"));
        } finally {
            // Runs even when an assertion fails: it restores the property, resets the static
            // Settings.showExtraTab to true and deletes the copy, so later tests see the normal
            // help tabs.
            System.setProperty("standin.settings", settings);
            Settings.showExtraTab = true;
            Files.delete(hiding);
        }
    }
}
