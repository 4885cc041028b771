/*
 * Creates, updates and hides ProgressDialog popups through static helpers. Both show overloads
 * build a cancelable dialog and return it, or null if anything fails. Callers keep that result and
 * pass it to setText and dismiss, which both accept null.
 */
package in.dalvino.teppanyaki._360.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;

public class ProgressUtil
{
	/**
	 * 显示进度条
	 * 
	 * @param context
	 * @param title
	 * @param content
	 * @param listener
	 * @return
	 */
	public static ProgressDialog show(Context context, int title, int content, OnCancelListener listener)
	{
		// If construction or show throws, the error is logged and null is returned instead of a
		// half-built dialog, so callers must check the result.
		ProgressDialog popLoading = null;
		try
		{
			popLoading = new ProgressDialog(context);
			popLoading.setTitle(title);
			// The title id is passed to setTitle(int) as a resource id; the content id is resolved
			// through context.getText, so styled resource text is kept.
			popLoading.setMessage(context.getText(content));
			// Cancelable, so the back key closes the dialog and fires the given listener.
			popLoading.setCancelable(true);
			popLoading.setOnCancelListener(listener);
			popLoading.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			popLoading = null;
		}
		return popLoading;
	}

	/**
	 * 显示进度条
	 * 
	 * @param context
	 * @param title
	 * @param content
	 * @return
	 */
	public static ProgressDialog show(Context context, String title, String content)
	{
		ProgressDialog popLoading = null;
		try
		{
			popLoading = new ProgressDialog(context);
			popLoading.setTitle(title);
			popLoading.setMessage(content);
			popLoading.setCancelable(true);
			popLoading.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			popLoading = null;
		}
		return popLoading;
	}

	/**
	 * 隐藏进度条
	 * 
	 * @param dialog
	 */
	public static void dismiss(ProgressDialog dialog)
	{
		// Skips null, already hidden or windowless dialogs; any exception from dismiss is still
		// caught and only logged.
		if (dialog != null && dialog.isShowing() && dialog.getWindow() != null)
		{
			try
			{
				dialog.dismiss();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public static void setText(ProgressDialog dialog, String title, String content, OnCancelListener listener)
	{
		// A null argument means "leave this part unchanged", so one call can update only the
		// message.
		if (dialog == null)
			return;
		if (listener != null)
			dialog.setOnCancelListener(listener);
		if (title != null)
			dialog.setTitle(title);
		if (content != null)
			dialog.setMessage(content);
	}
}
