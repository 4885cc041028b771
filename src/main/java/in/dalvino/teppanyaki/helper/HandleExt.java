/*
 * Created once when the class loads; ProgressExt and ToastExt post their UI work through it.
 */
package in.dalvino.teppanyaki.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * The UI thread's handler.
 */
public class HandleExt {
	public static Handler handler = new Handler(Looper.getMainLooper());
}
