package in.dalvino.ssz.g;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

// 在线参数onlineconfig回调
final class OnlineConfigListener implements UmengOnlineConfigureListener {

	@Override
	public final void onDataReceived(JSONObject data) {
		if(data != null){
		Config.serverUrl = data.optString("server").length() == 0?"http://203.0.113.10:9300":data.optString("server");
		Config.downloadApkUrl= data.optString("downloadAPK").length() == 0?"http://cards.example/qh_zjh_lastest.apk":data.optString("downloadAPK");
		Config.prisonersUrl= data.optString("prisonersURL").length() == 0?"http://cards.example:8000/nn/prisoners.html":data.optString("prisonersURL");
		Config.noticeUrl= data.optString("noticeURL").length() == 0?"http://cards.example:8000/nn/notice.html":data.optString("noticeURL");
		Config.huopingUrl= data.optString("huopingURL").length() == 0?"http://cards.example:8000/nn/huoping.html":data.optString("huopingURL");
		Config.suishenUrl= data.optString("suishenURL").length() == 0?"http://cards.example:8000/nn/suishen.html":data.optString("suishenURL");
		Config.mxzzrUrl= data.optString("mxzzrURL").length() == 0?"http://cards.example:8000/nn/mxzzr.txt":data.optString("mxzzrURL");
		Config.bzb100Url= data.optString("_100bzb").length() == 0?"http://cards.example:8000/nn/_0tx.txt":data.optString("_100bzb");
		Config.zeroTxUrl= data.optString("_0tx").length() == 0?"http://cards.example:8000/nn/_100bzb.txt":data.optString("_0tx");
		Config.commonInterfaceUrl= data.optString("comIntefaceUrl").length() == 0?"http://cards.example:8000/":data.optString("comIntefaceUrl");
		Config.versionUrl= data.optString("version").length() == 0?"http://cards.example:8000/nn/version.txt":data.optString("version");
		Config.sysMsgs= data.optString("sysMsgs").length() == 0?"[系统]唯一官方客服QQ:10000000,[系统]购买金币可以到商城购买":data.optString("sysMsgs");
		Config.notDisplaySSS= data.optString("notDisplaySSS").length() == 0?"":data.optString("notDisplaySSS");
	    Config.bairenHelpUrl= data.optString("bairenHelp").length() == 0 ?"http://cards.example:8000/nn/bairenHelp.html" : data.optString("bairenHelp");
	    Config.bairenZdyjUrl= data.optString("bairenZDYJ").length() == 0 ?"http://cards.example:8000/nn/qidai.html" : data.optString("bairenZDYJ");
		Config.userAgreementUrl= data.optString("yonghuxieyi").length() == 0 ?"http://cards.example:8000/nn/yonghuxieyi.html" : data.optString("yonghuxieyi");
		Config.myXiaXianUrl= data.optString("myXiaXian").length() == 0 ?"http://cards.example:8000/nn/qidai.html" : data.optString("myXiaXian");
		}
	}
	
}
