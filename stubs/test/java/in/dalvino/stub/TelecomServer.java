/*
 * Runs a loopback HTTP server for SMS billing. Each request except orderRelation carries a form
 * field "api" whose Base64 text decodes to "k=v&…" parameters and is answered as JSON;
 * orderRelation is read as SOAP and answered as XML. A purchase runs check, which opens a
 * transaction and derives the charge mobile, then code, which stores a six-digit code and puts the
 * SMS text in lastSms, then pay, which needs that code and the paid flag. start resets
 * transactions, lastSms and paid; answer is synchronized so transactions change one request at a
 * time.
 */
package in.dalvino.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Telecom SMS billing server (ctbilling.example:18082 on loopback, the addresses
 * of the NativeMethod stand-in): check, verify-code SMS, pay, and the SOAP order-relation query.
 * The form field "api" is the Base64 text the CCIT stand-in makes. A code SMS is kept in lastSms
 * for the test to deliver. Pay and order relations stay unpaid unless a test calls setPaid(true).
 */
public class TelecomServer {
	public static final int PORT = 18082;
	/**
	 * Volatile because the server thread writes it and the test thread reads it to deliver the
	 * code.
	 */
	public static volatile String lastSms;

	private static HttpServer server;
	private static boolean paid;
	/**
	 * Transaction id to its fields "mobile" and "chargeCode", plus "code" once code has been
	 * asked.
	 */
	private static final Map<String, Map<String, String>> transactions = new HashMap<String, Map<String, String>>();
	private static final Random random = new Random();

	/** For tests only. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static synchronized void start() throws IOException {
		// The reset comes before the started check, so every call clears state even when the
		// server is already running.
		paid = false;
		lastSms = null;
		transactions.clear();
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", TelecomServer::handle);
		server.start();
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		try {
			byte[] body = ex.getRequestBody().readAllBytes();
			// orderRelation is read raw because its body is SOAP XML, not a form.
			if (path.equals("orderRelation")) {
				MallServer.send(ex, 200, "text/xml; charset=utf-8", soap(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
				return;
			}
			String api = MallServer.form(new java.io.ByteArrayInputStream(body)).get("api");
			// A missing api field makes the decoder throw and ends in a 500; the decoded values
			// are not URL-decoded.
			Map<String, String> p = query(new String(Base64.getDecoder().decode(api), StandardCharsets.UTF_8));
			MallServer.send(ex, 200, "application/json; charset=utf-8", answer(path, p).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			MallServer.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static synchronized String answer(String path, Map<String, String> p) throws Exception {
		switch (path) {
		case "check": {
			// Aes is only checked for presence.
			if (empty(p.get("AppID")) || empty(p.get("AppChargeID")) || empty(p.get("Aes")))
				return "{\"error\":1001,\"errorDesc\":\"参数错误\"}";
			if (empty(p.get("pseudoIMSI")))
				return "{\"error\":1009,\"errorDesc\":\"无法识别号码\"}";
			// The last eight characters of the decoded IMSI follow "189", so IMSI 460030123456789
			// gives mobile 18923456789; a shorter IMSI is used whole.
			String imsi = new String(Base64.getDecoder().decode(p.get("pseudoIMSI")), StandardCharsets.UTF_8);
			// Appending the map size keeps ids distinct when two checks fall in the same
			// millisecond.
			String id = "T" + System.currentTimeMillis() + transactions.size();
			Map<String, String> t = new HashMap<String, String>();
			t.put("mobile", "189" + imsi.substring(Math.max(0, imsi.length() - 8)));
			t.put("chargeCode", p.get("AppChargeID"));
			transactions.put(id, t);
			// Apart from the ids, the mobile and the names built from them, every field is fixed
			// text.
			return new JSONObject().put("error", 0).put("transactionID", id).put("chargeMobile", t.get("mobile"))
					.put("chargeCode", p.get("AppChargeID")).put("chargeUrlPrefix", "http://ctbilling.example:" + PORT + "/pay")
					.put("chargeName", "计费点" + p.get("AppChargeID")).put("chargeType", "1").put("chargePrice", "1")
					.put("chargeDesc", "游戏道具").put("appName", "应用" + p.get("AppID")).put("apName", "中国电信").toString();
		}
		case "code": {
			Map<String, String> t = transactions.get(p.get("transactionID"));
			// A code is made only when sendMobile equals the mobile that check derived for this
			// transaction.
			if (t == null || !t.get("mobile").equals(p.get("sendMobile")))
				return "{\"Result\":\"1001\",\"resultDesc\":\"交易不存在\"}";
			// %06d pads to six digits, so 42 becomes 000042.
			String code = String.format("%06d", random.nextInt(1000000));
			t.put("code", code);
			lastSms = "【天翼支付】您本次支付的验证码为：" + code + "。请勿泄露。";
			return "{\"Result\":\"0\"}";
		}
		case "pay": {
			Map<String, String> t = transactions.get(p.get("transactionID"));
			if (t == null)
				return "{\"Result\":\"1001\",\"resultDesc\":\"交易不存在\"}";
			// A missing validCode throws and ends in a 500; before code has been asked, t has no
			// "code" and any value gets 1014.
			if (!p.get("validCode").equals(t.get("code")))
				return "{\"Result\":\"1014\",\"resultDesc\":\"验证码错误\"}";
			// The code is checked before paid, so a wrong code reports 1014 even while paid is
			// false.
			if (!paid)
				return "{\"Result\":\"1002\",\"resultDesc\":\"未支付\"}";
			return new JSONObject().put("Result", "0").put("orderSn", "CT" + p.get("transactionID")).toString();
		}
		default:
			return "{\"error\":1001,\"errorDesc\":\"unknown\"}";
		}
	}

	/** The order-relation query: its token names the app and SIM; a relation exists once paid. */
	private static String soap(String request) {
		// Only the first api element is used; its text must be Base64 of "k=v&…" with appId and
		// imsi.
		Matcher m = Pattern.compile("<api>([^<]*)</api>").matcher(request);
		String inner;
		if (!m.find()) {
			inner = "<resultCode>1001</resultCode>";
		} else {
			Map<String, String> token = query(new String(Base64.getDecoder().decode(m.group(1)), StandardCharsets.UTF_8));
			if (empty(token.get("appId")) || empty(token.get("imsi")))
				inner = "<resultCode>1001</resultCode>";
			else if (!paid)
				inner = "<resultCode>2</resultCode>";
			else
				inner = "<resultCode>0</resultCode><type>2</type><endTime>20301231235959</endTime><transId>R"
						+ token.get("appId") + token.get("imsi") + "</transId>";
		}
		// The response namespace equals NativeMethod's getOrderNameSpace.
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body><queryOrderRelationResponse xmlns=\"http://ctbilling.example/\">" + inner
				+ "</queryOrderRelationResponse></soap:Body></soap:Envelope>";
	}

	/**
	 * Unlike MallServer.form, values are not URL-decoded; a repeated key keeps its last value and
	 * pairs with no '=' are dropped.
	 */
	private static Map<String, String> query(String text) {
		Map<String, String> p = new HashMap<String, String>();
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				p.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
		return p;
	}

	private static boolean empty(String s) {
		// NativeMethod's String.join writes a null field as "null", so that text also counts as
		// empty.
		return s == null || s.isEmpty() || s.equals("null");
	}
}
