package in.dalvino.teppanyaki.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
		MainBaidu.location(Robolectric.setupActivity(Activity.class), "ak", "10001", new Location.LocationEvent() {
			public void locationSuccess(Bundle data) {
				fix[0] = data;
			}
		});
		Loop.until(() -> MallServer.posts.stream().anyMatch(p -> p.startsWith("locate?")));
		assertEquals("深圳市", fix[0].getString("city"));
		String post = MallServer.posts.stream().filter(p -> p.startsWith("locate?")).findFirst().get();
		assertTrue(post, post.contains("latitude=22.543099") && post.contains("uname=10001") && post.contains("code=161"));
	}
}
