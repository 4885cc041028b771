/*
 * Reports the result of a password or profile change as a short toast chosen by msg.what. The
 * codes mean: 1 enter a new password, 2 passwords differ, 3 old password wrong, 4 nothing changed,
 * 5 success, 6 nickname already taken. Other codes show nothing.
 */
package in.dalvino.ssz.game;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class PasswordChangeHandler extends Handler {

	final GameApp game;

	PasswordChangeHandler(GameApp ga) {
		game = ga;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			Toast.makeText(game.activity, "请填写新密码", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 2) {
			Toast.makeText(game.activity, "密码不一致", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 3) {
			Toast.makeText(game.activity, "旧密码错误", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 4) {
			Toast.makeText(game.activity, "信息没有修改", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 5) {
			Toast.makeText(game.activity, "修改成功", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 6) {
			Toast.makeText(game.activity, "修改失败，昵称已存在", Toast.LENGTH_SHORT).show();
		}
		super.handleMessage(msg);
	}

}
