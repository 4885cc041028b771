/*
 * Holds the outcome of an order-relationship query, with a getter and a setter for each value.
 * Until a setter runs, the result code is 1001, the type is -1 and the strings are null.
 */
package com.bralenix.iap;

public class OrderRelationResult {
	// 默认为本地错误码1001
	private int mResultCode=1001;

	private String mTransId=null;
	/**
	 * -1 means the reply gave no order type.
	 */
	private int mType=-1;
	private String mEndTime=null;
	private String mErrorDec=null;
	public String getEndTime() {
		return mEndTime;
	}

	public String getErrorDec() {
		return mErrorDec;
	}

	public int getResultCode() {
		return mResultCode;
	}

	public String getTransId() {
		return mTransId;
	}

	public int getType() {
		return mType;
	}

	public void setEndTime(String endTime) {
		mEndTime = endTime;
	}

	public void setErrorDec(String errorDec) {
		mErrorDec = errorDec;
	}

	public void setResultCode(int resultCode) {
		mResultCode = resultCode;
	}

	public void setTransId(String transId) {
		mTransId = transId;
	}

	public void setType(int type) {
		mType = type;
	}
}
