package in.dalvino.teppanyaki.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import in.dalvino.stub.MallServer;
import in.dalvino.teppanyaki.Loop;
import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.mall.Commodity;
import in.dalvino.teppanyaki.mall.Shelf;

import org.robolectric.Robolectric;

/** Opens the mall as the game does and waits for its shelves. */
final class Mall {
	static TeppanyakiMallView open(String uid) throws Exception {
		MallServer.start();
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

	static Commodity row(TeppanyakiMallView mall, Commodity.commondityType type, int index) {
		return (Commodity) list(mall, type).getChildAt(index);
	}

	static int rows(TeppanyakiMallView mall, Commodity.commondityType type) {
		LinearLayout list = list(mall, type);
		return list == null ? 0 : list.getChildCount();
	}

	private static LinearLayout list(TeppanyakiMallView mall, Commodity.commondityType type) {
		ViewPager pager = (ViewPager) mall.findViewById(R.id.mallviewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			Shelf shelf = (Shelf) pager.getChildAt(i);
			if (shelf.type == type)
				return (LinearLayout) shelf.findViewById(R.id.commoditylist);
		}
		return null;
	}
}
