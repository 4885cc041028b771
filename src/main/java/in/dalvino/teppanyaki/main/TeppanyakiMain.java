/*
 * Static store for three Bundles that the rest of the library reads: CONFIG, taken from the app's
 * manifest meta-data; PHONEINFO, built from TelephonyManager; and ACCESS, supplied by the caller.
 * Init loads the first two behind a progress dialog and sets IsInit. Building runs Init if needed,
 * stores ACCESS and starts the screen for the chosen BuildingType. GetConfig turns a ConfigType
 * into its meta-data key, converting int and boolean values to strings. Building and LoadConfig
 * cast the context to Activity, so they need an Activity context.
 */
package in.dalvino.teppanyaki.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import in.dalvino.teppanyaki.activity.TeppanyakiMallView;
import in.dalvino.teppanyaki.helper.ProgressExt;
import in.dalvino.teppanyaki.helper.ToastExt;

public class TeppanyakiMain {

	/**
	 * 基础配置
	 */
	private static Bundle CONFIG;
	/**
	 * 手机
	 */
	private static Bundle PHONEINFO;
	/**
	 * 柜台
	 */
	private static Bundle ACCESS;

	/**
	 * Set by Init and read by Building and LoginMain.Init to decide whether Init still has to run.
	 */
	public static boolean IsInit = false;
	
	/**
	 * These values are stored under "OPERA" in PHONEINFO and returned by GetPhoneInfo(OPERA).
	 */
	public final static String OPERA_CM = "cm";
	public final static String OPERA_CU = "cu";
	public final static String OPERA_CT = "ct";
	public final static String OPERA_NONE = "none";
	
	
	public final static String UNAME = "0x00";
	public final static String UPWD = "0x01";
	
	
	

	public static void Building(Context context, BuildingType buildingtype,Bundle access) {
		if (!IsInit) {
			Init(context);
		}
		// A null access shows a toast and returns without starting anything; ACCESS keeps its
		// previous value.
		if (access ==null ) {
			ToastExt.Show(context, "亲，遇到问题了。你的参数不完整啊");
		}else {
			Intent intent = new Intent();
			// ACCESS is stored before the switch, so GetAccess returns it even when the type shows
			// only a toast.
			ACCESS = access;
			switch (buildingtype) {
			case MALL:
				 // A context that is not an Activity makes this cast throw ClassCastException.
				 intent.setClass(context, TeppanyakiMallView.class);
				 ((Activity)context).startActivity(intent);
				break;

			// ACTIVITY, and any type without its own case, only shows a toast such as
			// "ACTIVITY暂未开放".
			default:
				ToastExt.Show(context, buildingtype.toString()+"暂未开放");	
				break;
			}
		}
	}
	
	public static Bundle GETCONFIG() {
		return CONFIG;
	}
	
	public static String GetAccess(String key) {
		// Until Building has received a non-null access, ACCESS is null and this throws
		// NullPointerException.
		return ACCESS.getString(key);
	}
	
	/**
	 * 取出内容
	 * 
	 * @param context
	 * @param configType
	 * @return
	 */
	public static String GetConfig(Context context, ConfigType configType) {
		// Loads only CONFIG. It neither loads phone info nor sets IsInit.
		if (CONFIG == null) {
			LoadConfig(context);
		}
		return GetConfig(configType);
	}
	
	/**
	 * 取出内容
	 * 
	 * @param configType
	 * @return
	 */
	public static String GetConfig( ConfigType configType) {
		// CONFIG must already be loaded, otherwise each case throws NullPointerException.
		switch (configType) {
		case CM_APPID:
			// replace removes every "CM_", so a stored "CM_123" comes back as "123".
			return CONFIG.getString("CM_APPID").replace("CM_", "");
		case CM_APPKEY:
			return CONFIG.getString("CM_APPKEY");
		case CM_TIMEOUT:
			// Bundle.getInt returns 0 for a missing key or a value of another type, giving "0";
			// getString returns null in that case.
			return CONFIG.getInt("CM_TIMEOUT")+"";
		case CU_APPID:
			return CONFIG.getInt("CU_APPID")+"";
		case CU_APPKEY:
			return CONFIG.getString("CU_APPKEY");
		case CT_APPID:
			return CONFIG.getInt("CT_APPID")+"";
		case CT_APPKEY:
			return CONFIG.getString("CT_APPKEY");
		case CT_ISDEBUG:
			 return CONFIG.getBoolean("CT_ISDEBUG")+"";
		case QIHU_APPID:
			return CONFIG.getInt("QIHU_APPID")+"";
		case QIHU_APPKEY:
			return CONFIG.getString("QIHU_APPKEY");
		case QIHU_APPSECRET:
			return CONFIG.getString("QIHU_APPSECRET");
		case QH_HOST:
			return CONFIG.getString("QH_HOST");
		case QH_OPENPAY:
			return CONFIG.getString("QH_OPENPAY");
		case QH_OPENLOGIN:
			return CONFIG.getString("QH_OPENLOGIN");
		case QH_COMPANY:
			return CONFIG.getString("QH_COMPANY");
		case QH_GAME:
			return CONFIG.getString("QH_GAME");
		case QH_EN_GAME:
			return CONFIG.getString("QH_EN_GAME");
		case QH_CHANNELID:
			return CONFIG.getString("QH_CHANNELID");
		case QH_VERSIONID:
			return CONFIG.getString("QH_VERSIONID");
		case QH_GAMEID:
			return CONFIG.getString("QH_GAMEID");
		case QH_ISDEBUG:
			 // Read as a string, unlike CT_ISDEBUG, which is read as a boolean.
			 return CONFIG.getString("QH_ISDEBUG");
		case BD_APPID:
			return CONFIG.getInt("BD_APPID")+"";
		case BD_APPKEY:
			return CONFIG.getString("BD_APPKEY");
		case _91APPID:
			// The constant has a leading underscore because a Java name cannot begin with a digit;
			// the meta-data key itself is "91_APPID".
			return CONFIG.getInt("91_APPID")+"";
		case _91APPKEY:
			return CONFIG.getString("91_APPKEY");
			
		default:
			break;
		}
		
		return null;
	}
	/**
	 * 返回手机基本信息
	 * 
	 * @param phonetype
	 * @return
	 */
	public static String GetPhoneInfo(PhoneType phonetype) {
		// PHONEINFO is null until Init has run, so a call before that throws NullPointerException.
		switch (phonetype) {
		case PHONENUM:
			return PHONEINFO.getString("PHONENUM");
		case OPERA:
			return  PHONEINFO.getString("OPERA");
		default:
			break;
		}
		return null;
	}
	
