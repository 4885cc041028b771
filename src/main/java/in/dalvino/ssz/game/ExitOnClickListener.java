package in.dalvino.ssz.game;

import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener {

	final GameApp activity;

	ExitOnClickListener(GameApp ga) {
		activity = ga;
	}

	/**
	 * Dismisses and finishes the activity; unlike AppControlHandler, the process keeps running.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.activity.finish();
	}

}
