/*
 * Inflates the products_introduce_v layout inside a plain Robolectric activity. Each view id is
 * resolved by name from the activity's package and must be found in it; assertNotNull reports any
 * name that finds no view.
 */
package in.dalvino.teppanyaki;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

	// The Telecom pay page's portrait layout shows only when the phone turns, which no job's test
	// does: it holds each view that TypaySdkActivity finds in it by name.
	@Test
	public void portraitPayPageHoldsTheViewsThePageFinds() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// No parent is given, since the inflated tree is only searched for views and never
		// attached.
		View root = LayoutInflater.from(activity).inflate(R.layout.products_introduce_v, null);
		for (String name : new String[] {"appname", "apname", "goods", "per_price", "intrduce", "phonenum", "sendBtn", "ExitBtn"})
			assertNotNull(name, root.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName())));
	}
}
