/*
 * Dialog choice that copies the "nodejs_server" online config parameter into
 * ServerConfig.serverUrl before calling game.connect, so a connection started afterwards targets
 * that server.
 */
package in.dalvino.ssz.game;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

import in.dalvino.ssz.g.ServerConfig;

final class NodejsServerConfigListener implements DialogInterface.OnClickListener {

	final GameApp game;

	NodejsServerConfigListener(GameApp ga) {
		game = ga;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ServerConfig.serverUrl = MobclickAgent.getConfigParams(game.activity, "nodejs_server");
		game.connect();
	}

}
