package in.dalvino.ssz.screen;

import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.game.GameApp;
import in.dalvino.ssz.game.MainActivity;

import org.robolectric.util.ReflectionHelpers;

import stubs.device.Device;
import stubs.server.StandIns;

/** Drives the game as a player: starts it, fills the panels' text dialogs, waits for what shows. */
final class Player {
    /**
     * The last device started, kept so that the next launch can end that game's connection.
     */
    private static Device last;

    private Player() {
    }

    /** A fresh start of the game at its login buttons. */
    static Device start() {
        Device device = launch();
        device.until("Image 187,420 126x50 [loginBtn1]");
        return device;
    }

    /** Starts the game with the flags that a new process has. */
    static Device launch() {
        // the last game's process is gone, and its connection with it, ended as MainActivity.onDestroy ends it
        // (a connection that drops on its own thread meanwhile has nothing left to end)
        if (last != null && last.activity() instanceof MainActivity) {
            // The game field is private to MainActivity and is read by reflection.
            GameApp game = ReflectionHelpers.getField(last.activity(), "game");
            if (game.socket != null) {
                try {
                    game.socket.disconnect();
                } catch (Exception ex) {
                    // already dropped
                }
            }
        }
        StandIns.startAll();
        Settings.serverConnected = false;
        Settings.reloadPending = false;
        Settings.relogin = false;
        Settings.claimedCount = 0;
        Settings.bonusCountdown = 60;
        // The new device replaces the old one, so only the latest game is disconnected at the next
        // launch.
        last = Device.start(MainActivity.class);
        return last;
    }

    /** Taps the panel's label and enters the text in the dialog it opens. */
    static void fill(Device device, String label, String text) {
        device.press(label);
        // Waits until the dump lists an EditText, so that the typed text reaches the dialog's
        // field.
        device.until("  EditText#");
        device.type(text);
        device.press("确定");
    }

    /** Registers a new account through the register panel; returns at the lobby. */
    static void register(Device device, String name, String password) {
        device.press("registerBtn1");
        fill(device, "用户名", name);
        fill(device, "密码", password);
        fill(device, "确认密码", password);
        // 400,395 is the register panel's submit button; registration ends in the lobby screen.
        device.tap(400, 395);
        device.until("screen in.dalvino.ssz.screen.GameCenterScreen");
    }

    /** The day's salary panel and coins popup close on a tap each, the popup first. */
    static void closePopups(Device device) {
        // The salary notice is waited for first, so the loop below has popups to close.
        device.until("\"您获得了 ");
        device.frames(60);
        // At most 20 taps, 30 frames apart, are made while either popup is on screen. A popup that
        // never closes ends the loop, and a later wait then fails.
        for (int i = 0; i < 20 && device.screen().matches("(?s).*(SalaryScorePanel|ScorePopup).*"); i++) {
            device.tap(400, 240);
            device.frames(30);
        }
    }
}
