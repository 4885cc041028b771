/*
 * Parses a verify-code reply. Result stays null when the reply is null, is not a JSON object or
 * has no "Result"; resultDesc then carries the exception message instead of the server's text.
 */
package com.bralenix.analysis;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to a verify-code request (JSON): Result "0" when the code SMS was sent.
 */
public class CmdGetCodeResult {
	public String Result;
	public String resultDesc;

	public CmdGetCodeResult(String reply) {
		try {
			JSONObject j = new JSONObject(reply);
			Result = j.getString("Result");
			resultDesc = j.optString("resultDesc");
		} catch (JSONException | NullPointerException e) {
			resultDesc = String.valueOf(e.getMessage());
		}
	}
}
