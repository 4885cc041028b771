/*
 * Runs a carrier payment flow inside one activity. It reads app credentials from the launching
 * intent, initialises a security SDK and sends a check request. It then shows the order, requests
 * an SMS verification code, reads that code from the incoming SMS, submits the payment and returns
 * a result code to the caller. Worker threads and timers never touch views: they post numbered
 * messages through sendHander, and the handler's switch drives every step and window change.
 * mWindowType, mCheckResult and resultCode are shared state that later steps read, so the check,
 * code and pay requests must run in that order.
 */
package com.bralenix.iap;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ccit.SecureCredential.agent.bean.SDKErrorCode;
import com.ccit.SecureCredential.agent.sdk.SDKService;
import com.bralenix.analysis.CmdBillingRequest;
import com.bralenix.analysis.CmdBillingRequestResult;
import com.bralenix.analysis.CmdGetCodeResult;
import com.bralenix.analysis.CmdOrderRequest;
import com.bralenix.tools.NativeMethod;
import com.bralenix.tools.Tools;
import com.bralenix.web.HttpConnect;

import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;

/*************************************************************************
 * This class is an Activity For Typay，who can handle the business of pay, like send verify code and 2nd net request to submit pay.
 * 
 *************************************************************************/

public class TypaySdkActivity extends Activity {	
	/**
	 * Which window is shown: 3 is the first layout set in onCreate, 0 is the order window after a
	 * good check reply (same layout, now filled in), 1 is the result window; viewInit, initButton,
	 * initMsg, onConfigurationChanged and message 5 all branch on it.
	 */
	int mWindowType=3;
	/**
	 * Chooses the landscape or portrait first layout in viewInit; it is set from the launch extras
	 * and changed by onConfigurationChanged.
	 */
	private boolean bScreenHorizontal=true;
    private HttpConnect mHttpConnect=null;             //HTTP网络请求发送类对象 
	/**
	 * Filled by message 0 and read by every later step: its transactionID, chargeMobile and
	 * chargeCode go into the code and pay requests, and message 14 stores the SMS code in its
	 * validCode.
	 */
	CmdBillingRequestResult mCheckResult=null;         //存放网络解析结构体对象
    CmdGetCodeResult mGetCodeResult=null;              //存放网络解析结构体对象
    CmdOrderRequest mPayResult=null;                   //存放网络解析结构体对象
    private Tools mTools=null;                         //SDK常用静态方法类对象  
    private NativeMethod mNativeMethod=null;
    MyDialog mDialog=null;
    private SDKService mSDKService=null;
    String appid=null;
    String appcode=null;
    private String packagename=null;
	private boolean testFlag=false;                    //测试版本标志
	private int mtype=1;                               //正式发布时为 99 ，测试时是1

