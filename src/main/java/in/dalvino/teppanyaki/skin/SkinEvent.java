package in.dalvino.teppanyaki.skin;

import java.util.Map;

/**
 * Base callback class whose methods do nothing by default, so callers override only what they
 * need.
 */
public class SkinEvent {
	/**
	 * 变更皮肤成功
	 * @param pid
	 * @return
	 */
	public String changeSuccess(String pid) { return pid; };
	/**
	 * 变更皮肤失败
	 * @param message
	 * @return
	 */
	public String changeError(String message) { return message; };
	/**
	 * 获取我的皮肤成功
	 * @param skins
	 */
	public void loadMySkinsSuccess(Map<String, Skin> skins) { };
	/**
	 * 获取我的皮肤失败
	 * @param message
	 */
	public void loadMySkinsError(String message) { };
	/**
	 * 获取我当前皮肤成功
	 * @param skin
	 */
	public void loadMyNowSkinSuccess(Skin skin) { };
	/**
	 * 获取我当前皮肤失败
	 * @param message
	 */
	public void loadMyNowSkinError(String message) { };
	/**
	 * 全部加载成功
	 */
	public void loadSuccess(Map<String, Skin> skins, Skin nowSkin) { };
	/**
	 * 加载失败
	 */
	public void loadError() { };
}
