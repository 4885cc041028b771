/*
 * Drives the libGDX game inside MainActivity. The constructor wires up the handlers, the share
 * manager, the user preferences and the online server config. Later, create() loads assets,
 * rebuilds the task list and shows the login screen. Server text enters through storeMessage,
 * which splits nested JSON arrays and passes each one to the GL thread's receivedData list.
 * Outgoing data and connection work go through connectionStatusHandler. connect() uses
 * loginScreen, which exists only after create() has run, so it must not be called before then.
 */
package in.dalvino.ssz.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.koushikdutta.async.http.socketio.SocketIOClient;

import in.dalvino.teppanyaki.pay.PayMain;
import in.dalvino.ssz.social.share.ShareManager;
import in.dalvino.ssz.screen.LoginScreen;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * a game app.
 */
public final class GameApp extends Game {

	/**
	 * Static so code that never sees the GameApp instance can reach the same share manager; each
	 * new GameApp replaces it.
	 */
	public static ShareManager sdk;

	public static String userId = "";

	public static String networkType = "";

	public static String channelId = "";

	public static float batteryLevel = 1;

	public static String sdkKey = "YOUR_API_KEY";

	public Screen currentScreen;

	public Screen loadingScreen;

	public SharedPreferences preferences;

	public List<String> pendingKeys = new ArrayList<String>();

	public int roomId;

	/**
	 * Appended to only inside the runnable posted by storeMessage, so every write happens on the
	 * GL thread.
	 */
	public ArrayList<JSONArray> receivedData = new ArrayList<JSONArray>();

	/**
	 * The four handlers are created first, before anything else in the constructor, and other
	 * members post their UI work to them.
	 */
	public Handler appControlHandler;

	public Handler passwordChangeHandler;

	public Handler connectionStatusHandler;

	public Handler shareHandler;

	public SocketIOClient socket;

	public LoginScreen loginScreen;

	public MainActivity activity;

	WebView webView;

	/**
	 * activity must be assigned before the share manager, preferences and server config are set
	 * up, because all three are given or read from it.
	 */
	public GameApp(MainActivity activity) {
		this.passwordChangeHandler = new PasswordChangeHandler(this);
		this.connectionStatusHandler = new ConnectionStatusHandler(this);
		this.appControlHandler = new AppControlHandler(this);
		this.shareHandler = new ShareHandler(this);
		this.activity = activity;
		sdk = new ShareManager(this.activity, sdkKey);
		this.preferences = this.activity.getSharedPreferences("user",
				Context.MODE_PRIVATE);
		ServerConfig.loadOnlineConfig(this.activity);
	}

	/**
	 * setCancelable(false) leaves the two buttons as the only way out. The isFinishing check
	 * avoids showing a window on an activity that is closing.
	 */
	static void showReconnectDialog(GameApp game) {
		AlertDialog.Builder builder = new AlertDialog.Builder(game.activity);
		builder.setTitle("\u9519\u8bef");
		builder.setMessage("\u8fde\u63a5\u5931\u8d25,\u662f\u5426\u91cd\u8fde?");
		builder.setPositiveButton("\u786e\u5b9a", new RetryClickListener(game));
		builder.setNegativeButton("\u9000\u51fa", new ExitOnClickListener(game));
		Dialog dialog = builder.create();
		if (!game.activity.isFinishing()) {
			dialog.show();
			dialog.setCancelable(false);
		}
	}

	/**
	 * Unlike the reconnect dialog, this one offers a single button and is made non-cancelable
	 * before it is shown.
	 */
	static void showDisconnectedDialog(GameApp game) {
		AlertDialog.Builder builder = new AlertDialog.Builder(game.activity);
		builder.setTitle("\u9519\u8bef");
		builder.setMessage("\u60a8\u4e0e\u670d\u52a1\u5668\u5df2\u65ad\u5f00!\u8bf7\u91cd\u65b0\u8fdb\u5165\u6e38\u620f!");
		builder.setPositiveButton("\u786e\u5b9a",
				new FinishOnClickListener(game));
		Dialog dialog = builder.create();
		dialog.setCancelable(false);
		if (!game.activity.isFinishing()) {
			dialog.show();
		}
	}

