/*
 * Opens the mall for user 10001 and checks what MallServer's answers fill in: the header fields,
 * the row counts of both shelves, and the first ICONS row's name and price. It also checks that
 * the row's first activity icon opens TeppanyakiActivityView on the activity page.
 */
package in.dalvino.teppanyaki.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.dalvino.stub.MallServer;
import in.dalvino.teppanyaki.Loop;
import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.mall.Commodity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

	@Test
	public void showsUserShelvesAndActivityPage() throws Exception {
		TeppanyakiMallView mall = Mall.open("10001");
		TextView name = (TextView) mall.findViewById(R.id.txtUname);
		// The header arrives asynchronously, so the name is awaited before the score and diamond
		// fields are read.
		Loop.until(() -> name.getText().length() > 0);
		assertEquals("阿明", name.getText().toString());
		assertEquals("52000", ((TextView) mall.findViewById(R.id.txtUscore)).getText().toString());
		assertEquals("12", ((TextView) mall.findViewById(R.id.txtUdiamond)).getText().toString());

		assertEquals(2, Mall.rows(mall, Commodity.commondityType.ICONS));
		assertEquals(3, Mall.rows(mall, Commodity.commondityType.PROPS));
		Commodity gold = Mall.row(mall, Commodity.commondityType.ICONS, 0);
		assertEquals("6万金币", ((TextView) gold.findViewById(R.id.resname)).getText().toString());
		assertEquals("￥6 购买", ((TextView) gold.findViewById(R.id.resbuy)).getText().toString());

		((LinearLayout) gold.findViewById(R.id.teppanyaki_activitys_icons)).getChildAt(0).performClick();
		// The icon's click starts the page as an intent that carries the address in its url extra.
		Intent page = shadowOf(mall).getNextStartedActivity();
		assertEquals(MallServer.BASE + "activity/double.html", page.getStringExtra("url"));
		// Building the activity from that same intent shows that the url extra is what its WebView
		// loads.
		TeppanyakiActivityView view = Robolectric.buildActivity(TeppanyakiActivityView.class, page).setup().get();
		assertEquals(MallServer.BASE + "activity/double.html",
				shadowOf((WebView) view.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
