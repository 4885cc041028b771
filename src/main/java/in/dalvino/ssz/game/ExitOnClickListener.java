/*
 * Dialog button handler that dismisses the dialog and then finishes the game's activity.
 */
package in.dalvino.ssz.game;

import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener {

	final GameApp game;

	ExitOnClickListener(GameApp ga) {
		game = ga;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		game.activity.finish();
	}

}
