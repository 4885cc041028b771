/*
 * Click handler that closes the dialog first and then ends the game's activity.
 */
package in.dalvino.ssz.game;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {

	final GameApp game;

	FinishOnClickListener(GameApp ga) {
		game = ga;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		game.activity.finish();
	}
}
