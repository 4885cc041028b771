package in.dalvino.teppanyaki.login;

import android.content.Context;

/**
 * 登录逻辑接口
 */
public interface ILogin {
	
	/**
	 * 处理登陆
	 * @param context
	 * @param isshowprogress 是否显示进度窗口
	 * @param logineventer 返回登录信息
	 */
	public void DoLogin(Context context, boolean isshowprogress, LoginEvent logineventer);
	/**
	 * 尝试登陆
	 * @param context
	 * @param enable 是否开启自动登录
	 */
	public void DoTryLogin(Context context, boolean enable,LoginEvent logineventer);
	/**
	 * 登出
	 * @param context
	 */
	public void DoLoginOut(Context context);
}
