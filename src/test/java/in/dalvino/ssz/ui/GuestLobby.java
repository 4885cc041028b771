/*
 * Starts the game and enters the lobby as a guest by the visitor button. visit sets the device's
 * ANDROID_ID when one is given, since the guest account is derived from it. It then waits until
 * the game has a socket and the button is showing before pressing it. enter closes only the day's
 * coins, leaving the bind offer up; lobby closes every salary popup and the bind offer until none
 * is on top.
 */
package in.dalvino.ssz.ui;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import in.dalvino.ssz.game.GameApp;
import in.dalvino.ssz.game.MainActivity;
import stubs.device.Device;
import stubs.server.StandIns;

/** Starts the game and enters the lobby through the visitor button, as a guest. */
public final class GuestLobby {
    private GuestLobby() {
    }

    /** The guest account is made from the device's id: one per test keeps their accounts apart (null keeps the device's own). */
    private static Device visit(String deviceId) {
        StandIns.startAll();
        // each start is a new process on a phone: a logout of an earlier test in this JVM leaves this set
        in.dalvino.ssz.g.Settings.reloadPending = false;
        if (deviceId != null) {
            // The id is written to the secure settings before MainActivity starts, so the guest
            // login reads this id.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        }
        Device device = Device.start(MainActivity.class);
        // connected, else the guest login has no socket to go out on
        device.until(() -> ReflectionHelpers.<GameApp>getField(device.activity(), "game").socket != null
                && device.screen().contains("Image 337,420 126x50 [visitorBtn]"));
        device.press("visitorBtn");
        return device;
    }

    /** Enters as a guest and closes the day's salary; the bind offer comes next. */
    static Device enter(String deviceId) {
        Device device = visit(deviceId);
        // the day's salary pops up; its coins close with a tap once they are touchable
        device.until("ScorePopup 266,321 0x0 (touchable)");
        device.tap(400, 240);
        return device;
    }

    /** The lobby after a guest login, with what covers it (salary popups, the bind offer) closed as a player would. */
    public static Device lobby(String deviceId) {
        Device device = visit(deviceId);
        device.until("BindDialog");
        // 60 frames let the popups that follow the bind offer appear before the loop looks at the
        // top.
        device.frames(60);
        // Each pass closes whatever is on top: the bind offer by its exit button, a popup by a
        // centre tap. The loop has no limit of its own and stops when the top is none of the
        // three.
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
            // Only lines indented exactly four spaces are the stage's own actors; deeper lines are
            // children. The last such line is the one drawn on top.
            if (line.matches("    \\S.*")) {
                top = line.trim();
            }
        }
        return top;
    }
}
