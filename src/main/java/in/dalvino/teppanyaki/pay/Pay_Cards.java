/*
 * Adds a prepaid-card payment option that collects a card type, amount, card number and password
 * through a chain of dialogs, then posts them to the server. The constructor sets the option's
 * icon, title, payment code and detail text, and builds two tables keyed by card label. Buy shows
 * the card-type dialog and then the amount dialog, storing the choices in the typeid and money
 * fields. ShowView asks for the number and password and passes everything to Submit, so it relies
 * on Buy having set those fields first. The server's "m" reply field is shown as a toast.
 */
package in.dalvino.teppanyaki.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.communicate.http.HttpHelper;
import in.dalvino.teppanyaki.communicate.http.RequestListener;
import in.dalvino.teppanyaki.helper.HandleExt;
import in.dalvino.teppanyaki.helper.ToastExt;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.ConfigType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Pay_Cards extends Pay {

	/**
	 * Short type code from typeIds for the chosen card label; null until a card type is picked in
	 * Buy, and read when the confirm button in ShowView is clicked.
	 */
	String typeid;
	/**
	 * Amount string picked in the second dialog of Buy; sent unchanged as the "money" field.
	 */
	String money;
	/**
	 * Label to offered amounts; each array is both the item list of the amount dialog and the
	 * source that the picked index reads from.
	 */
	Map<String, String[]> amounts;
	/**
	 * Label to the code sent as "typeid".
	 */
	Map<String, String> typeIds;

	public Pay_Cards(Context context) {
		super(context);
		icons.setImageResource(R.drawable.icons_cards);
		title.setText("充值卡");
		payment = "70CARD";
		detail.setText("支持电信，移动，联通，网易，骏网，QQ卡");

		// Amounts offered per card type, keyed by the same labels used in typeIds and in the dialog
		// list in Buy.
		amounts = new HashMap<>();
		String[] mobileAmounts = { "10", "20", "30", "50", "100", "200", "300" };
		String[] unicomAmounts = { "20", "30", "50", "100", "300", "500" };
		String[] telecomAmounts = { "10", "20", "30", "50", "100" };
		String[] qqAmounts = { "5", "10", "15", "20", "30", "60", "100", "200" };
		String[] neteaseAmounts = { "10", "15", "20", "30", "50" };
		String[] junnetAmounts = { "4", "5", "6", "10", "15", "20", "30", "50", "100",
				"200" };
		String[] shandaAmounts = { "5", "10", "15", "25", "30", "35", "45", "50", "100",
				"350" };
		amounts.put("中国移动充值卡", mobileAmounts);
		amounts.put("中国联通充值卡", unicomAmounts);
		amounts.put("中国电信充值卡", telecomAmounts);
		amounts.put("网易一卡通", neteaseAmounts);
		amounts.put("骏网一卡通", junnetAmounts);
		amounts.put("盛大一卡通", shandaAmounts);
		amounts.put("QQ卡", qqAmounts);

		typeIds = new HashMap<String, String>();
		typeIds.put("中国移动充值卡", "cm");
		typeIds.put("中国联通充值卡", "cc");
		typeIds.put("中国电信充值卡", "dx");
		typeIds.put("网易一卡通", "wy");
		typeIds.put("骏网一卡通", "jw");
		typeIds.put("盛大一卡通", "sd");
		typeIds.put("QQ卡", "qq");

	}

	@Override
	public void Buy(String... extData) {
		super.Buy(extData);

		// Each label must match a key in amounts and typeIds exactly. Otherwise the lookups return null.
		final String[] cardTypes = { "中国移动充值卡", "中国联通充值卡", "中国电信充值卡", "网易一卡通",
				"骏网一卡通", "盛大一卡通", "QQ卡" };

		// The dialogs are built inside a Runnable posted to the shared handler, so Buy returns
		// before any dialog appears.
		HandleExt.handler.post(new Runnable() {

			@Override
			public void run() {

				new AlertDialog.Builder(getContext()).setTitle("选择卡类")
						.setItems(cardTypes, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									final int which) {
								// The type is saved now, before the amount dialog opens, because
								// Submit later reads it from this field. For example, picking
								// index 6, "QQ卡", sets typeid to "qq" and offers eight amounts.
								typeid = typeIds.get(cardTypes[which]);

								new AlertDialog.Builder(getContext()).setTitle(
										"选择金额")
										.setItems(amounts.get(cardTypes[which]),
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(
															DialogInterface amountDialog,
															int index) {
														// The same array that was given to setItems is
														// indexed here, so money equals the label the user
														// tapped. For example, index 3 of the QQ list gives
														// "20".
														money = amounts.get(cardTypes[which])[index];
														ShowView();
													}
												}).show();
							}
						}).show();

			}
		});
	}

	/**
	 * The field contents are read only when the confirm button is clicked, not when the dialog is
	 * shown.
	 */
	public void ShowView() {
		View v = LayoutInflater.from(getContext()).inflate(
				R.layout.teppanyaki_mall_cards, null);

		final EditText txt_cardno = (EditText) v
				.findViewById(R.id.txt_cardno);
		final EditText txt_cardpwd = (EditText) v
				.findViewById(R.id.txt_cardpwd);

		new AlertDialog.Builder(getContext()).setTitle("请输入卡号和密码")
				.setView(v)
				.setPositiveButton("充值", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// No checks are made on the input here, so empty fields are submitted as
						// empty strings.
						Submit(txt_cardno.getText().toString(), txt_cardpwd
								.getText().toString(), typeid, money,
								PayMain.EXTDATA);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					// Cancel only closes the dialog, and nothing is submitted.
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}

	/**
	 * The five values are packed into a Bundle and posted asynchronously. A body that is not JSON
	 * only prints a stack trace and shows no toast. A request exception shows its message and
	 * finishes the screen, which casts the context to Activity, so this option must be built with
	 * an Activity context.
	 */
	public void Submit(String cardno, String cardpwd, String typeid,
			String money, String extData) {
		Bundle b = new Bundle();
		b.putString("cardno", cardno);
		b.putString("cardpwd", cardpwd);
		b.putString("typeid", typeid);
		b.putString("money", money);
		b.putString("extData", extData);

		// The path is appended directly to the configured host, so that value must already end
		// with a separator.
		String url = TeppanyakiMain.GetConfig(ConfigType.QH_HOST) + "sorder-v2-70";

		HttpHelper.doPost(url, null, b, new RequestListener() {
			@Override
			public void onComplete(int statusCode, String responseBody) {
				try {
					JSONObject j = new JSONObject(responseBody);
					ToastExt.Show(getContext(), j.getString("m"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onException(Throwable th) {
				ToastExt.Show(getContext(), th.getMessage());
				((Activity) getContext()).finish();
			}
		});
	}

}
