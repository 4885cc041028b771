/*
 * Parses a billing check reply in the constructor, copying the JSON fields into public fields. The
 * integer "error" is read before anything else, so either every field is filled or the object
 * keeps error 1001 with all charge fields null. Parsing fails if the reply is null, is not a JSON
 * object, or lacks "error"; errorDesc then holds the exception text.
 */
package com.bralenix.analysis;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The billing check reply (JSON). error 0 means the order may go on; an unreadable reply gives
 * error 1001.
 */
public class CmdBillingRequestResult {
	/**
	 * This default survives only when parsing fails; a successful getInt replaces it with the
	 * server's code.
	 */
	public int error = 1001;
	public String errorDesc;
	public String transactionID;
	public String chargeMobile;
	public String chargeCode;
	public String chargeUrlPrefix;
	public String chargeName;
	public String chargeType;
	public String chargePrice;
	public String chargeDesc;
	public String appName;
	public String apName;
	public String validCode;

	public CmdBillingRequestResult(String reply) {
		try {
			JSONObject j = new JSONObject(reply);
			error = j.getInt("error");
			errorDesc = j.optString("errorDesc");
			// Absent charge fields stay null, so callers can test for presence; errorDesc above
			// defaults to "" instead, because optString without a fallback returns an empty
			// string.
			transactionID = j.optString("transactionID", null);
			chargeMobile = j.optString("chargeMobile", null);
			chargeCode = j.optString("chargeCode", null);
			chargeUrlPrefix = j.optString("chargeUrlPrefix", null);
			chargeName = j.optString("chargeName", null);
			chargeType = j.optString("chargeType", null);
			chargePrice = j.optString("chargePrice", null);
			chargeDesc = j.optString("chargeDesc", null);
			appName = j.optString("appName", null);
			apName = j.optString("apName", null);
		} catch (JSONException | NullPointerException e) {
			// String.valueOf keeps errorDesc non-null even when the exception has no message; it
			// becomes the text "null".
			errorDesc = String.valueOf(e.getMessage());
		}
	}
}
