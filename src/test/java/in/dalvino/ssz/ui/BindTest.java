/*
 * Binds a guest account from the lobby's bind offer. bindDialog enters through GuestLobby.enter
 * and opens the dialog, and enter() fills one field by tapping its row at x 461. A bind made with
 * a new account name and password, or through the QQ1 sign-in, must log out and log back in under
 * the bound name, which is saved in the "user" preferences. Rejected input must keep the dialog
 * open. Binding sets the static Settings.reloadPending, which appEnds clears after each test.
 */
package in.dalvino.ssz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.screen.task.TaskManager;
import stubs.device.Device;

@RunWith(RobolectricTestRunner.class)
public class BindTest {
    /**
     * The y positions of the dialog's account, password and confirmation rows.
     */
    private static final int ACCOUNT = 186, PASSWORD = 242, CONFIRM = 290;

    private static void enter(Device device, int fieldY, String text) {
        device.tap(461, fieldY);
        device.type(text);
        device.press("Ok");
    }

    private static Device bindDialog(String deviceId) {
        Device device = GuestLobby.enter(deviceId);
        device.until("[binding1]");
        device.press("binding1");
        return device;
    }

    private static void assertLoggedInAgainAs(Device device, String name) {
        device.until("绑定成功!正在为您重新登录！请稍后...");
        assertEquals(1, TaskManager.dataSource.getCount("c"));
        device.until("screen in.dalvino.ssz.screen.LoginScreen");
        device.until("screen in.dalvino.ssz.screen.GameCenterScreen");
        device.until("\"" + name + "\"");
        // The re-login must have stored the bound name as "username" in the "user" preferences.
        assertEquals(name, RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("username", null));
    }

    @After
    public void appEnds() {
        // the logout of a binding leaves this set for the next start in this JVM
        Settings.reloadPending = false;
    }

    @Test
    public void boundAccountLogsInAgain() {
        Device device = bindDialog("bind");
        enter(device, ACCOUNT, "bound0001");
        // The [right] mark beside the account row shows that the name was accepted before the
        // passwords are entered.
        device.until("Image 560,181 24x24 [right]");
        enter(device, PASSWORD, "secret1");
        enter(device, CONFIRM, "secret1");
        device.press("binding");
        assertLoggedInAgainAs(device, "bound0001");
    }

    @Test
    public void fieldsCheckTheirInput() {
        Device device = bindDialog("bind-checks");
        enter(device, ACCOUNT, "abc");
        assertTrue(device.screen().contains("\"长度不合\""));
        enter(device, ACCOUNT, "名字abcdef");
        assertTrue(device.screen().contains("用户名不能为中文"));
        enter(device, ACCOUNT, "player01");
        // player01 already exists, so the name check goes to the server and its answer takes a
        // while to arrive.
        device.until("\"账号已存在\"");
        enter(device, PASSWORD, "12345");
        assertTrue(device.screen().contains("\"密码太短\""));
        enter(device, PASSWORD, "123456");
        enter(device, CONFIRM, "1234567");
        assertTrue(device.screen().contains("\"密码不一致\""));
        device.press("binding");
        device.frames(60);
        // With fields refused, binding does nothing: 60 frames later the binding button is still
        // on screen.
        assertTrue(device.screen().contains("[binding]"));
    }

    @Test
    public void qqAccountBindsThroughTheSignInService() {
        Device device = bindDialog("bind-qq");
        device.press("QQbinding");
        device.frames(30);
        // The name is read before binding, because the re-login through QQ1 must come back under
        // that same name.
        String name = in.dalvino.ssz.g.Assets.session.getName();
        device.press("QQ1");
        assertLoggedInAgainAs(device, name);
    }
}
