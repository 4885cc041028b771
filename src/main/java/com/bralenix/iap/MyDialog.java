package com.bralenix.iap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Wraps the alert and progress dialogs. dialog holds the last alert shown and progressDialog the
 * waiting dialog; either may be null.
 */
public class MyDialog {

	public ProgressDialog progressDialog;
	Dialog dialog = null;
	private Context mContext;
	Handler mHandler = null;
	// 定时器
	Timer timerOut;
	/**
	* @Description: MyDialog.java 消息提示框函数
	* @param context	--- Context 类型
	* @param message	--- 需要显示的提示信息 
	* @param drawable	--- 消息提示框中显示的图标(通常传递R.drawable.jifei)
	* @param style		--- 提示框风格 0:民亚提示框，1:确认提示框，2:可以关闭风格
	* @return 返回类型 void
	 */
	
	public MyDialog(Context context,Handler handler,String message,int drawable,int style){
		mHandler=handler;
		mContext = context;
		// 通过style确定dialog的显示风格
		switch (style) {
		case 0:
			NDialog(context,message,drawable);
			break;
		case 1:
			// Style 1 is the only one that reports back: confirming sends what=6 (release and
			// reply) to the handler.
			SureDialog(context,message,drawable);
			break;
		case 2:
			vDialog(context,message,drawable);
			break;
		case 3:
			RDialog(context,message,drawable);
			break;
		}

	}

	/**
	* @Description: MyDialog.java 消息提示框函数
	* @param context	--- Context 类型
	* @param handler	--- 自己的主消息处理线程
	* @param message	--- 需要显示的提示信息 
	* @param timeOutStr	--- 
	* @param type		---
	* @return 返回类型 
	 */
	
	public MyDialog(Context context,Handler handler,String message,String timeOutStr,int type){
		mHandler=handler;
		mContext=context;
		SureCodeDialog(context, message, timeOutStr, type);	
	}
	
	/**
	 * Shows a progress dialog at once. dialog stays null for this form.
	 */
	public MyDialog(Context context, String message){
		// 显示等待对话框
		initProgressDialog(context, message);

	}
	/**
	* @Description: pxToDip.java 转换，将PX单位转换成为DIP单位
	* @param context	--- Conext 上下文对象
	* @param px			--- 像素点个数
	* @return 返回类型 int 转换成功之后的结果
	 */
	public static int pxToDip(Context context,float px) {
		// Multiplies by screen density and rounds half up. For example, 10 at density 1.5 gives
		// 15.
		return (int) (px * context.getResources().getDisplayMetrics().density + 0.5f);
	}
	
