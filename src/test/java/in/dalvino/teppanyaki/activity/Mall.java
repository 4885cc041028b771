/*
 * Test helpers that reach the mall screen through the game's own entry point and then read its
 * shelves. open starts MallServer, sets the SIM operator, and hands a user name to
 * TeppanyakiMain.Building from a bare host activity. It then builds TeppanyakiMallView from the
 * intent that call started, and waits until both the ICONS and PROPS shelves have rows. row, rows
 * and buy find a shelf by walking the ViewPager's children and reading that Shelf's commoditylist.
 */
package in.dalvino.teppanyaki.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;

import in.dalvino.stub.MallServer;
import in.dalvino.teppanyaki.Loop;
import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.mall.Commodity;
import in.dalvino.teppanyaki.mall.Shelf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Opens the mall as the game does and waits for its shelves. */
public final class Mall {
	static TeppanyakiMallView open(String uid) throws Exception {
		MallServer.start();
		// This must come before Building: it clears the cached phone info, so the library reads
		// this operator code afresh.
		simOperator("46000");
		Activity game = Robolectric.setupActivity(Activity.class);
		Bundle access = new Bundle();
		access.putString(TeppanyakiMain.UNAME, uid);
		access.putString(TeppanyakiMain.UPWD, "name");
		TeppanyakiMain.Building(game, TeppanyakiMain.BuildingType.MALL, access);
		TeppanyakiMallView mall = Robolectric.buildActivity(TeppanyakiMallView.class,
				shadowOf(game).getNextStartedActivity()).setup().get();
		Loop.until(() -> rows(mall, Commodity.commondityType.ICONS) > 0 && rows(mall, Commodity.commondityType.PROPS) > 0);
		return mall;
	}

	/** The SIM's operator; the library reads it once, so that reading is dropped first. */
	public static void simOperator(String code) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(code);
		Field phone = TeppanyakiMain.class.getDeclaredField("PHONEINFO");
		phone.setAccessible(true);
		// The field is static, so the target object is null.
		phone.set(null, null);
		TeppanyakiMain.IsInit = false;
	}

	/** Taps the row's buy button and waits for the payment options. */
	static LinearLayout buy(TeppanyakiMallView mall, Commodity.commondityType type, int index) {
		row(mall, type, index).findViewById(R.id.resbuy).performClick();
		LinearLayout options = (LinearLayout) mall.findViewById(R.id.teppanyaki_payment_no1);
		// The options are filled in later, so the list can still be empty right after the click.
		Loop.until(() -> options.getChildCount() > 0);
		return options;
	}

	static Commodity row(TeppanyakiMallView mall, Commodity.commondityType type, int index) {
		// getChildAt gives null for an index past the end, so the caller gets null rather than an
		// exception here.
		return (Commodity) list(mall, type).getChildAt(index);
	}

	static int rows(TeppanyakiMallView mall, Commodity.commondityType type) {
		LinearLayout list = list(mall, type);
		// 0 also covers a shelf not yet added to the pager, and open's wait relies on that.
		return list == null ? 0 : list.getChildCount();
	}

	private static LinearLayout list(TeppanyakiMallView mall, Commodity.commondityType type) {
		ViewPager pager = (ViewPager) mall.findViewById(R.id.mallviewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Every pager child must be a Shelf, or the cast throws.
			Shelf shelf = (Shelf) pager.getChildAt(i);
			if (shelf.type == type)
				return (LinearLayout) shelf.findViewById(R.id.commoditylist);
		}
		return null;
	}
}
