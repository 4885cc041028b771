/*
 * Turns the update-check status into feedback: 0 opens the library's update dialog with the
 * response, 1 toasts that the app is already the latest version, and 2 and 3 toast the wifi-only
 * and timeout notices. Any other status shows nothing.
 */
package in.dalvino.ssz.game;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UpdateResponseListener implements UmengUpdateListener {

	final MainActivity activity;

	UpdateResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 0:
			UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
			break;
		case 1:
			Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			// 没有wifi连接， 只在wifi下更新
			Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT)
					.show();
			break;
		case 3:
			// 超时
			Toast.makeText(activity, "超时", Toast.LENGTH_SHORT).show();
			break;
		}

	}

}
