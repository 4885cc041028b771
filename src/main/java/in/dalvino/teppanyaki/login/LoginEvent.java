package in.dalvino.teppanyaki.login;

/**
 * 返回登录信息事件
 */
public interface LoginEvent {
	/**
	 * 登录成功
	 * @param username 用户名
	 * @param userid 用户id
	 */
	void loginSuccess(String username,String userid);
	/**
	 * 登陆出错
	 * @param error 错误信息
	 */
	void loginError(String error);
}
