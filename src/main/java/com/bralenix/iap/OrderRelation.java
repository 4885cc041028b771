/*
 * Queries an app's order relationship over SOAP and reports it as an OrderRelationResult. fetch
 * checks the context and network, initialises the security SDK, gets a token, encrypts it and
 * passes the ciphertext to oderRelation. oderRelation sends it as the single "api" property and
 * reads resultCode, type, endTime and transId from the reply. Failures become local result codes:
 * 1003 for no network, 1007 to 1009 for some SDK errors, and 1001 otherwise.
 */
package com.bralenix.iap;

import android.content.Context;

import com.ccit.SecureCredential.agent.bean.SDKErrorCode;
import com.ccit.SecureCredential.agent.sdk.SDKService;
import com.bralenix.tools.NativeMethod;
import com.bralenix.tools.Tools;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class OrderRelation {
	

	
	/**
	 * Builds a "code:message" log text and, when rel is given, sets a local result code. Only four
	 * SDK codes change that code: invalid user key gives 1007, network failure 1003, failed
	 * self-verification 1008 and certificate error 1009. Every other code, unknown ones included,
	 * keeps the 1001 set first.
	 */
	private static String getErrSecuritySDK(int errorCode,OrderRelationResult rel){
		String ret = null;
		// 默认为本地错误码1001
		if(rel!=null) rel.setResultCode(1001);
		
		if(SDKErrorCode.SECSDK_USERKEY_INVALID_ERR==errorCode){
			if(rel!=null) rel.setResultCode(1007);
			ret = errorCode+":用户密钥不可用或者已经失效";
		}
			else
		if(SDKErrorCode.SECSDK_NETWORK_FAIL_ERR==errorCode){
			if(rel!=null) rel.setResultCode(1003);
			ret = errorCode+":网络连接失败";
		}
			else
		if(SDKErrorCode.SECSDK_SELF_VERIFY_FAIL_ERR==errorCode){
			if(rel!=null) rel.setResultCode(1008);
			ret = errorCode+":客户端代码签名自验证失败";	
		}
			else
		if(SDKErrorCode.SECSDK_CERT_ERR==errorCode){
			if(rel!=null) rel.setResultCode(1009);
			ret = errorCode+":用户身份证书无效或者密钥不可用";
		}
			else	
		if(SDKErrorCode.SECSDK_IMEI_ERR==errorCode){
			ret = errorCode+":设备IMEI获取失败";
		}
			else
		if(SDKErrorCode.SECSDK_IMSI_ERR==errorCode){
			ret = errorCode+":设备IMSI获取失败";
		}
			else
		if(SDKErrorCode.SECSDK_PKI_ERR==errorCode){
			ret = errorCode+":SDK用户PKI密钥对获取失败";
		}
			else
		if(SDKErrorCode.SECSDK_PUBKEY_ERR==errorCode){
			ret = errorCode+":SDK用户身份密钥公钥获取失败";
		}
		else
		if(SDKErrorCode.SECSDK_SERVER_PARAMETER_ERR==errorCode){
			ret = errorCode+":后台请求参数有误";
		}
		else
		if(SDKErrorCode.SECSDK_SERVER_BUSY_ERR==errorCode){
			ret = errorCode+":后台忙";
		}
		else
		if(SDKErrorCode.SECSDK_SERVER_DECRYPTION_ERR==errorCode){
			ret = errorCode+":后台业务数据密文解密失败";
		}		
		else
		if(SDKErrorCode.SECSDK_SERVER_MESSAGENAME_ERR==errorCode){
			ret = errorCode+":后台请求消息名称错误";
		}
		else
		if(SDKErrorCode.SECSDK_SERVER_HEAD_PARAMETER_ERR==errorCode){
			ret = errorCode+":后台请求头信息错误";
		}
		else
		if(SDKErrorCode.SECSDK_SERVER_SYSTEM_ERR==errorCode){
			ret = errorCode+":后台系统失败";
		}
		else
		if(SDKErrorCode.SECSDK_SERVER_TRANSACTIONID_ERR==errorCode){
			ret = errorCode+":后台交易ID错误失败";	
		} else {
			ret = errorCode+":未知错误";
		}
		return ret;
	}
	
	/**
	 * A missing property and a throwing getProperty both yield null; the throw is only logged.
	 */
	private static String getPropertyAsString(SoapObject request,String propery){
		String err = null;
		try{
			 Object tmp = request.getProperty(propery);
			 if (tmp != null) {
				 err = tmp.toString();
			 }
		}catch(Exception e) {
			Tools.MLogV("GCSDK","no value of "+propery);
		}
		return err;
	}
	
	/** 
	* @Description: 通过SOAP请求查询订购关系
	* @param api --- Aes密文
	* @param urlValue --- 请求地址
	* @param namespace --- 命名空间
	* @param methodName --- 方法名
	* @return 返回类型 
	*/
	public static OrderRelationResult oderRelation(String api, String urlValue, String namespace,
			String methodName) {

		OrderRelationResult rel = new OrderRelationResult();
		
		SoapObject sobject = new SoapObject(namespace, methodName);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		sobject.addProperty("api", api);
		envelope.bodyOut = sobject;
		HttpTransportSE transport = new HttpTransportSE(urlValue);
		try {
			// The namespace also serves as the SOAP action.
			transport.call(namespace, envelope);
			SoapObject result = (SoapObject) envelope.bodyIn;
			// A null body returns rel with its default 1001. A non-numeric resultCode throws
			// NumberFormatException, which this method does not catch.
			if (result != null) {
				String s = getPropertyAsString(result,"resultCode");
				if (s != null && s.length() > 0) {
					// 0表示查询成功，此时读取订购信息
					if (Integer.parseInt(s)==0){
						String type = getPropertyAsString(result,"type");
						String endTime = getPropertyAsString(result,"endTime");
						String transId = getPropertyAsString(result,"transId");
						rel.setTransId(transId);
						// An absent or empty type keeps the default -1.
						if(type!=null&&type.length()>0) rel.setType(Integer.parseInt(type));
						rel.setEndTime(endTime);
					}
				}
				else
				{
					throw new IllegalArgumentException("resultCode is null"); 
				}
				// This runs for any numeric code, so a non-zero reply returns with only the code
				// set.
				rel.setResultCode(Integer.parseInt(s));
			}
		} catch (IOException e) {
			throw new IllegalArgumentException(e.getMessage()); 
		} catch (XmlPullParserException e) {
			throw new IllegalArgumentException(e.getMessage()); 
		} catch (NullPointerException e) {
			throw new IllegalArgumentException(e.getMessage()); 
		}
		return rel;
	}
	

	public static OrderRelationResult fetch(Context context, String apSecret, String AppID, String IMSI,
			boolean test) {
		OrderRelationResult ret = new OrderRelationResult();
		if(context==null) {
			ret.setResultCode(1001);
		} else {
			// Either Wi-Fi or another network is enough. With neither, 1003 is returned before the
			// SDK is created.
			if ( !Tools.isWifiEnAbled(context) && !Tools.isNetWorkEnAbled(context)) {
				ret.setResultCode(1003);
				return ret;
			} else {
				NativeMethod method = null;
				try {
					method = new NativeMethod();
					SDKService sdk = new SDKService(context);
					//检测安全元件环境
					int isSDkError = sdk.InitSDK(
							AppID,  //应用申请编号
							method.getSecuritySDKURL(), 
							20000, 
							test);
					// InitSDK must run before GetToken. An unrecognised certificate issuer is
					// treated like success; any other code is mapped into ret by the else branch.
					if(SDKErrorCode.SECSDK_SUCCESS==isSDkError||
								SDKErrorCode.SECSDK_APP_CERTISSUER_UNRECOGNIZED_ERR==isSDkError) {
						//用于获取token信息,用户可以理解此token为用户本次请求支付服务的"钥匙"
						String token = sdk.GetToken(
								apSecret, 
								AppID,  
								IMSI, 
								method.getAuthIntFVer(),
								method.getPrepareID());
						// A null token means failure, and GetLastError supplies the code behind
						// ret's result.
						if(token==null) {
							int errorCode = sdk.GetLastError();
							Tools.MLogV("GCSDK", "SDKService GetToken error:"+errorCode);
							//记录错误信息
							Tools.MLogV("GCSDK",getErrSecuritySDK(errorCode,ret));
							return ret;
						}
						//token加密
						String tokenAes = SDKService.Encrypt(token);
						OrderRelationResult rel = oderRelation(tokenAes,method.getOrderRelationUrl(),method.getOrderNameSpace(),method.getOrderMethodName());
						// Only code, type, transId and endTime are copied; errorDec stays null.
						if(rel!=null) {
							ret.setResultCode(rel.getResultCode());
							ret.setType(rel.getType());
							ret.setTransId(rel.getTransId());
							ret.setEndTime(rel.getEndTime());
						}
					} else {
						Tools.MLogV("GCSDK",getErrSecuritySDK(isSDkError,ret));
					}
				}catch(Exception e){
					ret.setResultCode(1001);
					Tools.MLogV("GCSDK",e.getMessage());
				}
			}
		}
		return ret;
	}
}
