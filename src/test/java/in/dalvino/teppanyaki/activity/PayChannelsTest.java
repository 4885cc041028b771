/*
 * Drives each payment channel other than the mall's own options, from a purchase through to the
 * answer it shows. Every channel test opens the mall as 10001 and taps buy on the first ICONS row.
 * It then builds the channel class itself with the mall and calls DoBuy, and follows what that
 * starts: a browser page, a chain of dialogs, or an activity started for result whose result is
 * fed back with receiveResult. The Telecom tests also drive TypaySdkActivity through resource
 * names and play an SMS back to it.
 */
package in.dalvino.teppanyaki.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bralenix.iap.TypaySdkActivity;
import com.linktech.PaymentActivity;

import in.dalvino.stub.MallServer;
import in.dalvino.stub.TelecomServer;
import in.dalvino.teppanyaki.Loop;
import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.mall.Commodity;
import in.dalvino.teppanyaki.pay.PayEvent;
import in.dalvino.teppanyaki.pay.PayMain;
import in.dalvino.teppanyaki.pay.Pay_Ali;
import in.dalvino.teppanyaki.pay.Pay_CT;
import in.dalvino.teppanyaki.pay.Pay_CU;
import in.dalvino.teppanyaki.pay.Pay_Cards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayChannelsTest {
	/**
	 * Counts PayError calls; JUnit makes a new instance for each test, so the count starts at 0.
	 */
	int error;

	private TeppanyakiMallView openAndChoose() throws Exception {
		TeppanyakiMallView mall = Mall.open("10001");
		PayMain.setPayEvent(new PayEvent() {
			public void PayError() { error++; }
		});
		Mall.buy(mall, Commodity.commondityType.ICONS, 0);
		// Drains any activities that buy already started for result, so startedForResult later
		// returns only what DoBuy starts.
		while (shadowOf(mall).getNextStartedActivityForResult() != null)
			;
		return mall;
	}

	@Test
	public void aliOpensTheAnsweredPage() throws Exception {
		TeppanyakiMallView mall = openAndChoose();
		new Pay_Ali(mall).DoBuy();
		// peek leaves the intent queued for the get on the next line.
		Loop.until(() -> shadowOf(mall).peekNextStartedActivity() != null);
		Intent page = shadowOf(mall).getNextStartedActivity();
		String url = page.getStringExtra("url");
		// Only the start and the end are fixed; the order id between them varies.
		assertTrue(url, url.startsWith(MallServer.BASE + "alipay.html?aid=QH") && url.endsWith("&fee=6"));
		BrowserView browser = Robolectric.buildActivity(BrowserView.class, page).setup().get();
		assertEquals(url, shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void cardsPostsTheTypedCard() throws Exception {
		TeppanyakiMallView mall = openAndChoose();
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// This is the last dialog shown before DoBuy, so next looks only at dialogs opened after
		// it; at least one dialog must already have been shown.
		Dialog before = shown.get(shown.size() - 1);
		new Pay_Cards(mall).DoBuy();
		AlertDialog types = next(before);
		// Items are picked by index; the posts checked below expect the third type and the second
		// amount to send typeid=dx and money=20.
		shadowOf(types).clickOnItem(2);
		AlertDialog amounts = next(types);
		shadowOf(amounts).clickOnItem(1);
		AlertDialog form = next(amounts);
		((EditText) form.findViewById(R.id.txt_cardno)).setText("1234567890");
		((EditText) form.findViewById(R.id.txt_cardpwd)).setText("9876");
		form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Loop.until(() -> "充值卡无效".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(PayTest.posted("sorder-v2-70?", "cardno=1234567890, cardpwd=9876, extData=QH"));
		assertTrue(PayTest.posted("sorder-v2-70?", "money=20, typeid=dx"));
	}

	@Test
	public void unicomAnswersUnpaid() throws Exception {
		TeppanyakiMallView mall = openAndChoose();
		new Pay_CU(mall).DoBuy();
		IntentForResult request = startedForResult(mall);
		assertEquals(Pay_CU.SDK_DATA_REQ, request.requestCode);
		PaymentActivity unicom = Robolectric.buildActivity(PaymentActivity.class, request.intent).setup().get();
		// Hands the finished activity's code and data back to the mall, matched by the request
		// intent, as Android does on return.
		shadowOf(mall).receiveResult(request.intent, shadowOf(unicom).getResultCode(), shadowOf(unicom).getResultIntent());
		assertEquals("用户取消支付,购买失败", ShadowToast.getTextOfLatestToast());
		assertEquals(1, error);
		// A failed Unicom payment both reports PayError and closes the mall.
		assertTrue(mall.isFinishing());
	}

	@Test
	public void telecomRunsItsSmsFlowToItsResult() throws Exception {
		TelecomServer.start();
		Context app = RuntimeEnvironment.getApplication();
		// The permission and the subscriber id are set before the mall opens, so they are in place
		// when Pay_CT starts the SDK activity.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460030012345678");
		TeppanyakiMallView mall = openAndChoose();
		new Pay_CT(mall).DoBuy();
		IntentForResult request = startedForResult(mall);
		TypaySdkActivity pay = Robolectric.buildActivity(TypaySdkActivity.class, request.intent).setup().get();
		// text gives an empty string until the view exists, so this polls until the number field
		// is shown and filled.
		Loop.until(() -> text(pay, "phonenum").equals("18912345678"));
		assertEquals("计费点30000000000101", text(pay, "goods"));

		pay.findViewById(id(pay, "sendBtn")).performClick();
		Loop.until(() -> TelecomServer.lastSms != null);
		// Plays the text TelecomServer received back to the activity as an incoming SMS broadcast,
		// built as a 3GPP PDU.
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { deliverPdu("10001888", TelecomServer.lastSms) });
		sms.putExtra("format", "3gpp");
		pay.sendBroadcast(sms);
		Loop.until(() -> pay.findViewById(id(pay, "successmsg")) != null);
		assertEquals("支付失败", text(pay, "successmsg"));

		pay.findViewById(id(pay, "resultsure")).performClick();
		// The result intent is read only once the activity has finished.
		Loop.until(pay::isFinishing);
		Intent result = shadowOf(pay).getResultIntent();
		assertEquals(1005, result.getIntExtra("resultCode", 0));
		// The returned code, 1005, must reach the mall's toast after the colon.
		shadowOf(mall).receiveResult(request.intent, Activity.RESULT_OK, result);
		Loop.until(() -> "支付失败：1005".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void telecomWithoutItsKeyGivesItsInitError() {
		// The intent is built directly rather than by the mall, and it carries only appid and
		// appcode.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypaySdkActivity.class);
		intent.putExtra("appid", "8001");
		intent.putExtra("appcode", "30000000000101");
		TypaySdkActivity pay = Robolectric.buildActivity(TypaySdkActivity.class, intent).setup().get();
		// null makes next scan from the first dialog shown.
		AlertDialog prompt = next(null);
		assertEquals("计费初始化失败", shadowOf(prompt).getMessage().toString());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Loop.until(pay::isFinishing);
		assertEquals(1001, shadowOf(pay).getResultIntent().getIntExtra("resultCode", 0));
	}

	/** The next prompt (not a progress dialog) shown after the given dialog (null: the first). */
	private static AlertDialog next(Dialog previous) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// If the previous dialog is at index 3, the scan starts at 4; a dialog not in the list
		// gives -1 + 1, so the scan starts at 0.
		int from = previous == null ? 0 : shown.indexOf(previous) + 1;
		// This is a one-slot array because the lambda can only capture effectively final locals.
		AlertDialog[] found = new AlertDialog[1];
		Loop.until(() -> {
			for (int i = from; i < shown.size(); i++)
				if (!(shown.get(i) instanceof ProgressDialog))
					return (found[0] = (AlertDialog) shown.get(i)) != null;
			return false;
		});
		return found[0];
	}

	private static IntentForResult startedForResult(Activity mall) {
		// Peeks, so the intent stays queued for the get below.
		Loop.until(() -> shadowOf(mall).peekNextStartedActivityForResult() != null);
		return shadowOf(mall).getNextStartedActivityForResult();
	}

	private static int id(Activity a, String name) {
		// getIdentifier gives 0 when the package has no id of that name.
		return a.getResources().getIdentifier(name, "id", a.getPackageName());
	}

	private static String text(Activity a, String name) {
		TextView view = (TextView) a.findViewById(id(a, name));
		// An empty string for a missing view lets wait conditions compare without null checks.
		return view == null ? "" : view.getText().toString();
	}

	/** An SMS-DELIVER PDU in UCS-2, as the phone network hands it over. */
	private static byte[] deliverPdu(String from, String text) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0x00);
		pdu.write(0x04);
		// The address length counts digits, not bytes.
		pdu.write(from.length());
		pdu.write(0x81);
		// Packs two digits per byte, low nibble first, and pads an odd last digit with 0xf:
		// 10001888 gives 01 00 81 88, and 123 would give 21 f3.
		for (int i = 0; i < from.length(); i += 2)
			pdu.write(((i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xf) << 4) | (from.charAt(i) - '0'));
		pdu.write(0x00);
		pdu.write(0x08);
		pdu.writeBytes(new byte[] { 0x52, 0x21, 0x51, 0x21, 0x43, 0x65, 0x00 });
		// UTF-16BE gives two bytes per character of the Basic Multilingual Plane.
		byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
		// The single length byte counts body bytes, and write keeps only the low eight bits, so
		// the body must stay within 255 bytes.
		pdu.write(body.length);
		pdu.writeBytes(body);
		return pdu.toByteArray();
	}
}
