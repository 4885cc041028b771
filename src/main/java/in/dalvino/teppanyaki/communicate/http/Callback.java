package in.dalvino.teppanyaki.communicate.http;

/**
 * The onSuccess payload depends on the listener: a String from the default one, a JSONObject from
 * the access-token one.
 */
public abstract interface Callback {
	public abstract void onSuccess(Object paramObject);
	
	public abstract void onFail(int paramInt, Object paramObject);
	
	public abstract void onException(Throwable paramThrowable);
}
