/*
 * Signs in through LoginMain with LOGIN_360 and checks the account that loginSuccess receives: an
 * id of 360 followed by digits, and a name of u followed by that id.
 */
package in.dalvino.teppanyaki.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import in.dalvino.teppanyaki.Loop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void login360GivesTheAccount() {
		Activity game = Robolectric.setupActivity(Activity.class);
		String[] got = new String[2];
		LoginMain.DoLogin(game, "LOGIN_360", true, new LoginEvent() {
			public void loginSuccess(String username, String userid) {
				got[0] = username;
				got[1] = userid;
			}

			public void loginError(String error) {
				got[0] = "error " + error;
			}
		});
		// Either callback sets this, so an error also ends the wait, and the checks below then
		// fail.
		Loop.until(() -> got[0] != null);
		assertTrue(got[1], got[1].matches("360\\d+"));
		assertEquals("u" + got[1], got[0]);
	}
}
