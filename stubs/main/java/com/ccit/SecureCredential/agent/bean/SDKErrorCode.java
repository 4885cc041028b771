/*
 * Plain int constants: 0 is success, the other codes run 1 to 11, and the SECSDK_SERVER_ codes run
 * 20 to 26.
 */
package com.ccit.SecureCredential.agent.bean;

/**
 * Stand-in for the CCIT security SDK's error codes (the SDK can't be had here).
 */
public class SDKErrorCode {
	public static final int SECSDK_SUCCESS = 0;
	public static final int SECSDK_PARAM_ERR = 1;
	public static final int SECSDK_NO_INIT_ERR = 2;
	public static final int SECSDK_USERKEY_INVALID_ERR = 3;
	public static final int SECSDK_NETWORK_FAIL_ERR = 4;
	public static final int SECSDK_SELF_VERIFY_FAIL_ERR = 5;
	public static final int SECSDK_CERT_ERR = 6;
	public static final int SECSDK_IMEI_ERR = 7;
	public static final int SECSDK_IMSI_ERR = 8;
	public static final int SECSDK_PKI_ERR = 9;
	public static final int SECSDK_PUBKEY_ERR = 10;
	public static final int SECSDK_APP_CERTISSUER_UNRECOGNIZED_ERR = 11;
	public static final int SECSDK_SERVER_PARAMETER_ERR = 20;
	public static final int SECSDK_SERVER_BUSY_ERR = 21;
	public static final int SECSDK_SERVER_DECRYPTION_ERR = 22;
	public static final int SECSDK_SERVER_MESSAGENAME_ERR = 23;
	public static final int SECSDK_SERVER_HEAD_PARAMETER_ERR = 24;
	public static final int SECSDK_SERVER_SYSTEM_ERR = 25;
	public static final int SECSDK_SERVER_TRANSACTIONID_ERR = 26;
}