	/**
	 * Assumes child 0 of the content view is a RelativeLayout, which holds because
	 * MainActivity.onCreate installs one. On a 1600x960 screen, scaleX and scaleY are both 2, so
	 * the view is 1406x580 placed at (98,360). The page is then loaded by a separate thread.
	 */
	static void showEmbeddedWebView(GameApp game) {
		game.activity.getWindow().getDecorView();
		RelativeLayout frame = (RelativeLayout) ((ViewGroup) game.activity
				.findViewById(android.R.id.content)).getChildAt(0);
		game.webView = new WebView(game.activity);
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		// scale factors relative to the 800x480 layout
		float scaleX = width / 800.0F;
		float scaleY = height / 480.0F;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (703.0F * scaleX), (int) (290.0F * scaleY));
		frame.addView(game.webView, params);
		game.webView.setX(scaleX * 49.0F);
		game.webView.setY(180.0F * scaleY);
		game.webView.getSettings().setJavaScriptEnabled(true);
		game.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		game.webView.setDownloadListener(new WebViewDownloadListener(game));
		new EmbeddedPageLoadThread(game).start();
	}

	/**
	 * Unwraps recursively. For "[[1],[2]]" the first element is an array, so each element is
	 * re-serialised and stored as [1] and [2]. An empty array, or text that is not an array,
	 * throws inside the try; the error is printed and nothing is stored.
	 */
	final void storeMessage(String message) {
		try {
			final JSONArray json = new JSONArray(message);
			if (json.get(0).getClass() == JSONArray.class) {
				for (int i = 0; i < json.length(); i++)
					storeMessage(json.get(i).toString());
				return;
			}
			System.out.println("从服务器接收到的数据：" + json.toString());
			// handed to the GL thread, which reads and removes the messages in render()
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					receivedData.add(json);
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns "" only when the package lookup fails. Otherwise it returns whatever the manifest
	 * metadata holds for key, which is null when the key is absent.
	 */
	public final String getMetaString(String key) {
		String value = "";
		try {
			ApplicationInfo applicationInfo = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			value = applicationInfo.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}

	public final void openMall() {
		passwordChangeHandler.post(new OpenMallTask(this));
	}

	public final void login360() {
		passwordChangeHandler.post(new Login360Task(this));
	}

	/**
	 * The string travels as the Message's obj; connectionStatusHandler decides what to do with it.
	 */
	public final void sendMessage(String data) {
		Message message = new Message();
		message.obj = data;
		connectionStatusHandler.sendMessage(message);
	}

	/**
	 * Returns early while a connected socket exists, so repeated calls do not open a second
	 * connection.
	 */
	public final void connect() {
		if (socket != null && socket.isConnected())
			return;
		loginScreen.showConnecting();
		Log.d("socketIO", "connet start...");
		Log.d("SEtver-----------------", ServerConfig.serverUrl);
		connectionStatusHandler.post(new SocketConnectTask(this));
	}

	/**
	 * Assets are loaded and userId and networkType filled in before LoginScreen is built, so the
	 * login screen can use them.
	 */
	@Override
	public final void create() {
		Assets.initSettings();
		Assets.loadAll();

		userId = CardNames.getUserId(activity);
		networkType = CardNames.getNetworkType(activity);

		loginScreen = new LoginScreen(this);
		PayMain.setPayEvent(new PayResultListener(this));
		this.setScreen(loginScreen);

		// 每次启动时都将存放任务的配置文件重新刷新
		Preferences tasks = Gdx.app.getPreferences("task");
		// Clearing and flushing first leaves only the eleven tasks below stored, whatever an
		// earlier run saved. The second flush persists them.
		tasks.clear();
		tasks.flush();
		tasks.putString("4000",
				"{id:4000,title:大众场试练,detail:玩1局大众场,type:成长任务,gift:{name:money,data:{value:188}},target:{name:某场玩的局数,data:{room:1,value:1}}}");
		tasks.putString("4010",
				"{id:4010,title:大众场试练,detail:玩3局大众场,type:成长任务,gift:{name:money,data:{value:688}},target:{name:某场玩的局数,data:{room:1,value:3}}}");
		tasks.putString("4020",
				"{id:4020,title:大众场试练,detail:领取1分钟在线奖励,type:成长任务,gift:{name:money,data:{value:188}},target:{name:在线1分钟,data:{value:1}}}");
		tasks.putString("4030",
				"{id:4030,title:大众场试练,detail:领取5分钟在线奖励,type:成长任务,gift:{name:money,data:{value:688}},target:{name:在线5分钟,data:{value:1}}}");
		tasks.putString("4040",
				"{id:4040,title:大众场试练,detail:领取次日登陆金币奖励,type:成长任务,gift:{name:money,data:{value:3888}},target:{name:连续登陆天数,data:{value:1}}}");
		tasks.putString("4050",
				"{id:4050,title:大众场试练,detail:在帮助中给''在线客服''反馈1条意见,type:成长任务,gift:{name:money,data:{value:10888}},target:{name:反馈意见,data:{value:1}}}");
		tasks.putString("4060",
				"{id:4060,title:大众场试练,detail:获得第1个月亮,type:成长任务,gift:{name:money,data:{value:388}},target:{name:level,data:{value:12}}}");
		tasks.putString("4070",
				"{id:4070,title:大众场试练,detail:获得第2个月亮,type:成长任务,gift:{name:money,data:{value:6888}},target:{name:level,data:{value:24}}}");
		tasks.putString("4080",
				"{id:4080,title:大众场试练,detail:购买商城的任意一个商品,type:成长任务,gift:{name:money,data:{value:38888}},target:{name:购买商城商品数量,data:{value:1}}}");
		tasks.putString("4090",
				"{id:4090,title:大众场试练,detail:绑定帐号,type:成长任务,gift:{name:money,data:{value:8888}},target:{name:绑定帐号,data:{value:1}}}");
		tasks.putString("4100",
				"{id:4100,title:精英场竞技,detail:进入精英场玩一次,type:成长任务,gift:{name:money,data:{value:20000}},target:{name:精英场局数,data:{value:1}}}");
		tasks.flush();

		// The callback is registered last, once loginScreen and the tasks are in place.
		AccountBindCallback callback = new AccountBindCallback(this);
		sdk.setCallback(callback);
	}

	/**
	 * Each button installs a different server configuration through its listener. The dialog
	 * cannot be dismissed without choosing one.
	 */
	public final void showServerDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("选择服务器");
		builder.setMessage("当前服务器：" + ServerConfig.serverUrl);
		builder.setPositiveButton("netty",
				new NettyServerConfigListener(this));
		builder.setNegativeButton("nodejs",
				new NodejsServerConfigListener(this));
		Dialog configServerDialog = builder.create();
		if (!activity.isFinishing()) {
			configServerDialog.show();
			configServerDialog.setCancelable(false);
		}
	}
}
