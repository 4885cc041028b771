/*
 * Implement all four methods; ShareManager picks which pair to call from its static loginMode when
 * the provider answers.
 */
package in.dalvino.ssz.social.share;

/** Answers of ShareManager's sign-in (authorize) and binding (login in bind mode). */
public abstract class LoginCallback {

	/**
	 * userName receives the platform's openId.
	 */
	public abstract void onSuccess(String userName, String nickName);

	public abstract void onFailure();

	public abstract void onBindSuccess(String userName, String nickName);

	public abstract void onBindFailure();
}
