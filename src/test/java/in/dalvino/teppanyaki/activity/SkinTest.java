/*
 * Checks the PROPS shelf of skins. It checks the labels for a skin in use and for an owned one,
 * and uses the owned one, which closes the mall, shows a toast and posts skin-set. It also checks
 * that another account sees none of the first account's skins, and checks the refusal toast for a
 * third skin.
 */
package in.dalvino.teppanyaki.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import in.dalvino.stub.MallServer;
import in.dalvino.teppanyaki.Loop;
import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.mall.Commodity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {

	@Test
	public void changesSkinAndShowsServerRefusal() throws Exception {
		TeppanyakiMallView mall = Mall.open("10001");
		assertEquals("使用中-续费", buy(mall, 0).getText().toString());
		assertEquals("使用", buy(mall, 1).getText().toString());

		buy(mall, 1).performClick();
		// Both the finish and the toast are awaited before the post is checked.
		Loop.until(mall::isFinishing);
		Loop.until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("成功使用金龙皮肤", ShadowToast.getTextOfLatestToast());
		// The whole stored post is matched, so its field order and its values must match exactly.
		assertTrue(MallServer.posts.contains("skin-set?{pid=s2, uname=10001}"));

		// another account, who owns no skins, sees none of the last one's
		mall = Mall.open("10002");
		assertEquals("￥10 购买", buy(mall, 1).getText().toString());
		// Closed before the first account reopens the mall.
		mall.finish();

		// Cleared so the wait below sees only the toast for the third row.
		ShadowToast.reset();
		mall = Mall.open("10001");
		buy(mall, 2).performClick();
		Loop.until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("使用失败皮肤已过期", ShadowToast.getTextOfLatestToast());
	}

	private static Button buy(TeppanyakiMallView mall, int row) {
		return (Button) Mall.row(mall, Commodity.commondityType.PROPS, row).findViewById(R.id.resbuy);
	}
}