    private String mChannelId=null;					   //渠道Id
    int mTimes=59;                                     //倒计时发送验证码次数
    boolean ReGetCode=true;                            //定时发验证码中
	private String apsecret=null;	                   //保存计费密钥
	/**
	 * Last request sent: 0 for the check, 8 for the code, 1 for the pay; message 1003 reads it to
	 * pick the timeout text.
	 */
	int mCmdtype=-1;                                   //保存命令类型  
	/**
	 * Handed back to the caller by replyCalculation; onCreate sets 1001 at once, each failure path
	 * overwrites it, and message 1 sets 0 on a paid order.
	 */
	public int resultCode=-1;
    public String orderSn=null;
    public String resultDesc=null;
    /**
     * Drawable id for the result window's face image, resolved by name in message 1 and shown by
     * initMsg.
     */
    int payResultFace=0;
	String payResultCode;
    String payResultDec;
    SmsBroadcastReceiver mSmsBroadcast;
    private Button mSure_btn=null;
    private ImageButton mback_btn=null;    
    //处理message用以主线程UI更新
    public Handler handler = new Handler()
	{
		// Runs on the thread that built the activity, so all view changes go through here.
		public void handleMessage(Message msg) 
		{
			if(Thread.currentThread().isInterrupted())
			   return;
			// Every message closes the loading dialog and cancels its timeout, except 3, 13, 8, 9,
			// 14, and 5 while the order window is shown. Those arrive mid-flow; for example, a
			// successful message 8 leaves the code-loading dialog up while the SMS is awaited.
			if(9!=msg.what && 8!=msg.what && 14!=msg.what && (5!=msg.what ||TypaySdkActivity.this.mWindowType!=0) && 3!=msg.what && 13!=msg.what)
			{
				stopDialog();
			}
			switch(msg.what)
			{
				case 0://返回认证信息
					mCheckResult = new CmdBillingRequestResult((String)msg.obj);//String
					if(mCheckResult==null)
					{
						return;
					}
					if(mCheckResult.error==0)
					{
						// Setting 0 before viewInit makes it bind the order views onto the layout
						// already shown for window 3.
						mWindowType=0;
						viewInit();
					}
					else
					{
						Tools.MLogV("GCSDK", mCheckResult.errorDesc);
						// Server check errors are mapped to caller codes: 1009 becomes 1013, 1006
						// becomes 1012, 1016 becomes 1018, and anything else becomes 1004; each
						// break leaves the switch, so only one prompt shows.
						resultCode=1004;
							if(1009==mCheckResult.error)
							{
								resultCode=1013;
								myToast(getStringByresid("err_phonenum"));
								break;
							}
							else if(1006==mCheckResult.error)
							{
								// There is no break here, so 1012 also gets the general err_check
								// prompt below.
								resultCode=1012;
							}
							else if(1016==mCheckResult.error)
							{
								resultCode=1018;
								myToast(getStringByresid("err_check_back"));
								break;
							}
								myToast(getStringByresid("err_check"));	
					}
				break;
				
				case 1://支付结果
					mPayResult=new CmdOrderRequest((String)msg.obj);
					if(mPayResult==null||mPayResult.Result==null||mPayResult.Result.length()<=0)
					return;
					// Result is a numeric string; "0" marks a paid order and keeps orderSn for
					// replyCalculation.
					resultCode=Integer.parseInt(mPayResult.Result);
					if(resultCode==0)
					{	
						orderSn=new String(mPayResult.orderSn);
						payResultFace=getDrawableIdByresid("success");
						payResultCode=new String(getStringByresid("ts_paysuccess"));
						payResultDec=new String(getStringByresid("ts_paysuccess_dec"));
					}
					else
					{	
						Tools.MLogV("GCSDK",mPayResult.Result+":"+mPayResult.resultDesc);
						payResultFace=getDrawableIdByresid("failed");
						// Server codes are remapped before reaching the caller. 1004 becomes 1014
						// and 1014 becomes 1006; both only prompt and stay on the order window.
						// 1005 becomes 1015, 1009 becomes 1013, and any other code becomes 1005,
						// all with the failure window. 1011 becomes 1 with the success face.
						if(1004==resultCode)
						{
							resultCode=1014;
							myToastR(getStringByresid("err_pay_timeout"));
							break;
						}
						else if(1005==resultCode)
						{
							resultCode=1015;
							payResultCode=new String(getStringByresid("ts_payfaild"));
							payResultDec=new String(getStringByresid("ts_repayfaild_dec"));
						}
						else if(1009==resultCode)
						{
							resultCode=1013;
							payResultCode=new String(getStringByresid("ts_payfaild"));
							payResultDec=new String(getStringByresid("err_pay_phonenum"));
						}
						else if(1011==resultCode)
						{
							resultCode=1;
							payResultFace=getDrawableIdByresid("success");
							payResultCode=new String(getStringByresid("ts_repaysuccess"));
							payResultDec=new String(getStringByresid("ts_repaysuccess_dec"));
						}
						else if(1014==resultCode)
						{
							resultCode=1006;
							myToastB(getStringByresid("err_vcode"));
							break;
						}
						else
						{
							resultCode=1005;
							payResultCode=new String(getStringByresid("ts_payfaild"));
							payResultDec=new String(getStringByresid("ts_payfaild_dec"));
						}
					}
					// Reached on success and on the remapped cases that did not break; this
					// switches to the result layout.
					mWindowType=1;
					viewInit();
				break;
				
				case 2://自定义输入验证码
					// Posted when building or sending the code request throws; the countdown is
					// stopped as well.
					resultCode=1011;
	               	heartBeatStop();
	               	changeButton();
					myToastB(getStringByresid("err_no_vcode"));
				break;	
				
				case 3://SDK初始化
					init();
					break;
				
				case 5://确认：获取验证码或退出
					// The same button does two things: on the order window it starts the code
					// request, and on the result window it returns to the caller.
					if(mWindowType==0)
					{
						// The SMS receiver is registered before the request goes out, so it is
						// already listening when the code can arrive.
						registerBroadcast();
					    // If nothing clears this 60000 ms timeout first, TimeOutTask posts 1003.
					    startDialog(getStringByresid("code_loading"),60000);
					    // The request runs off the handler's thread; its reply is handled in case
					    // 8.
					    new Thread()
					    {
					     public void run()
					     {
					    	 sendGetCodeRequest();
					     }
					    }.start();
					    break;
					}
					replyCalculation();
				break;
				
				case 6://直接释放SDK
					replyCalculation();
				break;
				
				case 7://重新获取验证码并开始倒计时
		               // Restarts the countdown from 59 before re-sending; the timer then posts 9
		               // each second and 10 when it runs out.
		               ReGetCode=false;
		               mTimes=59;
		               heartTimerStart();
		               new Thread()
		               {
		            	public void run()
		            	{
		            		sendGetCodeRequest();
		            	}
		               }.start();
				break;
				
				case 8://获取动态验证码 
					mGetCodeResult = new CmdGetCodeResult((String)msg.obj);//String
					if(mGetCodeResult==null)
					{
						return;
					}
					// Result 0 means the code was sent; the loading dialog stays up and the
					// receiver keeps listening for message 14.
					if(mGetCodeResult.Result!=null && (Integer.parseInt(mGetCodeResult.Result)==0))
					{
						Tools.MLogV("GCSDK", "code  sended~~~");
						break;
					}
					// On any other result no code is coming, so the SMS receiver is dropped.
					if(mSmsBroadcast!=null)
					{
						unregisterReceiver(mSmsBroadcast);
						mSmsBroadcast=null;
					}
					// A server 1004 reaches the caller as 1014; any other failure reaches it as
					// 1011.
					if(mGetCodeResult.Result!=null && (1004==Integer.parseInt(mGetCodeResult.Result)))
					{	
						resultCode=1014;
						myToastR(getStringByresid("err_getcode_timeout"));
					}
					else
					{
						resultCode=1011;
						myToastB(getStringByresid("err_no_vcode"));					
					}
					break;
				
				case 9:
					changeButton();
					break;
				
				case 10:
					 heartBeatStop();
					 changeButton();
					 break;				
				 
				case 11:
					 mGetCodeResult=null;
					 heartBeatStop();
					 changeButton();
		               break;

				case 12:
					 // Like 11, but this case also re-sends the check request, here on the
					 // handler's thread rather than in a new thread as message 13 does.
					 mGetCodeResult=null;
					 heartBeatStop();
					 changeButton();
					 sendCheckRequest(appid,appcode);
					 break;
					 
				case 13://安全SDK初始化完成，发送认证请求
					// The check's network work is moved off the handler's thread.
					new Thread()
				      {
				       public void run()
				       {
								sendCheckRequest(appid,appcode);
				       }
				      }.start();
				    break;
				    
				case 14://收到验证码短信
					String str = null;	
		        	// SMS text is parsed only on the order window; on other windows str stays null
		        	// and the message is ignored.
		        	if(mWindowType==0)
		        	{
						String strContent = (String) msg.obj;
						// The code is the text between these two markers; for example, a body
						// containing 验证码为：123456。 yields 123456.
						String patternCoder = "验证码为：";
						String patternCoder2 = "。";
						str=praseSms(strContent,patternCoder,patternCoder2);
					}
					// The check result is needed because the code is stored in it, and the pay
					// request reads the code from there.
					if(mCheckResult!=null&&str!=null)
					{	
						// Unregistered and set to null at once, so no new SMS are delivered
						// through it and onDestroy does not unregister it again.
						if(mSmsBroadcast!=null)
						{
							unregisterReceiver(mSmsBroadcast );
							mSmsBroadcast=null;
						}
						mCheckResult.validCode=new String(str);
						// Reuses the open code-loading dialog when there is one; otherwise a new
						// one starts with a 30000 ms timeout.
						if(mDialog!=null)
					    {
						    mDialog.setProgressText(getStringByresid("surepay_loading"));
					    }
						else
						{
							startDialog(getStringByresid("surepay_loading"),30000);
						}						
						new Thread()
					    {
					     public void run()
					     {
					     sendPayRequest(mCheckResult.chargeMobile,mCheckResult.chargeCode);
					     }
					    }.start();
					
					}
		        	break;
			    
				case 1001:
					myToast((String)msg.obj);
				break;
				
				case 1002:
					// Cases 1002 and 1003 both leave resultCode at 1003; 1003 is the message that
					// TimeOutTask posts.
					resultCode=1003;
					myToast(getStringByresid("err_net_timeout"));	
				break;
				
				case 1003:
					resultCode=1003;
					// A timeout during the code request (mCmdtype 8) shows a different prompt from
					// other timeouts.
					if(8==mCmdtype)
					{
						myToastB(getStringByresid("ts_wxts"));
					}
					else
					{
						myToastB(getStringByresid("ts_timeout"));
					}
				break;	
				default:
	            	myToast((String)msg.obj);
				break;	
	}
	super.handleMessage(msg);
  }
};	
private MyDialog mShowDialog=null;
	/**
	 * 初始计费
	 */
	private void InitStart()
	{
		// Marks the pending step as the check, so a timeout during init shows the general text.
		mCmdtype=0;
        startDialog(getStringByresid("loading"),60000);
        // After 100 ms, InitTask posts message 3, so init runs on the handler's thread rather than
        // the timer thread.
        Timer initTimer=new Timer();
        TimerTask Task = new InitTask(this);    
        initTimer.schedule(Task, 100);
	}
/**
 * Called by messages 2, 9, 10, 11 and 12; its body is empty, so those cases only act through the
 * timer calls around it.
 */
private void changeButton() 
{
}

/**
 * Hashes the native check string built from the IMSI, IMEI, app id, app code, mtype, prepare id
 * and version. times runs 5 down to 1, so there are up to five tries. Returns the first non-null
 * hash, or null, which makes sendCheckRequest send nothing.
 */
private String getCheckShaEncrypt(String appid, String appcode, String imsi)
	{
		String sha= null;
		int times=5;
		//最多尝试5次
		do
		{
		try 
		{
			sha=Tools.getSHA(mNativeMethod.getCheckRequestEncrypt(mNativeMethod.getImsiEncrypt(imsi),
					 mTools.getImei(), appid, appcode, String.valueOf(mtype), mNativeMethod.getPrepareID(),mNativeMethod.getIntFVer()));
		    if(sha!=null)
		    	return sha;
		} 
		catch (NoSuchAlgorithmException e) 
		{
		    if(times<=0)
			  throw new IllegalArgumentException(" getCheckShaEncrypt error"); 
		}
		times--;
		}
		while(times>0);
		return  sha;
	}
/**
 * Uses the same five-try pattern for the code request hash. sendGetCodeRequest passes 1 as the
 * price, and a null result makes that method send nothing.
 */
private String getCodeShaEncrypt(String chargeMobile,String transactionID,int chargePrice)
{
	String sha=null;
	int times=5;
	//最多尝试5次
	do
	{
		try
	    {
	        sha= Tools.getSHA(mNativeMethod.getCodeRequestEncrypt(chargeMobile, transactionID, chargePrice));
	        if(null!=sha)
				return sha;
	    }
	    catch (NoSuchAlgorithmException e)
	    {
		    if(times<=0)
			throw new IllegalArgumentException(" getCheckShaEncrypt error");
	    }
		times--;
	}
	while(times>0);
	return sha;
}
/**
 * Turns a security SDK error into "code:text" for the log. As a side effect it sets resultCode:
 * 1007 for an invalid user key, 1003 for network failure, 1008 for failed self-verification, 1009
 * for a bad certificate, and 1001 for every other code.
 */
private String getErrSecuritySDK(int Error)
{
	String errString = null;
	resultCode  = 1001;
	if (SDKErrorCode.SECSDK_PARAM_ERR == Error) 
	{
		errString = Error + ":SDK输入参数错误";
	} 
	else if (SDKErrorCode.SECSDK_NO_INIT_ERR == Error)
	{
		errString = Error + ":SDK初始化失败";
	} 
	else if (SDKErrorCode.SECSDK_USERKEY_INVALID_ERR == Error) 
	{
		resultCode  = 1007;
		errString = Error + ":用户密钥不可用或者已经失效";
	} 
	else if (SDKErrorCode.SECSDK_NETWORK_FAIL_ERR == Error)
	{
		resultCode  = 1003;
		errString = Error + ":网络连接失败";
	} 
	else if (SDKErrorCode.SECSDK_SELF_VERIFY_FAIL_ERR == Error)
	{
		resultCode  = 1008;
		errString = Error + ":客户端代码签名自验证失败";
	} 
	else if (SDKErrorCode.SECSDK_CERT_ERR == Error)
	{
		resultCode  = 1009;
		errString = Error + ":用户身份证书无效或者密钥不可用";
	} 
	else if (SDKErrorCode.SECSDK_IMEI_ERR == Error)
	{
		errString = Error + ":设备IMEI获取失败";
	} 
	else if (SDKErrorCode.SECSDK_IMSI_ERR == Error)
	{
		errString = Error + ":设备IMSI获取失败";
	} 
	else if (SDKErrorCode.SECSDK_PKI_ERR == Error) 
	{
		errString = Error + ":SDK用户PKI密钥对获取失败";
	} 
	else if (SDKErrorCode.SECSDK_PUBKEY_ERR == Error) 
	{
		errString = Error + ":SDK用户身份密钥公钥获取失败";
	} 
	else if (SDKErrorCode.SECSDK_SERVER_PARAMETER_ERR == Error) 
	{
		errString = Error + ":后台请求参数有误";
	} 
	else if (SDKErrorCode.SECSDK_SERVER_BUSY_ERR == Error) 
	{
		errString = Error + ":后台忙";
	} 
	else if (SDKErrorCode.SECSDK_SERVER_DECRYPTION_ERR == Error) 
	{
		errString = Error + ":后台业务数据密文解密失败";
	} 
	else if (SDKErrorCode.SECSDK_SERVER_MESSAGENAME_ERR == Error) 
	{
		errString = Error + ":后台请求消息名称错误";
	} 
	else if (SDKErrorCode.SECSDK_SERVER_HEAD_PARAMETER_ERR == Error) 
	{
		errString = Error + ":后台请求头信息错误";
	} 
	else if (SDKErrorCode.SECSDK_SERVER_SYSTEM_ERR == Error) 
	{
		errString = Error + ":后台系统失败";
	} 
	else if (SDKErrorCode.SECSDK_SERVER_TRANSACTIONID_ERR == Error) 
	{
		errString = Error + ":后台交易ID错误失败";
	} 
	else 
	{
		errString = Error + ":未知错误";
	}
	return errString;
}
/**
 * Hashes the same fields that sendPayRequest puts in the body, including
 * mCheckResult.transactionID and validCode, so mCheckResult must already hold the SMS code; it
 * uses five tries as getCheckShaEncrypt does.
 */
private String getSendPayShaEncrypt(String chargeMobile, String chargeCode, String imsi) 
{
		String sha= null;
		int times=5;
		//最多尝试5次
		do
		{
		try 
		{
			sha=Tools.getSHA(mNativeMethod.getPayRequestEncrypt(apsecret, mNativeMethod.getImsiEncrypt(imsi),
					 mTools.getImei(), chargeMobile, packagename, chargeCode,mCheckResult.transactionID,
					 mCheckResult.validCode,mNativeMethod.getValidpayPass(),mNativeMethod.getIntFVer(),mChannelId));
		    if(null!=sha)
		    	return sha;
		} 
		catch (NoSuchAlgorithmException e) 
		{
		    if(times<=0)
		    throw new IllegalArgumentException(" getCheckShaEncrypt error"); 
		}
		times--;
		}
		while(times>0);
		return  sha;
	}
	/**
     *  停止定时发验证码
     */
	final void heartBeatStop()
    {
         // Nothing is reset if the countdown never started; otherwise mTimes 0 and ReGetCode true
         // mark it as finished.
         if(heartBeat!=null)
         {
         	heartBeat.cancel();
         	mTimes=0;
         	ReGetCode=true;
         }
    }
	final void heartTimerStart()
    {
        // Ticks at once and then every 1000 ms. heartBeat is replaced without cancelling any timer
        // it held before; heartBeatStop cancels only the latest one.
        heartBeat=new Timer();
      	TimerTask AutoSendCodeTask = new AutoSendCodeTask(this);
      	heartBeat.schedule(AutoSendCodeTask, 0, 1000);                        //开启心跳定时器      	      	
    }
	private Timer heartBeat;
	/**
	 * 安全计费SDK的初始化过程
	 */
	final void init()
	{
	    // Creates the helpers on this thread. Only if that works does safetySdkInit run on a new
	    // thread, and it posts 13 or 1001 when done.
	    if(-1!=paySdkInit())
		{
	    	new Thread()
	      {
	       public void run()
	       {
	    	    safetySdkInit();
	       }
		  }.start(); 
		}
	}
	/**
     * 组装修改按钮等信息
     */
	private void initButton()
	{
		// The order window wires the send and exit buttons; the result window has only a confirm
		// button. Both confirm buttons post message 5.
		if(mWindowType==0)
		{
		  mSure_btn=(Button) super.findViewById(getIdByresid("sendBtn"));
	      mback_btn=(ImageButton)super.findViewById(getIdByresid("ExitBtn"));	
	      mback_btn.setOnClickListener(new ExitClickListener(this));
		}
		else 
		{
	      mSure_btn=(Button) super.findViewById(getIdByresid("resultsure"));
	      mback_btn=null;
		}
		mSure_btn.setOnClickListener(new SureClickListener(this));
	}

