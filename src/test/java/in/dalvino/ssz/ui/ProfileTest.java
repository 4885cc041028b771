/*
 * From a guest lobby, opens the player's profile by tapping the avatar area. A wrong old password
 * is refused, and the guest's real one lets the password change, with the new password stored in
 * the "user" preferences as an MD5 digest. An avatar chosen from the gallery is then uploaded. The
 * test checks the image in the panel and the lobby, that it is 120 pixels wide, and that the bytes
 * at the session's avatar URL equal the ones sent.
 */
package in.dalvino.ssz.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.Md5Util;
import stubs.device.Device;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static void enter(Device device, String field, String text) {
        device.press(field);
        device.type(text);
        device.press("Ok");
    }

    @Test
    public void passwordChangesThenAvatarFromTheGalleryIsUploaded() throws Exception {
        Device device = GuestLobby.lobby("profile");
        device.tap(185, 41);
        // The profile is open once the default signature text shows.
        device.until("个性签名: 有点懒。。");

        device.press("exchangPwd");
        device.frames(20);
        enter(device, "旧密码", "wrong-old");
        enter(device, "新密码", "newpass1");
        enter(device, "确认密码", "newpass1");
        // 400,368 is the password panel's confirm button.
        device.tap(400, 368);
        device.until("旧密码错误");
        // a guest's password is its 360 id, its name without the "u"
        enter(device, "******", Assets.session.getName().substring(1));
        device.tap(400, 368);
        device.until("修改成功");
        // The stored pwd must equal the lowercased Md5Util digest of the new password.
        assertEquals(Md5Util.md5("newpass1").toLowerCase(),
                RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("pwd", null));
        device.press("close1");
        device.frames(20);

        device.press("exchangPic");
        device.press("从图库选择");
        device.until("上传头像成功");
        // the picture shows in the panel, then in the lobby
        String screen = device.until("Image 28,77 122x122\n");
        assertTrue(screen, screen.contains("Image 154,10 62x62 (touchable)"));
        assertEquals(120, ImageIO.read(new ByteArrayInputStream(Assets.avatarBytes)).getWidth());
        try (InputStream uploaded = new URL(Assets.session.getAvatar()).openStream()) {
            assertArrayEquals(Assets.avatarBytes, uploaded.readAllBytes());
        }
    }
}
