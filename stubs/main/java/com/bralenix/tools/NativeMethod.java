/*
 * URLs are built from the static host, so changing host moves all four of them; each Encrypt
 * method here only joins its arguments with '&', and getImsiEncrypt only Base64-encodes.
 */
package com.bralenix.tools;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the billing module's native library (billing addresses and the texts that are
 * signed). The addresses point at the loopback stand-in of the Telecom billing server, host
 * ctbilling.example (stubs/hosts).
 */
public class NativeMethod {
	public static String host = "http://ctbilling.example:18082/";
	private String prepareID = "0";

	public String getSecuritySDKURL() { return host + "sdk"; }
	public String getAppcheckUrl() { return host + "check"; }
	public String getCodeUrl() { return host + "code"; }
	public String getOrderRelationUrl() { return host + "orderRelation"; }
	public String getOrderNameSpace() { return "http://ctbilling.example/"; }
	public String getOrderMethodName() { return "queryOrderRelation"; }
	public String getIntFVer() { return "1.0"; }
	public String getAuthIntFVer() { return "1.0"; }
	public String getValidpayPass() { return "0"; }
	public String getPrepareID() { return prepareID; }
	public void setPrepareID(String id) { prepareID = id; }

	public String getImsiEncrypt(String imsi) {
		return imsi == null ? null : Base64.getEncoder().encodeToString(imsi.getBytes(StandardCharsets.UTF_8));
	}

	public String getCheckRequestEncrypt(String imsi, String imei, String appId, String appCode,
			String type, String prepareId, String intFVer) {
		return join(imsi, imei, appId, appCode, type, prepareId, intFVer);
	}

	public String getCodeRequestEncrypt(String mobile, String transactionId, int price) {
		return join(mobile, transactionId, String.valueOf(price));
	}

	public String getPayRequestEncrypt(String apSecret, String imsi, String imei, String appId,
			String packageName, String chargeCode, String transactionId, String validCode,
			String validPayPass, String intFVer, String channelId) {
		return join(apSecret, imsi, imei, appId, packageName, chargeCode, transactionId, validCode,
				validPayPass, intFVer, channelId);
	}

	private static String join(String... parts) {
		return String.join("&", parts);
	}
}
