package in.dalvino.ssz.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.ui.GuestLobby;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.dalvino.stub.MallServer;

import stubs.device.Device;

// G9-G11 from the lobby against the stand-in server: rounds at the table (dealt from a stacked deck,
// the player's 13 cards first, then each opponent's), leaving the table, the table's panels.
@RunWith(RobolectricTestRunner.class)
public class TableTest {
    // The player: full house / two pairs / high card, or full house / pair / pair; no one holds a
    // special hand; the player loses 4 points a round.
    static final String ROUND = "3d,11b,9b,2d,9d,1b,7c,12c,11d,4c,1d,9c,4d,2b,3c,8a,3b,10a,6c,8b,1a,10b,6a,4b,8d,5c,"
            + "8c,7a,11a,13d,13c,12d,13a,5d,5b,2c,13b,4a,1c,12a,6b,2a,10d,10c,3a,11c,12b,7d,6d,9a,7b,5a";
    // The player holds six pairs (六对半); the opponent across loses 15 points and its 10000 gold.
    static final String SIX_PAIRS = "3d,3c,5d,5a,6b,6d,8a,8c,10d,10c,11a,11c,4c,9b,13a,7c,7a,3b,2d,11d,4d,1d,2a,9a,"
            + "1c,2b,10a,13b,2c,11b,7d,6a,12d,9d,5b,3a,4a,12a,12b,10b,5c,8d,13d,4b,13c,12c,9c,7b,1b,6c,1a,8b";

    /**
     * Running this both before and after guards against a deck left by another class as well as
     * one left by this one.
     */
    @Before
    @After
    public void unstack() {
        System.clearProperty("standin.deck");
        Settings.autoReady = false;
    }

    @Test
    public void playsRoundsFromTheLobby() {
        System.setProperty("standin.deck", ROUND);
        Device device = atTable("table-round", "dazhongchang");
        device.press("准备");
        String hand = device.until("CardHandPanel", 600);
        // ROUND deals 3d and 11b as the player's first two cards, and they lie at these positions
        // in the hand panel.
        assertTrue(hand, hand.contains("Image#3d 173,91") && hand.contains("Image#11b 103,183"));
        // The hand's countdown starts at 25, the same 25 s after which an untouched hand submits
        // itself.
        assertEquals(25, countdown(hand));
        // two taps swap two cards; the middle and bottom rows swapped are a foul
        device.press("11b");
        device.press("9b");
        device.frames(20);
        assertTrue(device.screen().contains("Image#11b 103,275"));
        // Together with the 11b/9b swap, these four swaps leave the rows in an order the game
        // refuses when shown.
        String[][] swaps = {{"12c", "9d"}, {"11d", "1b"}, {"4c", "1d"}, {"4d", "9c"}};
        for (String[] swap : swaps) {
            device.press(swap[0]);
            device.press(swap[1]);
        }
        device.frames(20);
        device.press("show");
        String foul = device.screen();
        assertTrue(foul, foul.contains("toast \"出牌不符合规矩，请重新选牌\"") && foul.contains("CardHandPanel"));
        // The refused show leaves the hand open, and the clock has kept running.
        assertTrue(countdown(foul) < 25);
        // Pressing the suggested arrangement by its label reorders the whole hand, after which 2d
        // leads the top row.
        device.press("葫芦 对子 对子");
        device.frames(20);
        assertTrue(device.screen().contains("Image#2d 173,91"));
        device.press("show");
        assertFalse(device.screen().contains("CardHandPanel"));
        // the lanes are scored in turn, then the seats' gold changes and the ready button is back
        device.until("\"总:-4 (+0)\"", 900);
        // At this 1000/道 table, the round's −4 costs 4000 gold, so the seat shows 18000; the later
        // auto round takes it to 14000.
        device.until("\"18000\"", 300);
        device.until("\"准备\"", 300);
        // auto-ready: readies now and after each round; the hand left alone submits itself at 25 s
        device.press("autoready");
        device.until("CardHandPanel", 600);
        // 14000 is 18000 less another 4 × 1000, which shows that an auto-readied round with an
        // untouched hand was played and scored.
        device.until("\"14000\"", 3000);
        device.until("CardHandPanel", 600);
    }

    @Test
    public void specialHandAndAnOpponentLeaving() {
        System.setProperty("standin.deck", SIX_PAIRS);
        Device device = atTable("table-special", "dazhongchang");
        device.press("准备");
        device.until("CardHandPanel", 600);
        device.press("六对半");
        assertFalse(device.screen().contains("CardHandPanel"));
        // 31000 is the player's gold after the six-pairs round. The name across is read from that
        // same screen, before the opponent can leave.
        String across = seatAcross(device.until("\"31000\"", 1200));
        // the opponent across is out of gold: its seat empties and another opponent sits there
        device.until("[ko]", 600);
        assertFalse(across.isEmpty());
        // Polls every 10 frames until the seat across shows a name other than the one read before.
        // It fails once 600 frames have passed with the seat empty or unchanged.
        for (int frame = 0; seatAcross(device.screen()).isEmpty() || seatAcross(device.screen()).equals(across); frame += 10) {
            assertTrue(device.screen(), frame < 600);
            device.frames(10);
        }
    }

