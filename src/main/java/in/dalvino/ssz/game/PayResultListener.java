/*
 * Handles payment results. A failure only logs to stderr, while a success runs the base handling,
 * tells the player the recharge worked (advising a re-login if coins are missing), finishes ctx
 * and bumps a counter.
 */
package in.dalvino.ssz.game;

import android.app.Activity;
import android.content.Context;

import in.dalvino.ssz.screen.task.TaskManager;
import in.dalvino.teppanyaki.pay.PayEvent;

final class PayResultListener extends PayEvent {

	final GameApp activity;

	PayResultListener(GameApp ga) {
		activity = ga;
	}

	@Override
	public final void PayError() {
		System.err.println("充值失败操作");
	}

	@Override
	public final void PaySuccess(Context ctx) {
		super.PaySuccess(ctx);
		activity.sendMessage("恭喜您！充值成功！如果金币没加，请重新注销登录！");
		((Activity) ctx).finish();
		TaskManager.dataSource.incrementCount("mmjeoiwjo");

	}

}
