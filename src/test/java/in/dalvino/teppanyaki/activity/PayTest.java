/*
 * Buys the first ICONS row through the mall's own payment options, Mobile first and then 360,
 * while counting PaySuccess and PayError calls. Purchase.setPaid decides whether the Mobile order
 * goes through. The 360 option is tried once more with its order host unreachable.
 */
package in.dalvino.teppanyaki.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import in.dalvino.stub.MallServer;
import in.dalvino.teppanyaki.Loop;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.mall.Commodity;
import in.dalvino.teppanyaki.pay.Pay;
import in.dalvino.teppanyaki.pay.PayEvent;
import in.dalvino.teppanyaki.pay.PayMain;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	int success, error;

	/**
	 * Purchase's paid flag is set through a static call, so it is cleared after every test, even
	 * one that fails.
	 */
	@After
	public void unpaid() {
		Purchase.setPaid(false);
	}

	@Test
	public void buyThroughMobileAndThreeSixty() throws Exception {
		TeppanyakiMallView mall = Mall.open("10001");
		PayMain.setPayEvent(new PayEvent() {
			public void PaySuccess(Context context) { success++; }
			public void PayError() { error++; }
		});
		LinearLayout options = Mall.buy(mall, Commodity.commondityType.ICONS, 0);
		assertEquals(2, options.getChildCount());

		option(options, "移动话费支付").layout.performClick();
		Loop.until(() -> "订购失败：用户取消".equals(ShadowToast.getTextOfLatestToast()));
		// Even an unpaid attempt posts an order marked payment=CMCC.
		assertTrue(posted("sorder-v2-a?", "payment=CMCC"));
		Purchase.setPaid(true);
		option(options, "移动话费支付").layout.performClick();
		// Once paid, the second tap calls PaySuccess, and a cmselect post contains orderid=MM.
		Loop.until(() -> success == 1 && posted("cmselect?", "orderid=MM"));

		option(options, "360支付").layout.performClick();
		Loop.until(() -> error == 1);
		assertEquals("购买失败:未支付", ShadowToast.getTextOfLatestToast());
		// The failed 360 attempt leaves the success count at 1.
		assertEquals(1, success);

		// no order server: the progress closes and a toast tells why
		Bundle config = TeppanyakiMain.GETCONFIG();
		String host = config.getString("QH_HOST");
		// Port 1 on localhost normally has no listener, so the order request fails to connect.
		config.putString("QH_HOST", "http://localhost:1/");
		try {
			// Counted before the tap, so only a new toast ends the wait.
			int toasts = ShadowToast.shownToastCount();
			option(options, "360支付").layout.performClick();
			Loop.until(() -> ShadowToast.shownToastCount() > toasts && !ShadowDialog.getLatestDialog().isShowing());
		} finally {
			// Restored even when the wait times out.
			config.putString("QH_HOST", host);
		}
	}

	/**
	 * Every option child must be a Pay; if no title matches, this fails with that title as the
	 * message.
	 */
	private static Pay option(LinearLayout options, String title) {
		for (int i = 0; i < options.getChildCount(); i++) {
			Pay pay = (Pay) options.getChildAt(i);
			if (pay.title.getText().toString().equals(title))
				return pay;
		}
		throw new AssertionError(title);
	}

	static boolean posted(String prefix, String part) {
		// Streams under the list's monitor, so writers that lock it cannot change it mid-scan.
		synchronized (MallServer.posts) {
			return MallServer.posts.stream().anyMatch(p -> p.startsWith(prefix) && p.contains(part));
		}
	}
}