    static String seatAcross(String screen) {
        // Finds the seat at 270,193, lazily skips its indented child lines up to the first 35-high
        // Label at 270,58, and captures that label's quoted text. An empty seat has no such label,
        // and the method returns "".
        Matcher matcher = Pattern.compile("PlayerSeat 270,193 .*\n(?: .*\n)*? +Label 270,58 \\d+x35 \"([^\"]+)\"").matcher(screen);
        return matcher.find() ? matcher.group(1) : "";
    }

    @Test
    public void changesTableGoesBackToTheLobbyAndRecharges() throws Exception {
        Device device = atTable("table-exit", "dazhongchang");
        device.press("back");
        device.frames(20);
        // After back, huanzhuo changes table: the entering text shows, a new GameScreen opens, and
        // the wait for 675,300 is a wait for a filled seat.
        device.press("huanzhuo");
        device.until("\"正在进入房间中...\"", 300);
        device.until("screen in.dalvino.ssz.screen.GameScreen", 300);
        device.until("PlayerSeat 675,300", 300);
        device.press("back");
        device.frames(20);
        device.press("dating");
        device.until("screen in.dalvino.ssz.screen.GameCenterScreen", 300);
        // 120 frames after returning to the lobby, no entering text may remain on screen.
        device.frames(120);
        assertFalse(device.screen().contains("正在进入"));
        // 精英场 wants 50000 gold
        device.press("jinyingchang");
        device.until("\"您的金币不足,是否立即充值?\"", 300);
        // OK opens the mall (TeppanyakiMallView), which asks the mall server for the player
        MallServer.start();
        device.press("ok1");
        // Advances one frame at a time, at most 120, until MallServer has logged an m-uinfo? post.
        for (int frame = 0; !MallServer.posts.toString().contains("m-uinfo?"); frame++) {
            assertTrue(frame < 120);
            device.frame();
        }
    }

    @Test
    public void opponentsHandTypesAndSettingsAtTheTable() {
        Device device = atTable("table-info", "quickStart2");
        // an opponent's avatar, then the toolbar's user info: the opponents' panel ([504])
        device.tap(77, 244);
        String opponents = device.until("CompetitorRankPanel", 300);
        assertTrue(opponents, opponents.contains("\"对手\"") && opponents.contains("\"自己\""));
        // each of the four rows finds its gold, masked names ("pl**01") too: a share bar each
        assertEquals(opponents, 4, opponents.split("\\[redTiao\\]", -1).length - 1);
        // A tap in the screen's middle closes the panel, and the lefttool toolbar then shows no
        // panel until its user info is tapped at 110,375.
        device.tap(400, 240);
        device.press("lefttool");
        device.frames(20);
        assertFalse(device.screen().contains("CompetitorRankPanel"));
        device.tap(110, 375);
        device.until("CompetitorRankPanel", 300);
        device.tap(400, 240);
        // the toolbar's hand types: the reference panel slides in, its close slides it out
        device.tap(120, 440);
        device.until("Image 10,-5 300x480 [paixin]", 60);
        device.press("close");
        // The close moves the panel from x 10 back to −390, off the screen.
        device.until("Image -390,-5 300x480 [paixin]", 60);
        // the settings panel's auto-ready toggle ticks the table's auto-ready box
        device.press("setting1");
        device.frames(30);
        // 585,202 is the settings panel's second toggle; the [autoreadypress] image then marks the
        // table's box as ticked.
        device.tap(585, 202);
        device.until("[autoreadypress]", 10);
    }

    /** A new guest (its own device id) in the lobby, the welcome popups closed, then at a 大众场 table. */
    static Device atTable(String deviceId, String roomButton) {
        Device device = GuestLobby.lobby(deviceId);
        device.press(roomButton);
        // The seat at 675,300 is the last to fill, so waiting for it waits for a full table;
        // roomButton chooses which room is entered.
        String table = device.until("PlayerSeat 675,300", 600);
        assertTrue(table, table.contains("[roomtext]") && table.contains("\"1000/道\"") && table.contains("[selfBg]"));
        return device;
    }

    static int countdown(String screen) {
        // Reads the digits of the Label on the line after CountdownClock. The assertion fails with
        // the whole screen as its message when no clock shows.
        Matcher matcher = Pattern.compile("CountdownClock .*\n +Label [^\"]*\"(\\d+)\"").matcher(screen);
        assertTrue(screen, matcher.find());
        return Integer.parseInt(matcher.group(1));
    }
}
