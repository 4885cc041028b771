/*
 * Opens the MALL building of the external teppanyaki module for the current session. The user id
 * goes into a Bundle under key "0x00" and the user name under "0x01".
 */
package in.dalvino.ssz.game;

import android.os.Bundle;

import in.dalvino.ssz.g.Assets;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.BuildingType;

final class OpenMallTask implements Runnable {

	final GameApp activity;

	OpenMallTask(GameApp ga) {
		activity = ga;
	}

	@Override
	public final void run() {
		String uid = Assets.session.getUserId();
		String uname = Assets.session.getName();
		Bundle b = new Bundle();
		b.putString("0x00", uid);
		b.putString("0x01", uname);
		TeppanyakiMain.Building(activity.activity, BuildingType.MALL, b);

	}

}
