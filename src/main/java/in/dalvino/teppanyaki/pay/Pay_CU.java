/*
 * Starts the `com.linktech.PaymentActivity` screen with a bundle built from config values read
 * when the instance is created, plus caller arguments. The result comes back to the calling
 * activity under request code `SDK_DATA_REQ`, so `getContext()` must be an `Activity`.
 */
package in.dalvino.teppanyaki.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.linktech.PaymentActivity;

import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.ConfigType;

/**
 * 中国联通
 */
public class Pay_CU extends Pay {
	public static int SDK_DATA_REQ = 1000;
	// 设置屏幕方向 true代表横屏 false代表竖屏
	public boolean ui_horizontal = true;
	// 游戏服务器
	private String softserver = "随身赛";
	// 应用编号
	// 应用密钥
	private String appId = TeppanyakiMain.GetConfig(ConfigType.CU_APPID);
	/**
	 * Like the other config-backed fields, this is read once at instance creation, so config
	 * changes after that are not seen by this instance.
	 */
	private String appKey = TeppanyakiMain.GetConfig(ConfigType.CU_APPKEY);
	// 公司
	private String company = TeppanyakiMain.GetConfig(ConfigType.QH_COMPANY);
	// 游戏名称
	private String game = TeppanyakiMain.GetConfig(ConfigType.QH_GAME);
	// 设置状态: 未购买
	public static int goodPayStatus = 0;

	public Pay_CU(Context context) {
		super(context);
		payment = "CU";
	}

	@Override
	public void Buy(String... ss) {
		Intent intent = new Intent(getContext(), PaymentActivity.class);
		Bundle data = new Bundle();
		data.putCharSequence("softcode", appId);
		data.putCharSequence("keys", appKey);
		data.putCharSequence("company", company);
		// `ss` needs at least five entries: `ss[1]` is the player name, `ss[2]` the customer,
		// `ss[3]` the goods and `ss[4]` the amount.
		data.putCharSequence("customer", ss[2]);
		data.putCharSequence("softgood", ss[3]);
		data.putBoolean("ui_horizontal", ui_horizontal);
		// Appends "00" to the string, so an `ss[4]` of "6" is sent as "600"; the value is not
		// checked as a number.
		data.putCharSequence("money", ss[4] + "00");
		data.putCharSequence("gamename", game);
		data.putCharSequence("softserver", softserver);
		data.putCharSequence("playername", ss[1]);
		// `PayMain.EXTDATA` is read when `Buy` runs, so it must be set before the purchase starts.
		data.putCharSequence("orderno", PayMain.EXTDATA);
		intent.putExtras(data);
		((Activity) getContext()).startActivityForResult(intent, SDK_DATA_REQ);
	}
}
