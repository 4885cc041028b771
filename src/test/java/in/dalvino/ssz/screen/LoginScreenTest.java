package in.dalvino.ssz.screen;

import static in.dalvino.ssz.screen.Player.fill;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.device.Device;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Test
    public void accountLoginChecksTheFieldsAndOpensTheLobbyOnTheRightPassword() {
        Device device = Player.start();
        Player.register(device, "loginer1", "secret1");
        Player.closePopups(device);
        device.press("logout");
        // After logout, the server list must be answered, with netty, before the login buttons
        // come back.
        device.until("选择服务器");
        device.press("netty");
        device.until("Image 187,420 126x50 [loginBtn1]");

        device.press("loginBtn1");
        device.press("login1");
        device.until("toast \"请输入用户名或密码\"");
        fill(device, "用户名", "loginer1");
        fill(device, "密码", "wrong12");
        device.press("login1");
        String screen = device.until("toast \"用户名密码错误\"");
        assertTrue(screen, screen.contains("screen in.dalvino.ssz.screen.LoginScreen"));

        // An entered password is shown masked, so its label is now "******", and fill presses the
        // field by that text.
        fill(device, "******", "secret1");
        device.press("login1");
        screen = device.until("screen in.dalvino.ssz.screen.GameCenterScreen");
        screen = device.until("Label 458,3 5x35 \"22000\"");
        assertTrue(screen, screen.contains("\"loginer1\""));
        // A freshly registered account is expected to show 0 at 470,38 beside its 22000 gold.
        assertTrue(screen, screen.contains("Label 470,38 1x35 \"0\""));
    }

    @Test
    public void registerChecksLengthsAndConfirmationAndRefusesATakenName() {
        Device device = Player.start();
        device.press("registerBtn1");
        fill(device, "用户名", "abc");
        device.until("toast \"用户名长度必须大于6且小于15\"");
        // The name dialog stays open after a refused entry, so the new name is typed straight into
        // it.
        device.type("player01");
        device.press("确定");
        fill(device, "密码", "123");
        device.until("toast \"密码长度必须大于等于6\"");
        fill(device, "密码", "secret1");
        fill(device, "确认密码", "secret2");
        device.until("toast \"两次密码输入不一致\"");
        device.type("secret1");
        device.press("确定");
        // 400,395 is the register panel's submit button.
        device.tap(400, 395);
        String screen = device.until("toast \"用户名已存在\"");
        assertTrue(screen, screen.contains("screen in.dalvino.ssz.screen.LoginScreen"));

        // The name field is now labelled with its current text, player01, which is what fill
        // presses to replace it.
        fill(device, "player01", "newcomer1");
        device.tap(400, 395);
        screen = device.until("screen in.dalvino.ssz.screen.GameCenterScreen");
        assertTrue(screen, screen.contains("\"newcomer1\""));
    }

    @Test
    public void visitorButtonLogsInAsA360Guest() {
        Device device = Player.start();
        device.press("visitorBtn");
        String screen = device.until("screen in.dalvino.ssz.screen.GameCenterScreen");
        // A guest's name is "u360" followed by digits.
        assertTrue(screen, screen.matches("(?s).*Label 230,0 \\d+x35 \"u360\\d+\".*"));
    }

    @Test
    public void qqSignInLogsInAndARefusedSinaSignInIsTold() throws Exception {
        String settings = System.getProperty("standin.settings", "stubs/settings.properties");
        Path refusing = Files.createTempFile("settings", ".properties");
        Files.write(refusing, (new String(Files.readAllBytes(Paths.get(settings)), "UTF-8")
                + "\nsignin.sinaweibo.refused=true\n").getBytes("UTF-8"));
        System.setProperty("standin.settings", refusing.toString());
        try {
            Device device = Player.start();
            device.press("sina1");
            String screen = device.until("toast \"登录失败\"");
            assertTrue(screen, screen.contains("screen in.dalvino.ssz.screen.LoginScreen"));

            device.press("loginBtn1");
            device.press("qq1");
            screen = device.until("screen in.dalvino.ssz.screen.GameCenterScreen");
            assertTrue(screen, screen.contains("\"qqdenglu_"));
        } finally {
            // The property and the temporary file are put back in finally, so later starts never
            // see the refusing settings.
            System.setProperty("standin.settings", settings);
            Files.delete(refusing);
        }
    }
}
