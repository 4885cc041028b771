/*
 * Points MainBaidu at MallServer's locate address and checks two things: a location request hands
 * its fix to the event, and it posts that fix with the user name. The city, latitude and code
 * checked here come from the settings file that LocationClient reads. A second request, made after
 * stopLocation, runs on an activity whose mobile network info has been removed.
 */
package in.dalvino.teppanyaki.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import in.dalvino.stub.MallServer;
import in.dalvino.teppanyaki.Loop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

	@Test
	public void postsTheFix() throws Exception {
		MallServer.start();
		MainBaidu.host = MallServer.BASE + "locate";
		Bundle[] fix = new Bundle[1];
		Location.LocationEvent event = new Location.LocationEvent() {
			public void locationSuccess(Bundle data) {
				fix[0] = data;
			}
		};
		MainBaidu.location(Robolectric.setupActivity(Activity.class), "ak", "10001", event);
		// Waits until a locate post has been recorded before reading the fix and the post.
		Loop.until(() -> MallServer.posts.stream().anyMatch(p -> p.startsWith("locate?")));
		assertEquals("深圳市", fix[0].getString("city"));
		String post = MallServer.posts.stream().filter(p -> p.startsWith("locate?")).findFirst().get();
		assertTrue(post, post.contains("latitude=22.543099") && post.contains("uname=10001") && post.contains("code=161"));

		// a tablet without a mobile radio reports its fix too
		MainBaidu.stopLocation();
		// Cleared so the wait below needs a new fix.
		fix[0] = null;
		Activity tablet = Robolectric.setupActivity(Activity.class);
		// Setting null for TYPE_MOBILE leaves this context without mobile network info.
		shadowOf((ConnectivityManager) tablet.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		MainBaidu.location(tablet, "ak", "10001", event);
		Loop.until(() -> fix[0] != null);
	}
}
