/*
 * Dialog button that dismisses the dialog and calls game.connect to try the connection again.
 */
package in.dalvino.ssz.game;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {

	final GameApp game;

	RetryClickListener(GameApp ga) {
		game = ga;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		game.connect();
	}

}
