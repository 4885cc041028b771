/*
 * Hosts the game: builds GameApp, embeds its view in a RelativeLayout, tracks battery changes, and
 * routes picked or captured photos to PhotoPicker.
 */
package in.dalvino.ssz.game;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.util.image.PhotoPicker;

public class MainActivity extends AndroidApplication {
	GameApp game;

	FeedbackAgent feedback;

	PhotoPicker photoPicker;

	BroadcastReceiver receiver;

	/**
	 * Runs through game.shareHandler, so it needs onCreate to have built game first.
	 */
	public final void showImagePicker() {
		game.shareHandler.post(new ImagePickerDialogTask(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK)
			return;

		if (photoPicker.getRequestCode() == 2) {
			Uri uri = data.getData();
			if (uri != null)
				photoPicker.handlePickedImage(uri);
		} else
			photoPicker.handleCapturedImage();
		Assets.loaded = true;
	}

	/**
	 * Left empty so the back key never closes the game.
	 */
	@Override
	public void onBackPressed() {
		// do nothing...
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useGL20 = true;
		config.useWakelock = true;
		config.hideStatusBar = true;
		config.useAccelerometer = false;
		config.useCompass = false;
		Settings.init();
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent
				.setUpdateListener(new UpdateResponseListener(this));
		MobclickAgent.updateOnlineConfig(this);
		UmengUpdateAgent.update(this);
		feedback = new FeedbackAgent(this);
		game = new GameApp(this);
		photoPicker = new PhotoPicker(this);
		View gameView = initializeForView(game, config);
		RelativeLayout frame = new RelativeLayout(this);
		frame.addView(gameView);
		setContentView(frame);
		// Registered here and unregistered in onDestroy, so the two must stay paired.
		receiver = new BatteryLevelReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		// Any failure while disconnecting is swallowed so that super.onDestroy still runs.
		if (game.socket != null) {
			try {
				game.socket.disconnect();
			} catch (Exception ex) {
				// do nothing...
			}
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
