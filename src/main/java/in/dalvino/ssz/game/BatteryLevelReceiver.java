/*
 * Keeps GameApp.batteryLevel current from battery broadcasts as level divided by scale in float
 * arithmetic. For example, level 45 with scale 100 gives 0.45, while a scale of 0 yields NaN or
 * Infinity instead of throwing.
 */
package in.dalvino.ssz.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryLevelReceiver extends BroadcastReceiver {
	final MainActivity activity;

	BatteryLevelReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// battery charge as a fraction of full
		GameApp.batteryLevel = intent.getExtras().getInt("level") * 1.0f
				/ intent.getExtras().getInt("scale");
	}
}