	/**
	 * 加载配置内容
	 * 
	 * @param context
	 */
	public static void Init(Context context) {
			
			ProgressExt.Show(context, "加载中");
			
			LoadConfig(context);
			
			LoadPhoneInfo(context);
			
			ProgressExt.Hide();
			// IsInit becomes true even when LoadConfig caught an exception and left CONFIG null.
			IsInit = true;
	}

	private static Bundle LoadConfig(Context context) {
		// The result is cached. After a failure CONFIG stays null and the next call tries again.
		if (CONFIG == null) {
			try {
				PackageManager pm = context.getPackageManager();
				ApplicationInfo appInfo = pm.getApplicationInfo(((Activity) context)
						.getPackageName(), PackageManager.GET_META_DATA);
				// metaData is null when the manifest declares no meta-data.
				CONFIG = appInfo.metaData;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return CONFIG;
	}

	private static Bundle LoadPhoneInfo(Context context) {
		if (PHONEINFO == null) {
			PHONEINFO = new Bundle();
			TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// getSimOperator gives the SIM's MCC plus MNC, for example "46001", which maps to
			// OPERA_CU below.
			String IMSI = tManager.getSimOperator();
			String PHONENUM = tManager.getLine1Number();
			PHONEINFO.putString("PHONENUM", PHONENUM);
			// A null or empty operator code records OPERA_NONE and returns before the code checks.
			if((IMSI == null)||(IMSI.equals(""))){
				PHONEINFO.putString("OPERA", OPERA_NONE);
				return PHONEINFO;
			}
			// A code not matched by any branch leaves "OPERA" unset, so GetPhoneInfo(OPERA)
			// returns null.
			if (IMSI.equals("46000") || IMSI.equals("46002")
					|| IMSI.equals("46007")) {
				PHONEINFO.putString("OPERA", OPERA_CM);
			} else if (IMSI.equals("46001")) {
				PHONEINFO.putString("OPERA", OPERA_CU);
			} else if (IMSI.equals("46003")) {
				PHONEINFO.putString("OPERA", OPERA_CT);
			} 
		}
		// Runs on every call, including the ones that return the cached bundle.
		System.err.println(PHONEINFO);
		return PHONEINFO;
	}

	/**
	 * 配置类型
	 * 
	 */
	public enum ConfigType {
		/**
		 * Each constant has its own case in GetConfig(ConfigType), which maps it to a meta-data
		 * key.
		 */
		CM_APPID, CM_APPKEY,CM_TIMEOUT,
		CU_APPID, CU_APPKEY,
		CT_APPID, CT_APPKEY,CT_ISDEBUG,
		QIHU_APPID,QIHU_APPKEY,QIHU_APPSECRET,QH_HOST,QH_OPENPAY,QH_OPENLOGIN,QH_COMPANY,QH_GAME,QH_EN_GAME,QH_CHANNELID,QH_VERSIONID,QH_GAMEID,QH_ISDEBUG,
		BD_APPID,BD_APPKEY,
		_91APPID,_91APPKEY
		;
	}

	/**
	 * 手机信息类型
	 * 
	 */
	public enum PhoneType {
		PHONENUM,OPERA
	}
	/**
	 * 入口级别
	 * 
	 */
	public enum BuildingType {
		/**
		 * Only MALL starts an Activity in Building; ACTIVITY only gets the toast.
		 */
		MALL,ACTIVITY
	}
	
}
