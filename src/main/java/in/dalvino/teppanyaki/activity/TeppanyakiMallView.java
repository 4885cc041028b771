/*
 * Runs the shop screen. onCreate sets up the window, initializes PayMain, wires the exit button
 * and loads skins. Either skin outcome posts RenderShelf, which fills a two-page ViewPager kept in
 * step with a radio group. User details are reloaded on resume, on every activity result and on
 * back. Payment results come back through onActivityResult: the Pay_CU request code is handled in
 * place, and any other result goes to CTCB, which reports the order to the server. Skin state is
 * shared through static fields on PayMain.
 */
package in.dalvino.teppanyaki.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.common.UserHelper;
import in.dalvino.teppanyaki.common.UserHelper.UserEvent;
import in.dalvino.teppanyaki.communicate.http.HttpHelper;
import in.dalvino.teppanyaki.communicate.http.RequestListener;
import in.dalvino.teppanyaki.helper.HandleExt;
import in.dalvino.teppanyaki.helper.ToastExt;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.ConfigType;
import in.dalvino.teppanyaki.mall.Commodity.commondityType;
import in.dalvino.teppanyaki.mall.Shelf;
import in.dalvino.teppanyaki.pay.PayMain;
import in.dalvino.teppanyaki.pay.Pay_CU;
import in.dalvino.teppanyaki.skin.Skin;
import in.dalvino.teppanyaki.skin.SkinEvent;
import in.dalvino.teppanyaki.skin.SkinMain;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public class TeppanyakiMallView extends Activity
{
	/**
	 * Static, so the value outlives this activity instance. In this file only the back-key
	 * animation writes it, setting it to true.
	 */
	public static boolean isShow = true;
	private RadioGroup radioGroup;
	/**
	 * Index 0 is the icons shelf and index 1 the props shelf, matching the radio-button-to-page
	 * mapping below.
	 */
	ArrayList<Shelf> shelfs;
	ViewPager viewPager;

	/**
	 * Reads the "resultCode" extra, so data.getExtras() must not be null. A code of 0 starts a
	 * thread that posts aid, sign and type "update" to the configured host plus "sorder". For
	 * example, returncode "0" gives a success toast and PaySuccess; any other returncode, or
	 * unparsable JSON, gives a failure toast and PayError. Any other resultCode, such as 3, shows
	 * "支付失败：3" and leaves the activity open.
	 */
	public void CTCB(Intent data)
	{
		int rs = data.getExtras().getInt("resultCode");
		if (rs == 0)
		{
			new Thread()
			{
				public void run()
				{
					Bundle params = new Bundle();
					params.putString("aid", PayMain.EXTDATA);
					params.putString("sign", "NOTSIGN");
					params.putString("type", "update");
					HttpHelper.doPost(TeppanyakiMain.GetConfig(ConfigType.QH_HOST) + "sorder", null, params, new RequestListener()
					{
						@Override
						public void onComplete(int stateCode, String data)
						{
							JSONObject jsonObject;
							try
							{
								jsonObject = new JSONObject(data);
								String rcode = jsonObject.getString("returncode");
								if (rcode.equals("0"))
								{
									ToastExt.Show(TeppanyakiMallView.this, "购买成功");
									if (PayMain.getPayEvent() != null)
										PayMain.getPayEvent().PaySuccess(TeppanyakiMallView.this);
								}
								else
								{
									ToastExt.Show(TeppanyakiMallView.this, "购买失败");
									if (PayMain.getPayEvent() != null)
										PayMain.getPayEvent().PayError();
								}

							}
							catch (JSONException e)
							{
								e.printStackTrace();
								ToastExt.Show(TeppanyakiMallView.this, "购买失败");
								if (PayMain.getPayEvent() != null)
									PayMain.getPayEvent().PayError();
							}
							// Closes the activity after every parsed or unparsed response, success
							// or not.
							finish();
						}

						@Override
						public void onException(Throwable error)
						{
							// A transport error closes the activity without a toast and without
							// notifying the PayEvent.
							finish();
						}
					});

				}
			}.start();
		}
		else
		{
			ToastExt.Show(this, "支付失败：" + rs);
		}
	}

	public void LoadEvent()
	{
		ImageButton btnExit = (ImageButton) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
				// Clears the shared skin map and current skin held on PayMain when the user
				// leaves.
				PayMain.skin = null;
				PayMain.skins = null;
			}
		});
	}

	public void LoadUser()
	{
		// Loads the user named by the stored UNAME access value. An error shows its message and
		// closes the screen; success renders the user's details.
		UserHelper.LoadUser(TeppanyakiMain.GetAccess(TeppanyakiMain.UNAME), new UserEvent()
		{
			@Override
			public void Error(String message)
			{
				super.Error(message);
				ToastExt.Show(TeppanyakiMallView.this, message);
				finish();
			}

			@Override
			public void Success(final UserHelper helper)
			{
				super.Success(helper);
				// The view update is posted through HandleExt.handler instead of being called
				// inline, as laodSkins does for RenderShelf.
				HandleExt.handler.post(new Runnable()
				{

					@Override
					public void run()
					{
						RenderUser(helper);
					}
				});
			}

		});
	}

	/**
	 * Views are looked up only once, but each call appends two new Shelf views. Callers in this
	 * file reach it once per skin-load result.
	 */
	public void RenderShelf()
	{
		if (shelfs == null)
			shelfs = new ArrayList<Shelf>();
		if (radioGroup == null)
			radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		if (viewPager == null)
			viewPager = (ViewPager) findViewById(R.id.mallviewpager);
		shelfs.add(new Shelf(this, commondityType.ICONS));
		shelfs.add(new Shelf(this, commondityType.PROPS));

		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				// Maps radio ids to page indexes. MyOnPageChangeListener does the reverse, so
				// tapping a tab and swiping stay in sync.
				if (checkedId == R.id.radioicons)
				{
					viewPager.setCurrentItem(0);
				}
				else if (checkedId == R.id.radiosprops)
				{
					viewPager.setCurrentItem(1);
				}
			}
		});

		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(TeppanyakiMallView.this));

		PagerAdapter adapter = new PagerAdapter()
		{

			// Only detaches the view; the Shelf stays in the list and is reused if the page is
			// created again.
			@Override
			public void destroyItem(View container, int position, Object object)
			{
				((ViewPager) container).removeView(shelfs.get(position));
			}

			@Override
			public int getCount()
			{
				return shelfs.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position)
			{
				container.addView(shelfs.get(position));
				// loadCommodity(false) runs every time the pager creates this page, including when
				// a page scrolled away comes back.
				shelfs.get(position).loadCommodity(false);
				return shelfs.get(position);
			}

			@Override
			public boolean isViewFromObject(View view, Object object)
			{
				// Each page's key object is the Shelf view itself, so identity is the right test.
				return view == object;
			}
		};

		viewPager.setAdapter(adapter);
		// The pager always opens on the icons page.
		viewPager.setCurrentItem(0);
	}

	// 刷新用户数据
	public void RenderUser(UserHelper user)
	{
		TextView txtName = (TextView) findViewById(R.id.txtUname);
		txtName.setText(user.uname);

		TextView txtScore = (TextView) findViewById(R.id.txtUscore);
		// Concatenating with "" hands setText a string; if score is an int, passing it directly
		// would select the overload that treats it as a resource id.
		txtScore.setText(user.score + "");

		TextView txtDiamond = (TextView) findViewById(R.id.txtUdiamond);
		txtDiamond.setText(user.diamond + "");
	}

	/**
	 * load skins
	 */
	public void laodSkins()
	{
		// Shelves are rendered whether the load fails or succeeds; failure also clears the shared
		// skin state, so shelves then render with no skins.
		SkinMain.laodMySkins(TeppanyakiMallView.this, TeppanyakiMain.GetAccess(TeppanyakiMain.UNAME), new SkinEvent()
		{
			@Override
			public void loadError()
			{
				Log.e("LOADSKINERROR", "---");
				PayMain.skins = null;
				PayMain.skin = null;
				HandleExt.handler.post(new Runnable()
				{

					@Override
					public void run()
					{
						RenderShelf();
					}
				});
			}

			@Override
			public void loadSuccess(Map<String, Skin> skins, Skin skin)
			{
				PayMain.skins = skins;
				PayMain.skin = skin;
				Log.e("LOADSKINSUCCESS", "---");
				HandleExt.handler.post(new Runnable()
				{

					@Override
					public void run()
					{
						RenderShelf();
					}
				});
			}

		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The user is reloaded on every result, even when data is null; null data skips all
		// payment handling.
		LoadUser();
		
		if (data != null)
		{

			// For this request code, a missing "result" extra defaults to 1 and counts as failure.
			// Failure sets Pay_CU.goodPayStatus to 1 and shows the "errorstr" text. The activity
			// closes in both cases.
			if (requestCode == Pay_CU.SDK_DATA_REQ)
			{
				int ret = data.getIntExtra("result", 1);
				String ErrorDesc = "";
				if (ret == 0)
				{
					Toast.makeText(this, "购买成功", Toast.LENGTH_LONG).show();
					if (PayMain.getPayEvent() != null)
						PayMain.getPayEvent().PaySuccess(this);
				}
				else
				{
					ErrorDesc = data.getStringExtra("errorstr");
					Pay_CU.goodPayStatus = 1;
					Toast.makeText(this, ErrorDesc + ",购买失败", Toast.LENGTH_LONG).show();
					if (PayMain.getPayEvent() != null)
						PayMain.getPayEvent().PayError();
				}
				finish();
			}
			else
			{
				CTCB(data);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Fullscreen flags are set before setContentView so the layout is created without the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.teppanyaki_mall);
		// PayMain is initialized before the skin load and any payment result use it.
		PayMain.Init(this);
		LoadEvent();

		laodSkins();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Both animations are reloaded on every key press; they are final so the listener below
		// can use animationFont.
		final Animation animationFont = AnimationUtils.loadAnimation(this, R.anim.teppanyaki_anim_font);
		final Animation animationBack = AnimationUtils.loadAnimation(this, R.anim.teppanyaki_anim_back);
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			// Only the first back press is handled, and it is always consumed, so back never
			// closes this screen. When isShow is already true it does nothing. A repeated back
			// press skips this block and falls through to default.
			if (event.getRepeatCount() == 0)
			{
				if (!isShow)
				{
					// Slides the payment frame out. When that animation ends, the frame is hidden
					// and the mall frame is shown and animated in.
					LoadUser();
					(findViewById(R.id.teppanyaki_mall_frame_payment)).startAnimation(animationBack);
					animationBack.setAnimationListener(new AnimationListener()
					{

						@Override
						public void onAnimationStart(Animation animation)
						{
						}

						@Override
						public void onAnimationRepeat(Animation animation)
						{
						}

						@Override
						public void onAnimationEnd(Animation animation)
						{
							isShow = true;
							(findViewById(R.id.teppanyaki_mall_frame_payment)).setVisibility(View.INVISIBLE);
							(findViewById(R.id.teppanyaki_mall_frame_mall)).setVisibility(View.VISIBLE);
							(findViewById(R.id.teppanyaki_mall_frame_mall)).startAnimation(animationFont);
						}
					});
				}
				return true;
			}
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		LoadUser();
	}

	/**
	 * A static nested class holding an explicit activity reference. It moves the radio selection
	 * to match the page chosen by swiping.
	 */
	public static class MyOnPageChangeListener implements OnPageChangeListener
	{
		final TeppanyakiMallView activity;

		public MyOnPageChangeListener(TeppanyakiMallView activity)
		{
			this.activity = activity;
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{
		}

		@Override
		public void onPageSelected(int position)
		{
			RadioButton rdButton = null;
			switch (position)
			{
			case 0:
				rdButton = (RadioButton) activity.findViewById(R.id.radioicons);
				break;
			case 1:
				rdButton = (RadioButton) activity.findViewById(R.id.radiosprops);
				break;
			}
			// Positions other than 0 and 1 leave the radio group unchanged.
			if (rdButton != null)
				rdButton.setChecked(true);
		}
	}
}