    /**
     * 组装应用名称等信息
     */
	private void initMsg()
	{    	
		if(mWindowType==0)
		{
			TextView appNameView=(TextView)(super.findViewById(getIdByresid("appname")));	 //应用名称 
			TextView apNameView=(TextView)(super.findViewById(getIdByresid("apname")));   //运营商名称
			TextView goodsView=(TextView)(super.findViewById(getIdByresid("goods")));    //商品名称
			TextView priceView=(TextView)(super.findViewById(getIdByresid("per_price"))); //商品价格
			TextView introView=(TextView)(super.findViewById(getIdByresid("intrduce"))); //商品简介
			TextView phoneView=(TextView)(super.findViewById(getIdByresid("phonenum"))); //计费号码
			if(mCheckResult!=null)
			{	
				appNameView.setText(mCheckResult.appName); 
				apNameView.setText(mCheckResult.apName);
				goodsView.setText(mCheckResult.chargeName); //显示所购产品名
				// Type 1 is a per-use price and type 2 a monthly one; any other value leaves the
				// price view as laid out.
				if(mCheckResult.chargeType!=null&&mCheckResult.chargeType.length()>0)
				{
					if(1==Integer.parseInt(mCheckResult.chargeType))
					{
						priceView.setText(mCheckResult.chargePrice+"元/次");
					}
					else if(2==Integer.parseInt(mCheckResult.chargeType))
					{
						priceView.setText(mCheckResult.chargePrice+"元/月");
					}
				}
			    introView.setText("简介："+mCheckResult.chargeDesc);                    //显示所购产品简介
			    phoneView.setText(mCheckResult.chargeMobile);  
			}
		}
		else
		{
			// Shows the face, title and text chosen in message 1.
			TextView resultView=(TextView)(super.findViewById(getIdByresid("successmsg"))); //显示支付结果	
			TextView descView=(TextView)(super.findViewById(getIdByresid("dec")));         //显示描述
			ImageView faceView=(ImageView)(super.findViewById(getIdByresid("imageface"))); //显示笑脸或者哭脸
			faceView.setImageResource(payResultFace);
			resultView.setText(payResultCode);
			descView.setText(payResultDec);
		}
	}
	/**
     * 提示框，显示类型1
     */
	final void myToast(String showStr)
	{
		// Only one prompt is kept: the previous one is closed before a new one is made.
		// mShowDialog is separate from the loading dialog mDialog, so prompts do not close it.
		if(mShowDialog!=null)
    	mShowDialog.stopShowDialog();
		mShowDialog= new MyDialog(this,handler,showStr,getDrawableIdByresid("tstitle"),1);                          //开启一个myDialog
		
	}
	/**
	 * 提示框，显示类型2
	 */
	final void myToastB(String showStr)
    {
		if(mShowDialog!=null)
    	mShowDialog.stopShowDialog();
      	mShowDialog = new MyDialog(this,handler,showStr,getDrawableIdByresid("tstitle"),2);
    }
	/**
	 * 带标题消息显示
	 */
	private void myToastC(String showStr,String Title)
    {
		if(mShowDialog!=null)
    	mShowDialog.stopShowDialog();
      	mShowDialog = new MyDialog(this,handler,showStr,Title,getDrawableIdByresid("tstitle"));      
    }
	/**
	 * 提示框，显示类型3
	 */
	final void myToastR(String showStr)
    {
		if(mShowDialog!=null)
    	mShowDialog.stopShowDialog();
      	mShowDialog = new MyDialog(this,handler,showStr,getDrawableIdByresid("tstitle"),3);
    }
	/**
	 * 提示框，显示类型0
	 */
	private void myToastV(String showStr)
    {
		if(mShowDialog!=null)
    	mShowDialog.stopShowDialog();
      	mShowDialog = new MyDialog(this,handler,showStr,getDrawableIdByresid("tstitle"),0);
    }
	/**
	 * 初始化SDK
	 */
	private int paySdkInit()
	{
		// Returns 0 when all four helpers were built, or -1 after posting the init error prompt;
		// init stops on -1.
		try
		{
		 mSDKService =new SDKService(this);
		 mHttpConnect = new HttpConnect(this,this.handler);//初始化http连接对象
		 mTools=new Tools(this);
		 mNativeMethod=new NativeMethod();
		 return 0;
		}
		catch(Exception e)
		{
			Tools.MLogV("GCSDK", e.getMessage());
			sendHander(handler,getStringByresid("err_init"), 1001);
		    return -1;
		}
	}
	/**
     * 从短信内容中截取ks与js之间的验证码
     */
    final String praseSms(String msg,String ks,String js)
    {
    	String destMsg =null;
    	// Returns null for empty text or when ks is absent; otherwise it returns the text after ks
    	// up to the first js.
    	if(msg!=null && msg.length()>0) 
        {  
            int start = msg.indexOf(ks);   
            if(start>=0) 
            {
                String dmg=msg.substring(start+ks.length());
                destMsg=dmg.substring(0,dmg.indexOf(js));
            }
        }
        return destMsg;
    }
	/**
     * 注册广播接收器
     */
    final int registerBroadcast()
    {
		// Registers at most once. The receiver stays until message 8 fails, message 14 finds a
		// code, or onDestroy runs. Priority 1000 ranks it ahead of lower-priority receivers of the
		// ordered SMS broadcast.
		if(null == mSmsBroadcast )
		{
			mSmsBroadcast = new SmsBroadcastReceiver(this);
			IntentFilter filter = new IntentFilter( "android.provider.Telephony.SMS_RECEIVED");
			//提高系统优先级，获得拦截短信 
			filter.setPriority(1000);
	 	    registerReceiver(mSmsBroadcast,filter);	
		}
		return 0;
    }
	/**
	 * 安全计费SDK的初始化过程
	 */
	final int safetySdkInit()
	{
		try
		{
			int result = mSDKService.InitSDK(appid,mNativeMethod.getSecuritySDKURL(),20000,testFlag);
			Tools.MLogV("GCSDK", "result:"+result);
			if (SDKErrorCode.SECSDK_SUCCESS == result) 
			{
				 Tools.MLogV("GCSDK","sdk init success");
				 // The prepare id records how init went: "0" for success, "1" for an unrecognised
				 // certificate issuer. Both continue to the check request, which sends this id.
				 mNativeMethod.setPrepareID("0");
				 sendHander(handler,"",13);
				 return 0;
			} 
			else if(SDKErrorCode.SECSDK_APP_CERTISSUER_UNRECOGNIZED_ERR == result)
			{
				mNativeMethod.setPrepareID("1");
				sendHander(handler,"",13);
				return 0;
			}
			else
			{
			    // getErrSecuritySDK also sets resultCode for the caller.
			    Tools.MLogV("GCSDK", getErrSecuritySDK(result));						      		    
			    sendHander(handler,getStringByresid("err_init"), 1001);
			    return -1;
			}
		}
		catch(Exception e)
		{
			Tools.MLogV("GCSDK", e.getMessage());
			sendHander(handler,getStringByresid("err_init"), 1001);
		    return -1;
		}
	}
	/**
	 * 发送认证请求
	 * 参数1为应用ID
	 * 参数2为计费代码
	 */
	final void sendCheckRequest(String appid,String appcode)
	{ 
		try
		{
     		// The IMSI is read once and used for both the hash and the body, so the two match.
     		String imsi=mTools.getImsi();           //获取IMSI
     		String auth=getCheckShaEncrypt(appid,appcode,imsi);
     		// A null hash means nothing is sent and no timeout is cancelled, so the loading dialog
     		// stays until its timer posts 1003.
     		if(null!=auth)
     		{
     		  List <NameValuePair> CheckRequest = CmdBillingRequest.checkRequest(SDKService.Encrypt(
     				  CmdBillingRequest.analysisRequest(mNativeMethod.getImsiEncrypt(imsi),mTools.getImei(),appid,appcode,mtype,mNativeMethod.getPrepareID(),mNativeMethod.getIntFVer(),auth)));
     		  Tools.MLogV("GCSDK","sendCheckRequest start");
     		  mCmdtype=0;
     		  // The last argument equals the handler case that parses the reply, here 0; the code
     		  // and pay requests pass 8 and 1.
     		  mHttpConnect.sendPOSTRequestHttpClient(mNativeMethod.getAppcheckUrl(),CheckRequest,0);  			  
     		}
		}
		catch(Exception e)
		{
			Tools.MLogV("GCSDK", e.getMessage());
			resultCode  = 1001;
			sendHander(handler,getStringByresid("err_init"), 1001);
		}
	}
	/**
	 * 发送获取动态验证码请求
	 */
   final void sendGetCodeRequest()
	{
		try
		{
		    // Cleared first so that a result from an earlier request is not read.
		    mGetCodeResult=null;
		    String auth=getCodeShaEncrypt(mCheckResult.chargeMobile, mCheckResult.transactionID, 1);
		    if(null!=auth)
		    {
		      List <NameValuePair> GetCodeRequest = CmdBillingRequest.checkRequest(SDKService.Encrypt(
		    		  CmdBillingRequest.analysisGetCodeRequest(mCheckResult.chargeMobile, mCheckResult.transactionID, 1,auth)));
		      Tools.MLogV("GCSDK","sendGetCodeRequest  start");
		      mCmdtype=8;
		      mHttpConnect.sendPOSTRequestHttpClient(mNativeMethod.getCodeUrl(),GetCodeRequest,8);
		    }
		}
		catch(Exception e)
		{
			Tools.MLogV("GCSDK", e.getMessage());
			resultCode  = 1001;
			// Message 2 tells the user no code is coming and stops the countdown.
			sendHander(handler,"", 2);
		}
	}
   /**
    * 发送消息到handler，msg为空时不设置obj
    */
   final void sendHander(Handler handler,String msg,int what)
	{
		// Callable from worker and timer threads, because the message is queued and handled on the
		// handler's thread. A null msg leaves obj null, while the empty string most callers pass
		// still sets it.
		Message message = new Message();
		if(msg!=null)
		message.obj = msg;
		message.what = what;
		handler.sendMessage(message);
	}
	/**
	 * 按确认键发送请求
	 */
	final void sendPayRequest(String chargeMobile, String chargeCode)
	{
		try
		{
	    	String imsi =mTools.getImsi();
	    	String auth =getSendPayShaEncrypt(chargeMobile,chargeCode,imsi);
	    	List <NameValuePair> PayRequest =  CmdBillingRequest.payRequest(SDKService.Encrypt(CmdBillingRequest.analysispayRequest
	    	  (apsecret,mNativeMethod.getImsiEncrypt(imsi),mTools.getImei(),chargeMobile, packagename, 
	    	   chargeCode,mCheckResult.transactionID, mCheckResult.validCode,mNativeMethod.getValidpayPass(),mNativeMethod.getIntFVer(),mChannelId,auth)));
	    	Tools.MLogV("GCSDK","sendPayRequest  start");
	    	// Posts to the charge URL prefix taken from the check reply. Any exception sets
	    	// resultCode 1019 and shows err_pay.
	    	mCmdtype=1;
	    	mHttpConnect.sendPOSTRequestHttpClient(mCheckResult.chargeUrlPrefix,PayRequest,1);
		}
		catch(Exception e)
		{
			Tools.MLogE("GCSDK", e.getMessage());
			resultCode  = 1019;
			sendHander(handler,getStringByresid("err_pay"), 1001);
		}
	}
	/**
	 * 显示加载dialog并开启超时定时器
	 */
	final void startDialog(String showStr,int  timeOut)
	{
		// Stopping first cancels any earlier timeout and dialog, so only one loading dialog and
		// one timeout are live.
		stopDialog();
		timerOutStart(timeOut);
		mDialog=new MyDialog(this,showStr);	
	}
	/**
	 * 停止Dialog
	 */
	final void stopDialog()
	{   
		timerOutStop();
	    if(mDialog!=null)
        {
        	mDialog.stopMyDialog();
        	mDialog = null;
        }     
	}
	/**
	 * 超时定时器
	 */
	private Timer timerOut;
	private void timerOutStart(int  timeOut)
	{	
		timerOut = new Timer();
	    TimerTask Task = new TimeOutTask(this);  
	    timerOut.schedule(Task, timeOut);//开启定时器
	}
	/**
	 * 停止定时器
	 */
	private void timerOutStop()
	{	
		// java.util.Timer.cancel may be called more than once, so repeated stops are harmless even
		// though the field is kept.
		if(null!=timerOut)
		{
			timerOut.cancel();
		}
	}
	/**
	 * 视图组装
	 */
	final void viewInit()
	{
		try
		{	
	        if(3==mWindowType )
	        {    
	        	if(bScreenHorizontal)
	        	{
                   setContentView(getlayoutIdByresid("products_introduce_view"));
	        	}
                else
                {
                  setContentView(getlayoutIdByresid("products_introduce_v"));
                }
            // setFeatureInt with FEATURE_CUSTOM_TITLE works only because onCreate requested that
            // feature before the first setContentView.
            super.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,getlayoutIdByresid("ctestore_title")); //切换title	        	
	        }
	        if(1==mWindowType )
	        {
	        	setContentView(getlayoutIdByresid("result_view"));	            
            super.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,getlayoutIdByresid("ctestore_title2")); //切换title
			}
            super.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//隐藏软键盘输入
            // Window 3 has no buttons or data yet. For window 0 the views already on screen are
            // bound without loading a new layout.
            if(mWindowType==0||mWindowType==1)
	        {
		       initButton();//组装修改按钮等信息
		       initMsg();//组装应用名称等信息
	         }
		}
		catch(Exception e)
		{
			// Any failure here, such as a missing view id, becomes a 1001 prompt.
			sendHander(handler,"未知错误",1001);
		}
	}
	public Drawable getDrawableByresid(String imageName) 
    {
    	Drawable d=null;
    	// getIdentifier returns 0 for an unknown name, so d stays null.
    	int resId=getResources().getIdentifier(imageName, "drawable", getPackageName());
    	if(resId!=0)
    	d=getResources().getDrawable(resId);
        return d;
    }
    public int getDrawableIdByresid(String imageName) 
    {
    	// These helpers resolve resources by name at runtime and return 0 when the name is
    	// unknown; getStringByresid returns null in that case.
    	int resId=getResources().getIdentifier(imageName, "drawable", getPackageName());
    	return resId;
    }
    public int getIdByresid(String imageName) 
    {
    	int resId=getResources().getIdentifier(imageName, "id", getPackageName());
    	return resId;
    }
    public String getStringByresid(String imageName) 
    {
    	String str=null;
    	int resId=getResources().getIdentifier(imageName, "string", getPackageName());
    	if(resId!=0)
    	str=getResources().getString(resId);
        return str;
    }
    public int getStringIdByresid(String imageName) 
    {
    	int resId=getResources().getIdentifier(imageName, "string", getPackageName());
        return resId;
    }
    public int getlayoutIdByresid(String imageName) 
    {
    	int resId=getResources().getIdentifier(imageName, "layout", getPackageName());
        return resId;
    }
	public void onConfigurationChanged(Configuration newConfig) 
	{
   	 super.onConfigurationChanged(newConfig);
   	 // The platform calls this only when the activity declares that it handles these changes, so
   	 // the layout is rebuilt here instead of the activity being recreated. Windows 0 and 3 follow
   	 // the new orientation; the result window is left as is.
   	 if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)//判断屏幕方向 
   	 {
   		Tools.MLogV("GCSDK", "横屏切换");
   		if(mWindowType==0 || mWindowType==3)
        {
        	//横屏时需要做的工作
   			bScreenHorizontal=true;
   		    viewInit();
        }
   	 }
   	 else if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
   	 {
   		 Tools.MLogV("GCSDK", "竖屏切换");
   		 if(mWindowType==0 || mWindowType==3)
           {
           	//竖屏时需要做的工作
        	   bScreenHorizontal=false;
        	   viewInit();
           }
   	 }
	 if(newConfig.hardKeyboardHidden==Configuration.HARDKEYBOARDHIDDEN_NO)
		 Tools.MLogV("GCSDK","实体键盘处于推出状态");
	 else if(newConfig.hardKeyboardHidden==Configuration.HARDKEYBOARDHIDDEN_YES)
		 Tools.MLogV("GCSDK","实体键盘处于合上状态");
    }
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Must come before any setContentView, and viewInit makes one later in this method.
        super.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        // Stays 1001 unless a later step sets another code, so an early exit reports an init
        // failure.
        resultCode=1001;
        // API levels below 7 stop here with 1002.
        if(7>Tools.getSDKVersionNumber())
        {
			   Tools.MLogV("GCSDK", "android sdk 版本过低");
			   resultCode=1002;
			   sendHander(handler,getStringByresid("err_init"), 1001);
	    }
        else
        {	
        	Bundle bundleObject = getIntent().getExtras();
        	if(null==bundleObject)
     	   bundleObject=new Bundle();
        // Extras are checked in the order apsecret, appcode, appid. The first missing one shows
        // err_init, and the flow stops with the activity still open on the prompt.
        apsecret=bundleObject.getString("apsecret");       //获取apsecret
     	if(null==apsecret)
			{
			   Tools.MLogV("GCSDK","计费密钥为空");
			   sendHander(handler,getStringByresid("err_init"), 1001);
			}
     	else
     	{	
     	 appcode=bundleObject.getString("appcode");        //获取appcode
			if(null==appcode)
			{
			   Tools.MLogV("GCSDK","计费代码为空");
			   sendHander(handler,getStringByresid("err_init"), 1001);
			}
			else
			{	
			 appid=bundleObject.getString("appid");            //获取appid
		   if(null==appid)
			{
			   Tools.MLogV("GCSDK","应用ID为空");
			   sendHander(handler,getStringByresid("err_init"), 1001);
			}
		   else
		   {
		   	 packagename=getPackageName();                         //获取包名
		  	 Tools.MLogV("GCSDK",packagename);
		  	 testFlag=bundleObject.getBoolean("testFlag");            //获取测试标志
		  	 Tools.MLogV("GCSDK","TESTFLAG:"+testFlag);
		  	 if(testFlag==true)
		  		mtype=1;
		  	 else
		  		mtype=99;
		               		    	    		  	
		     bScreenHorizontal=bundleObject.getBoolean("ScreenHorizontal");  //获取横竖屏标志
		  		mChannelId=bundleObject.getString("channelId");         //获取channelId
		  		// An empty channel id counts as none: "" becomes null and passes, while 41 or more
		  		// characters stop with err_init.
		  		if(mChannelId!=null&&mChannelId.length()<=0)
		  		{
		  			mChannelId=null;
		  		}
	     		if(mChannelId!=null && mChannelId.length()>40)
	     		{
				   Tools.MLogV("GCSDK","ChannelId--");
				   sendHander(handler,getStringByresid("err_init"), 1001);
	     		}
	     		else
	     		{
	     		  // The first layout is shown before the network check, so it is on screen
	     		  // whichever way the check goes.
	     		  viewInit();
			      if (!Tools.isWifiEnAbled(this)&&!Tools.isNetWorkEnAbled(this))   //不可用   
		          {
		        	  // With neither Wi-Fi nor a mobile network, resultCode becomes 1003 and init
		        	  // never starts.
		        	  resultCode=1003;
		        	  sendHander(handler,getStringByresid("err_no_net"), 1001);
				  }
			      else
			      {
			    	  InitStart();
			      }
		       }	
		   }
		 }
        }
    }
  }
    protected void onDestroy()
    {
    	// The receiver is null if message 8 or 14 already unregistered it, so it is never
    	// unregistered twice here.
    	if(mSmsBroadcast != null){  
    		unregisterReceiver(mSmsBroadcast);  
    	}  
    	super.onDestroy();  
    }
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) 
	    {
			 // Leaving before the result window reports 1010; from the result window the pay
			 // result code is kept.
			 if(1!=mWindowType)
	         {
			  resultCode=1010;
			 }
		     sendHander(handler,"",6);  //释放SDK
	         // Returning true stops the default back handling; replyCalculation finishes the
	         // activity instead.
	         return true;
	    } 
        else 
        {
	     return super.onKeyDown(keyCode, event);  
        }  
   }
	public void replyCalculation()
	{
		Intent intent = new Intent();
	    Bundle params = new Bundle();
		 params.putInt("resultCode",resultCode);
		 params.putString("orderSn", orderSn);
	     params.putString("resultDesc", resultDesc);

		intent.putExtras(params);		  //将参数传入Android主界面 
		// -1 is Activity.RESULT_OK and is sent for success and failure alike, so callers must read
		// resultCode from the extras. orderSn is set only after a paid order.
		setResult(-1, intent);
        if(mShowDialog!=null)
    	mShowDialog.stopShowDialog();
		finish();
	}

	/** Loading timed out: message 1003. */
	static class TimeOutTask extends TimerTask {
		final TypaySdkActivity activity;
		TimeOutTask(TypaySdkActivity activity) { this.activity = activity; }
		/**
		 * Runs on the timer thread, so it only posts; message 1003 closes the dialog and shows the
		 * timeout prompt.
		 */
		public void run() { activity.sendHander(activity.handler, "", 1003); }
	}

	/** Starts the SDK init on the UI thread: message 3. */
	static class InitTask extends TimerTask {
		final TypaySdkActivity activity;
		InitTask(TypaySdkActivity activity) { this.activity = activity; }
		public void run() { activity.sendHander(activity.handler, "", 3); }
	}

	/** Counts the resend wait down by one a second (message 9), then ends it (message 10). */
	static class AutoSendCodeTask extends TimerTask {
		final TypaySdkActivity activity;
		AutoSendCodeTask(TypaySdkActivity activity) { this.activity = activity; }
		public void run() {
			// With mTimes at 59, this posts 9 for 59 ticks; on the 60th tick, about a minute in,
			// message 10 stops the timer.
			if (activity.mTimes > 0) {
				activity.mTimes--;
				activity.sendHander(activity.handler, "", 9);
			} else {
				activity.sendHander(activity.handler, "", 10);
			}
		}
	}

	/** The order window's exit button: leaves as the back key does. */
	static class ExitClickListener implements android.view.View.OnClickListener {
		final TypaySdkActivity activity;
		ExitClickListener(TypaySdkActivity activity) { this.activity = activity; }
		public void onClick(android.view.View v) {
			// Sets 1010 on every click, as the back key does before the result window.
			activity.resultCode = 1010;
			activity.sendHander(activity.handler, "", 6);
		}
	}

	/** The confirm button: message 5. */
	static class SureClickListener implements android.view.View.OnClickListener {
		final TypaySdkActivity activity;
		SureClickListener(TypaySdkActivity activity) { this.activity = activity; }
		public void onClick(android.view.View v) { activity.sendHander(activity.handler, "", 5); }
	}

	/** Hands the text of each received SMS to the handler as message 14. */
	static class SmsBroadcastReceiver extends android.content.BroadcastReceiver {
		final TypaySdkActivity activity;
		SmsBroadcastReceiver(TypaySdkActivity activity) { this.activity = activity; }
		public void onReceive(android.content.Context context, Intent intent) {
			// Each PDU's body is posted as its own message 14, so praseSms sees one part of a long
			// SMS at a time.
			for (android.telephony.SmsMessage sms : android.provider.Telephony.Sms.Intents.getMessagesFromIntent(intent))
				activity.sendHander(activity.handler, sms.getMessageBody(), 14);
		}
	}
}
