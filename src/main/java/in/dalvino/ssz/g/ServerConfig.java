/*
 * Holds the app's server and page addresses and two display strings as shared static fields,
 * filled with built-in defaults when the class loads. loadOnlineConfig replaces each field with
 * the matching Umeng online configuration parameter whenever that parameter is non-empty. It then
 * reads the app's manifest meta-data to decide whether to turn off Settings.showExtraTab. Code
 * that reads these fields before loadOnlineConfig runs sees the defaults.
 */
package in.dalvino.ssz.g;

import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;

import in.dalvino.ssz.game.MainActivity;

public final class ServerConfig {
    /**
     * Every field here is public, static and reassignable, and loadOnlineConfig overwrites them in
     * place.
     */
    public static String baseUrl;
    public static String bairenHelpUrl;
    public static String bzbFileUrl;
    public static String customRulesUrl;
    public static String defaultChannel;
    public static String downloadUrl;
    /**
     * Text that loadOnlineConfig searches for the INTRODUCED meta-data value.
     */
    public static String hiddenChannels;
    public static String huopingUrl;
    public static String mxzzrUrl;
    public static String noticeUrl;
    public static String prisonersUrl;
    public static String serverUrl;
    public static String subordinateUrl;
    public static String suishenUrl;
    public static String systemMessage;
    public static String txFileUrl;
    public static String userAgreementUrl;
    public static String versionUrl;

    static {
        // Defaults used until loadOnlineConfig overrides them; customRulesUrl and subordinateUrl
        // start with the same value.
        baseUrl = "http://game.example:8000/";
        downloadUrl = "http://game.example/qh_zjh_lastest.apk";
        prisonersUrl = "http://game.example:8000/nn/prisoners.html";
        noticeUrl = "http://game.example:8000/nn/notice.html";
        huopingUrl = "http://game.example:8000/nn/huoping.html";
        suishenUrl = "http://game.example:8000/nn/suishen.html";
        mxzzrUrl = "http://game.example:8000/nn/mxzzr.txt";
        bzbFileUrl = "http://game.example:8000/nn/_100bzb.txt";
        versionUrl = "http://game.example:8000/nn/version.txt";
        txFileUrl = "http://game.example:8000/nn/_0tx.txt";
        hiddenChannels = "";
        systemMessage = "[系统]唯一官方客服QQ:10000000,[系统]购买金币可以到商城购买";
        userAgreementUrl = "http://game.example:8000/nn/yonghuxieyi.html";
        bairenHelpUrl = "http://game.example:8000/nn/bairenHelp.html";
        customRulesUrl = "http://game.example:8000/nn/qidai.html";
        subordinateUrl = "http://game.example:8000/nn/qidai.html";
        serverUrl = "http://203.0.113.10:9300";
        defaultChannel = "1";
    }

    /**
     * Reads one string from the application's manifest meta-data bundle, fetched with
     * PackageManager.GET_META_DATA; when the package cannot be found, the stack trace is printed
     * and "" is returned.
     */
    private static String readMetaData(Context context, String key) {
        String value;
        try {
            value = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            value = "";
            e.printStackTrace();
            return value;
        }
        return value;
    }

    public static void loadOnlineConfig(MainActivity mainActivity) {
        String introduced;
        // Each parameter overrides its field only when its value is non-empty, so an empty value
        // keeps the current setting. The parameter keys differ from the field names, for example
        // comIntefaceUrl sets baseUrl.
        String configParams = MobclickAgent.getConfigParams(mainActivity, "server");
        if (configParams.length() > 0) {
            serverUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "downloadAPK");
        if (configParams.length() > 0) {
            downloadUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "prisonersURL");
        if (configParams.length() > 0) {
            prisonersUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "notice_url");
        if (configParams.length() > 0) {
            noticeUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "huopingURL");
        if (configParams.length() > 0) {
            huopingUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "suishenURL");
        if (configParams.length() > 0) {
            suishenUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "mxzzrURL");
        if (configParams.length() > 0) {
            mxzzrUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "_100bzb");
        if (configParams.length() > 0) {
            bzbFileUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "_0tx");
        if (configParams.length() > 0) {
            txFileUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "comIntefaceUrl");
        if (configParams.length() > 0) {
            baseUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "version");
        if (configParams.length() > 0) {
            versionUrl = configParams;
        }

        // notDisplaySSS fills hiddenChannels, which is tested below, so this override has to come
        // before the meta-data check.
        configParams = MobclickAgent.getConfigParams(mainActivity, "notDisplaySSS");
        if (configParams.length() > 0) {
            hiddenChannels = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "sysMsgs");
        if (configParams.length() > 0) {
            systemMessage = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "yonghuxieyi");
        if (configParams.length() > 0) {
            userAgreementUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "bairenHelp");
        if (configParams.length() > 0) {
            bairenHelpUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "bairenZDYJ");
        if (configParams.length() > 0) {
            customRulesUrl = configParams;
        }

        configParams = MobclickAgent.getConfigParams(mainActivity, "myXiaXian");
        if (configParams.length() > 0) {
            subordinateUrl = configParams;
        }

        introduced = readMetaData(mainActivity, "INTRODUCED");
        // This is a substring test: the extra tab is hidden when the INTRODUCED value appears
        // anywhere in hiddenChannels.
        if (hiddenChannels.indexOf(introduced) != -1) {
            Settings.showExtraTab = false;
        }

        // The listener is registered only after the current values have been applied.
        MobclickAgent.setOnlineConfigureListener(new OnlineConfigListener());
    }
}