	/**
	* @Description: convertDIP2PX 转换，将DIP单位转换成为PX单位
	* @param context	--- Conext 上下文对象
	* @param dip		--- DIP数值
	* @return 返回类型 int 转换成功之后的结果
	 */	
	public static int convertDIP2PX(Context context, int dip) {
		// Rounds away from zero so negative values mirror positive ones. At density 1.5, 3 gives 5
		// and -3 gives -5.
		float rounding = dip >= 0 ? 0.5f : -0.5f;
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dip * density + rounding);
	}
	
	/**
	* @Description: 显示消息弹出框函数
	* @param context	--- Context 类型
	* @param message	--- 需要显示的提示信息 
	* @param drawable	--- 消息提示框中显示的图标(通常传递R.drawable.jifei)
	* @return 返回类型 void
	 */
	private void NDialog(Context context, String message,int icon) {
		// The later setIcon(icon) replaces btn_dialog. setCancelable(false) keeps the back key
		// from closing it, so only the button does.
		dialog = new AlertDialog.Builder(context).setIcon(
				android.R.drawable.btn_dialog).setMessage(message).setIcon(icon)
				.setTitle("提示：").setCancelable(false).setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						}).create();
		dialog.show();
	}

	/**
	* @Description: 显示确认对话框，确认后发送Handler消息
	* @param context	--- Context 类型
	* @param message	--- 需要显示的提示信息 
	* @param icon		--- 消息提示框中显示的图标
	* @return 返回类型 
	 */
	private void SureDialog(Context context, String message,int icon) {
		dialog = new AlertDialog.Builder(context).setIcon(
				android.R.drawable.btn_dialog).setMessage(message).setIcon(icon)
				.setTitle("提示：").setCancelable(false).setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								 sendHander(mHandler, null, 6);
							}
						}).create();
		dialog.show();	
	}
	
	/**
	* @Description: 发送Handler消息
	* @param handler	--- Handler 消息处理句柄
	* @param str			--- String 消息字符串显示内容
	* @param val		--- int 消息类型
	* @return 返回类型
	 */
	final void sendHander(Handler handler,String str,int val){
		Message msg = new Message();
		// obj stays null when str is null, so receivers must check it before casting.
		if(str!=null)msg.obj=str;
		msg.what=val;
		handler.sendMessage(msg);	
	}

	/**
	* @Description: 显示对话框相关函数
	* @param context	--- Context 类型
	* @param message	--- 需要显示的提示信息 
	* @param timeOutStr	--- 
	* @param type		--- 
	* @return 返回类型 
	 */
	private void SureCodeDialog(Context context, String message,String timeOutStr,int type) {
		
		// 嵌入式布局
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		TextView systemMsg;// 创建文本框
		systemMsg = new TextView(context);
		LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		systemMsg.setTextColor(Color.RED);
		systemMsg.setText(timeOutStr);// 显示文本框
		
		// The red timeout text gets 10dip side margins and a 5dip bottom margin, converted per
		// device.
		para.setMargins(convertDIP2PX(context, 10), 0, convertDIP2PX(context, 10),
				convertDIP2PX(context, 5));
		layout.addView(systemMsg, para);
		// 添加线程定时调用
		timerOutStart();
		// 创建对话框
		dialog=new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.btn_dialog).setMessage(message)
				.setIcon(type).setTitle("提示：").setView(layout).setCancelable(false)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Cancelling the timer here stops the 10 second auto-close from
								// acting on a dialog that is already closed.
								if (timerOut != null)
									timerOut.cancel();
								dialog.cancel();
							}
						}).create();
		dialog.show();
	}
	
	/**
	* @Description: timerOutStart.java 超时定时启动
	* @return 返回类型 void
	 */
	private void timerOutStart(){
		// Each call replaces timerOut. The dialog closes after 10000 ms unless the button
		// cancelled the timer first; the null check covers a dialog that was never created.
		timerOut = new Timer();
		timerOut.schedule(new TimerTask() {
			public void run() {
				if (dialog != null) {
					dialog.cancel();
				}
			}
		}, 10000);
	}
	
	/**
	* @Description: 显示信息对话框，关闭风格
	* @param context	--- Context 类型
	* @param message	--- 需要显示的提示信息 
	* @param drawable	--- 消息提示框中显示的图标(通常传递R.drawable.jifei)
	* @return 返回类型 void
	 */
	private void vDialog(Context context, String message,int icon) {
		dialog = new AlertDialog.Builder(context).setIcon(
				android.R.drawable.btn_dialog).setMessage(message).setIcon(icon)
				.setTitle("提示：").setCancelable(false).setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						}).create();
		dialog.show();
	}

	/**
	* @Description: 显示信息对话框
	* @param context	--- Context 类型
	* @param message	--- 需要显示的提示信息 
	* @param icon		--- 消息提示框中显示的图标
	* @return 返回类型 void
	 */
	private void RDialog(Context context, String message,int icon) {
		dialog = new AlertDialog.Builder(context).setIcon(
				android.R.drawable.btn_dialog).setMessage(message).setIcon(icon)
				.setTitle("提示：").setCancelable(false).setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						}).create();
		dialog.show();
	}

	/**
	* @Description: 重新设置等待对话框提示信息
	* @param text	--- 需要提示的对话框提示信息
	* @return 返回类型 void
	 */
	public void setProgressText(String text) {
		// Also shows the dialog again if it had been dismissed. A null text changes nothing.
		if ((progressDialog != null) && (text != null)) {
			progressDialog.setMessage(text);
			progressDialog.show();
		}
	}

	/**
	* @Description: 初始化等待对话框，显示提示信息
	* @param context	--- Context 类型上下文
	* @param pdMessage	--- 对话框提示信息 
	* @return 返回类型 void
	 */
	private void initProgressDialog(Context context, String pdMessage) {
		progressDialog = new ProgressDialog(context);
		// 设置ProgressDialog 提示信息
		progressDialog.setMessage(pdMessage);
		// 设置ProgressDialog 不能把这个进度对话框取消
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	* @Description: 显示等待对话框
	* @return 返回类型 void
	 */
	public void startDialog() {
		if (progressDialog != null) {
			progressDialog.show();
		}
	}

	/**
	* @Description: 关闭等待对话框
	* @return 返回类型 void
	 */
	public void stopMyDialog() {
		if (progressDialog != null) {
			// dismiss keeps the object, so startDialog can show it again.
			progressDialog.dismiss();
		}

	}

	/**
	* @Description: 关闭显示对话框
	* @return 返回类型 void
	 */
	public void stopShowDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	private Drawable mDrawable;
}
