package in.dalvino.ssz.ui;

import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import in.dalvino.ssz.game.MainActivity;
import stubs.device.Device;
import stubs.server.StandIns;

/** Starts the game and enters the lobby through the visitor button, as a guest. */
final class GuestLobby {
    private GuestLobby() {
    }

    /** The guest account is made from the device's id: one per test keeps their accounts apart. */
    static Device enter(String deviceId) {
        StandIns.startAll();
        // each start is a new process on a phone: a logout of an earlier test in this JVM leaves this set
        in.dalvino.ssz.g.Settings.reloadPending = false;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        Device device = Device.start(MainActivity.class);
        until(device, "Image 337,420 126x50 [visitorBtn]");
        device.press("visitorBtn");
        // the day's salary pops up; its coins close with a tap once they are touchable
        until(device, "ScorePopup 266,321 0x0 (touchable)");
        device.tap(400, 240);
        return device;
    }

    /** Runs frames until the screen shows the text. */
    static String until(Device device, String text) {
        for (int i = 0; i < 1000 && !device.screen().contains(text); i++) {
            device.frame();
        }
        String screen = device.screen();
        assertTrue(text + " not in\n" + screen, screen.contains(text));
        return screen;
    }
}
