/*
 * Parses a pay reply. On any parse failure, Result and orderSn stay null and resultDesc carries
 * the exception message. A reply that has Result but no orderSn leaves only orderSn null.
 */
package com.bralenix.analysis;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to a pay request (JSON): Result "0" with the order number on success.
 */
public class CmdOrderRequest {
	public String Result;
	public String resultDesc;
	public String orderSn;

	public CmdOrderRequest(String reply) {
		try {
			JSONObject j = new JSONObject(reply);
			Result = j.getString("Result");
			resultDesc = j.optString("resultDesc");
			orderSn = j.optString("orderSn", null);
		} catch (JSONException | NullPointerException e) {
			resultDesc = String.valueOf(e.getMessage());
		}
	}
}
