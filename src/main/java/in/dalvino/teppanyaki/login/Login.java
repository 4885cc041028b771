/*
 * An Activity implementing ILogin that keeps the Context given to its constructor in a field;
 * getContext reads that field and setContext replaces it.
 */
package in.dalvino.teppanyaki.login;

import android.app.Activity;
import android.content.Context;

public class Login extends Activity implements ILogin {
	 
	private  Context  context;
	/**
	 * The constructor only routes the argument through setContext, so the field starts out as
	 * whatever the caller passes, null included.
	 */
	public  Login(Context context){
		setContext(context);
	}
	@Override
	public void DoLogin(Context context,boolean isshowprogress, LoginEvent logineventer) {
	}
	@Override
	public void DoTryLogin(Context context,boolean enable, LoginEvent logineventer) {
	}
	@Override
	public void DoLoginOut(Context context) {
	}
	public Context getContext() {
		return context;
	}
	public void setContext(Context context) {
		this.context = context;
	}
	
}
