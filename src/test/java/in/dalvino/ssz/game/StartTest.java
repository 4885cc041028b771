package in.dalvino.ssz.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.dalvino.ssz.g.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.device.Device;
import stubs.server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@After
	public void serversBackUp() {
		StandIns.startAll();
	}

	@Test
	public void showsLoginScreenRetriesAFailedConnectAndTellsOfADrop() {
		StandIns.stopAll();
		// serverConnected is static and can still be true from an earlier start in this JVM; it is
		// cleared so that this start has to connect.
		Settings.serverConnected = false;
		Device device = Device.start(MainActivity.class);
		String screen = device.until("连接失败,是否重连?");
		assertTrue(screen, screen.contains("screen in.dalvino.ssz.screen.LoginScreen"));
		assertTrue(screen, screen.contains("Label 525,95 7x35 \"网络:WIFI\""));
		// The login image at 187,420 is absent until the connection succeeds; later it appears
		// there as an Image.
		assertFalse(screen, screen.contains("ImageButton 187,420"));

		StandIns.startAll();
		device.press("确定");
		device.until("已连接服务器成功");
		screen = device.until("Image 187,420 126x50 [loginBtn1]");
		for (String button : new String[] {"337,420 126x50 [visitorBtn]", "487,420 126x50 [registerBtn1]",
				"40,415 70x60 [qq1]", "690,415 70x60 [sina1]"}) {
			assertTrue(screen, screen.contains("Image " + button));
		}

		StandIns.stopAll();
		device.until("您与服务器已断开!请重新进入游戏!");
		device.press("确定");
		// The OK on the drop notice ends the game, so the activity is already destroyed when press
		// returns.
		assertTrue(device.activity().isDestroyed());
	}
}
