package com.bralenix.analysis;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the parameters for the billing requests as query strings, name-value lists or JSON. Each
 * builder writes its keys in a fixed order, with Aes or sig last where present.
 */
public class CmdBillingRequest {
	/** 
	* @Description: 重新获取验证码底层http请求参数构造函数
	* @param sendMobile --- 手机号（作为用户标识）
	* @param transactionID ---- 交易ID
	* @param clientType ---- 终端客户操作系统类型 0：Android 1：IOS
	* @param sig ---- 签名信息
	* @return 返回类型 
	*/
	public static String analysisGetCodeRequest(String sendMobile,String transactionID,int clientType,String sig){
		String b;
		try {
			// Values are inserted as given, so a null argument appears as the literal text null.
			b = "sendMobile=" + sendMobile +
					"&transactionID=" +transactionID+
					"&clientType=" +clientType+
					"&sig=" +sig;
			return b;
		}catch(Exception e) {
			throw new IllegalArgumentException("analysisRequest error");
		}
	}
	
	/** 
	* @Description: 请求分析底层http请求参数构造函数
	* @param pseudoIMSI --- 数字信封
	* @param IMEI ---- 手机服务的序列号
	* @param AppID ---- 内容提供商ID
	* @param AppChargeID ---- 内容提供商计费代码
	* @param testAppFlag ---- 是否测试（1：测试；0：正常）
	* @param prepareID ---- 通过预加载接口获得的预加载ID
	* @param AuthIntFVer ---- SDK接口版本
	* @return 返回类型 
	*/
	public static String analysisRequest(String pseudoIMSI,String IMEI,String AppID,String AppChargeID,int testAppFlag,
			String prepareID,String AuthIntFVer,String md5){
		String b = null;
		try {
			// Every pair ends with '&' so optional pairs can be appended and Aes closes the string
			// without a trailing separator. With both optionals null the result is
			// pseudoIMSI=a&IMEI=b&AppID=c&AppChargeID=d&testAppFlag=0&Aes=m.
			b = "pseudoIMSI=" + pseudoIMSI +
					"&IMEI=" +IMEI+
					"&AppID=" +AppID+
					"&AppChargeID=" +AppChargeID+
					"&testAppFlag=" +testAppFlag+"&";
			if(prepareID!=null) b = b+ "prepareID="+prepareID+"&";
			// AuthIntFVer is sent under the key IntFVer.
			if(AuthIntFVer!=null) b = b+ "IntFVer=" +AuthIntFVer+"&";
			b = b + "Aes=" +md5;
			return b;
		}catch(Exception e) {
			throw new IllegalArgumentException("analysisRequest error");
		}
	}
	/** 
	* @Description: 支付底层http请求参数构造函数
	* @param apSecret --- 程序密钥
	* @param pseudoIMSI --- 数字信封
	* @param IMEI ---- 手机服务的序列号
	* @param AppID ---- 内容提供商ID
	* @param packageName ---- 明文包名
	* @param AppChargeID ---- 内容提供商计费代码
	* @param transactionID ---- 交易ID
	* @param validCode ---- 有效验证码
	* @param validPayPass ---- 支付密码验证密钥
	* @param IntFVer ---- SDK接口版本
	* @param channelId ---- 渠道商编号（可选字段）
	* @param md5 ---- MD5字段
	* @return 返回类型 
	*/
	public static String analysispayRequest(String apSecret,String pseudoIMSI,String IMEI,String AppID,String packageName,
			String AppChargeID,String transactionID,String validCode,String validPayPass,String IntFVer,String channelId,String md5){
		String b = null;
		try {
			// The key spelling differs from analysisRequest: appID and appChargeID start lowercase
			// here.
			b = "apSecret=" + apSecret +
					"&pseudoIMSI=" +pseudoIMSI+
					"&IMEI=" +IMEI+
					"&appID=" +AppID+
					"&packageName=" +packageName+
					"&appChargeID=" +AppChargeID+
					"&transactionID=" +transactionID+
					"&validCode=" +validCode+"&";
			// The key is spelled validpayPass. channelId appears only in this string form and not
			// in the list built by payRequest.
			if(validPayPass !=null) b = b + "validpayPass="+ validPayPass+"&"; 
			if(IntFVer !=null) b = b + "IntFVer=" +IntFVer+"&";
			if(channelId != null) b = b + "channelId=" +channelId+"&";
			b = b + "Aes=" +md5;
			return b;
		}catch(Exception e) {
			throw new IllegalArgumentException("analysispayRequest error");
		}
	}
	/** 
	* @Description: 验证码校验底层http请求参数构造函数
	* @param requestMsg --- Aes密文
	* @return 返回类型 
	*/
	public static List<NameValuePair> checkRequest(String requestMsg){
		List<NameValuePair> params;
		try {
			params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("api", requestMsg));
			return params;
		}catch(Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}
	/** 
	* @Description: 验证码校验底层http请求参数构造函数
	* @param pseudoIMSI --- 数字信封
	* @param IMEI ---- 手机服务的序列号
	* @param AppID ---- 内容提供商ID
	* @param AppChargeID ---- 内容提供商计费代码
	* @param testAppFlag ---- 是否测试（1：测试；0：正常）
	* @param prepareID ---- 通过预加载接口获得的预加载ID
	* @param AuthIntFVer ---- SDK接口版本
	* @param md5---- MD5字段 
	* @return 返回类型 
	*/
	public static List<NameValuePair> checkRequest(String pseudoIMSI,String IMEI,String AppID,String AppChargeID,int testAppFlag,
			String prepareID,String AuthIntFVer,String md5){
		// On failure this returns null instead of throwing, unlike the one-argument overload. Keys
		// match analysisRequest in name and order.
		List<NameValuePair> params = null;
		try {
			params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("pseudoIMSI", pseudoIMSI));
			params.add(new BasicNameValuePair("IMEI", IMEI));
			params.add(new BasicNameValuePair("AppID", AppID));
			params.add(new BasicNameValuePair("AppChargeID", AppChargeID));
			params.add(new BasicNameValuePair("testAppFlag", String.valueOf(testAppFlag)));
			if(prepareID!=null) params.add(new BasicNameValuePair("prepareID", prepareID));
			if(AuthIntFVer!=null) params.add(new BasicNameValuePair("IntFVer", AuthIntFVer));
			params.add(new BasicNameValuePair("Aes", md5));
		}catch(Exception e) {
			e.printStackTrace();
			params = null;
		}
		return params;
	}
	/** 
	* @Description: 有效用户识别底层http请求参数构造函数，mobile与imsi都为空时返回null
	* @return 返回类型 
	*/
	public static String identifyRequest(String transId,String mobile,String imsi,String appChargeId,String orderSn,String appId,
			String timeStamp,String clientType,String interFVersion,String sig){
		String a = null;
		try {
			// Returns null when both mobile and imsi are null. Otherwise either or both follow
			// transId, and appChargeId is sent as appChargeID.
			if(mobile!=null||imsi!=null){
				a = "transId="+transId + "&";
				if(mobile!=null){a=a+"mobile="+mobile+"&";} 
				if(imsi!=null){a=a+"imsi="+imsi+"&";}
				a = a+"appChargeID=" + appChargeId + "&orderSn=" + orderSn + "&appId=" + appId + "&timeStamp=" +timeStamp + "&";
				if(clientType != null){a=a+"clientType="+clientType+"&";} 
				if(interFVersion != null){a=a+"interFVersion="+interFVersion+"&";} 
				// sig is always last, so no trailing '&' remains.
				a=a+"sig="+sig;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return a;
	}
	
	/** 
	* @Description: 支付底层http请求参数构造函数
	* @param requestMsg --- Aes密文
	* @return 返回类型 
	*/
	public static List<NameValuePair> payRequest(String requestMsg){
		List<NameValuePair> params;
		try {
			params = new ArrayList<NameValuePair>();
			// The whole encrypted message travels in the single api field, as in checkRequest.
			params.add(new BasicNameValuePair("api", requestMsg));
			return params;
		}catch(Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}
	/** 
	* @Description: 支付底层http请求参数构造函数
	* @param apSecret --- 程序密钥
	* @param pseudoIMSI --- 数字信封
	* @param IMEI ---- 手机服务的序列号
	* @param AppID ---- 内容提供商ID
	* @param packageName ----  // 明文包名（java端无法获取，前端可读）
	* @param AppChargeID ---- 内容提供商计费代码
	* @param transactionID ---- 交易ID
	* @param validCode ---- 有效验证码
	* @param validPayPass ---- 支付密码验证密钥
	* @param IntFVer ---- SDK接口版本
	* @param md5 ---- MD5字段
	* @return 返回类型 
	*/
	public static List<NameValuePair> payRequest(String apSecret,String pseudoIMSI,String IMEI,String AppID,String packageName,
			String AppChargeID,String transactionID,String validCode,String validPayPass,String IntFVer,String md5){
		// This follows the same failure rule as the list form of checkRequest: it returns null and
		// does not throw.
		List<NameValuePair> params = null;
		try {
			params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("apSecret", apSecret));
			params.add(new BasicNameValuePair("pseudoIMSI", pseudoIMSI));
			params.add(new BasicNameValuePair("IMEI", IMEI));
			params.add(new BasicNameValuePair("appID", AppID));
			params.add(new BasicNameValuePair("packageName", packageName));
			params.add(new BasicNameValuePair("appChargeID", AppChargeID));
			params.add(new BasicNameValuePair("transactionID", transactionID));
			params.add(new BasicNameValuePair("validCode", validCode));
			if(validPayPass !=null) params.add(new BasicNameValuePair("validpayPass", validPayPass));
			if(IntFVer !=null) params.add(new BasicNameValuePair("IntFVer", IntFVer));
			params.add(new BasicNameValuePair("Aes", md5));
		}catch(Exception e) {
			e.printStackTrace();
			params = null;
		}
		return params;
	}
	//单机版http请求参数构造函数
	public static String standaloneRequest(String apSecret,String pseudoIMSI,String IMEI,String AppID,String AppChargeID,int testAppFlag,
			String prepareID,String AuthIntFVer,String md5){
		// org.json removes a key whose value is null. A null AuthIntFVer or other argument
		// therefore leaves that key out instead of writing null. testAppFlag is written as a JSON
		// number.
		JSONObject params = new JSONObject();
		try {
			params.put("apSecret", apSecret);
			params.put("pseudoIMSI", pseudoIMSI);
			params.put("IMEI", IMEI);
			params.put("AppID", AppID);
			params.put("AppChargeID", AppChargeID);
			params.put("testAppFlag", testAppFlag);
			if(prepareID!=null) params.put("prepareID", prepareID);
			params.put("IntFVer", AuthIntFVer);
			params.put("Aes", md5);
		} catch (JSONException e) {
			e.printStackTrace();
			// A JSON error yields null, never a partial object.
			return null;
		}
		return params.toString();
	}
}
