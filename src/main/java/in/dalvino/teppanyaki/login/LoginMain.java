/*
 * Static entry point that sends login, logout and try-login requests to a named ILogin
 * implementation. Each Do method first calls Init while ISINIT is false. It then looks up the
 * implementation by name in LOGINMAP and forwards the call with the same arguments. Init makes
 * sure TeppanyakiMain is initialised, stores the context in CONTEXT and reads the QH_OPENLOGIN
 * config value. It splits that value on '|' and hands the names to LoadLogins, which fills the
 * map.
 */
package in.dalvino.teppanyaki.login;

import android.content.Context;

import in.dalvino.teppanyaki._360.Login360;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.ConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录逻辑
 */
public class LoginMain {

	private static boolean ISINIT = false;

	public static Context CONTEXT;
	private static Map<String, ILogin> LOGINMAP;


	/**
	 * 登录
	 * @param context 上下文
	 * @param loginbywho 用指定登录器登录
	 * @param isshowprogress 是否显示进度条
	 * @param loginevent 返回登录信息事件
	 */
	public static void DoLogin(Context context, String loginbywho, boolean isshowprogress, LoginEvent loginevent) {
		if (!ISINIT) {Init(context);}
		// A name with no map entry makes get return null, and the call then throws
		// NullPointerException.
		LOGINMAP.get(loginbywho).DoLogin(context,isshowprogress,loginevent);
	}

	/**
	 * 登出
	 * @param context
	 * @param loginbywho
	 */
	public static void DoLoginOut(Context context,String loginbywho) {
		if (!ISINIT) {Init(context);}
		LOGINMAP.get(loginbywho).DoLoginOut(context);
	}

	/**
	 * 尝试登陆
	 * @param context
	 * @param loginbywho
	 * @param enable 是否开启自动登陆
	 */
	public static void DoTryLogin(Context context,String loginbywho,boolean enable,LoginEvent loginevent) {
		if (!ISINIT) {Init(context);}
		LOGINMAP.get(loginbywho).DoTryLogin(context,enable,loginevent);

	}

	/**
	 * 
	 * 初始化 保存上下文并装载配置中开启的登录器
	 * 
	 * @param context
	 */
	public static void Init(Context context) {
		
		if (!ISINIT) {
			
			if (!TeppanyakiMain.IsInit) {
				TeppanyakiMain.Init(context);
			}
			// CONTEXT has to be set before LoadLogins runs, because each Login360 is built from
			// CONTEXT.
			CONTEXT = context;
			String openLogins = TeppanyakiMain.GetConfig(ConfigType.QH_OPENLOGIN);
			// split takes a regex, so the pipe is escaped; "LOGIN_360|LOGIN_91" gives
			// {"LOGIN_360", "LOGIN_91"}.
			String[] logins = openLogins.split("\\|");
			LoadLogins(logins);
		}

	}

	/**
	 * 装载登录器
	 * @param loginnames 登录器集合
	 */
	public static void LoadLogins(String[] loginnames) {
		
		// The map is built only on the first call. Later calls with other names leave it
		// unchanged.
		if (LOGINMAP == null) {
			LOGINMAP = new HashMap<String, ILogin>();
			for (int i = 0; i < loginnames.length; i++) {
				// Names are compared exactly and case-sensitively; only "LOGIN_360" puts an entry
				// in the map.
				if (loginnames[i].equals("LOGIN_360")) {
					LOGINMAP.put(loginnames[i], new Login360(CONTEXT));
				}
				else if (loginnames[i].equals("LOGIN_91")){ 
					}
				else if (loginnames[i].equals("LOGIN_GFAN")){
					}
				else if (loginnames[i].equals("LOGIN_BAIDU")) { 
					}
			}
		}
	}
}
