/*
 * Receives remote configuration as JSON and copies each known key into a static field of
 * ServerConfig. Whenever a key is missing or blank, the field gets a built-in default instead.
 * Nothing is returned; other code reads the updated ServerConfig fields afterwards.
 */
package in.dalvino.ssz.g;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

// 在线参数onlineconfig回调
final class OnlineConfigListener implements UmengOnlineConfigureListener {

	@Override
	public final void onDataReceived(JSONObject data) {
		// A null payload leaves every ServerConfig field as it was.
		if(data != null){
		// optString returns an empty string for a missing key, so missing and empty keys both pick
		// the default; each key is read twice, once for the test and once for the value, and
		// whitespace-only values are kept.
		ServerConfig.serverUrl = data.optString("server").length() == 0?"http://203.0.113.10:9300":data.optString("server");
		ServerConfig.downloadUrl= data.optString("downloadAPK").length() == 0?"http://cards.example/qh_zjh_lastest.apk":data.optString("downloadAPK");
		ServerConfig.prisonersUrl= data.optString("prisonersURL").length() == 0?"http://cards.example:8000/nn/prisoners.html":data.optString("prisonersURL");
		ServerConfig.noticeUrl= data.optString("notice_url").length() == 0?"http://cards.example:8000/nn/notice.html":data.optString("notice_url");
		ServerConfig.huopingUrl= data.optString("huopingURL").length() == 0?"http://cards.example:8000/nn/huoping.html":data.optString("huopingURL");
		ServerConfig.suishenUrl= data.optString("suishenURL").length() == 0?"http://cards.example:8000/nn/suishen.html":data.optString("suishenURL");
		ServerConfig.mxzzrUrl= data.optString("mxzzrURL").length() == 0?"http://cards.example:8000/nn/mxzzr.txt":data.optString("mxzzrURL");
		ServerConfig.bzbFileUrl= data.optString("_100bzb").length() == 0?"http://cards.example:8000/nn/_100bzb.txt":data.optString("_100bzb");
		ServerConfig.txFileUrl= data.optString("_0tx").length() == 0?"http://cards.example:8000/nn/_0tx.txt":data.optString("_0tx");
		ServerConfig.baseUrl= data.optString("comIntefaceUrl").length() == 0?"http://cards.example:8000/":data.optString("comIntefaceUrl");
		ServerConfig.versionUrl= data.optString("version").length() == 0?"http://cards.example:8000/nn/version.txt":data.optString("version");
		ServerConfig.systemMessage= data.optString("sysMsgs").length() == 0?"[系统]唯一官方客服QQ:10000000,[系统]购买金币可以到商城购买":data.optString("sysMsgs");
		// Unlike the other keys, this one defaults to an empty string, so a missing key and an
		// empty one give the same result.
		ServerConfig.hiddenChannels= data.optString("notDisplaySSS").length() == 0?"":data.optString("notDisplaySSS");
	    ServerConfig.bairenHelpUrl= data.optString("bairenHelp").length() == 0 ?"http://cards.example:8000/nn/bairenHelp.html" : data.optString("bairenHelp");
	    ServerConfig.customRulesUrl= data.optString("bairenZDYJ").length() == 0 ?"http://cards.example:8000/nn/qidai.html" : data.optString("bairenZDYJ");
		ServerConfig.userAgreementUrl= data.optString("yonghuxieyi").length() == 0 ?"http://cards.example:8000/nn/yonghuxieyi.html" : data.optString("yonghuxieyi");
		ServerConfig.subordinateUrl= data.optString("myXiaXian").length() == 0 ?"http://cards.example:8000/nn/qidai.html" : data.optString("myXiaXian");
		}
	}
	
}
