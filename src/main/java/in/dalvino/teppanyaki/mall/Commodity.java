/*
 * Builds one shop item row: the constructor inflates the row layout into this view, stores the
 * item's values through the setters, then init() fills the row's views. init shows the name, an
 * optional "实得" amount, an icon and type badge downloaded through BitmapExt, and moves the
 * MallActivity buttons into the row. Tapping buy fills the payment area of the hosting Activity,
 * publishes this item as PayMain.COMMODITY and animates from the mall frame to the payment frame.
 * If PayMain.skins holds a skin for this pid, the button instead shows that skin as in use or
 * switches to it. The context is cast to Activity throughout, so it must be one.
 */
package in.dalvino.teppanyaki.mall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.activity.TeppanyakiMallView;
import in.dalvino.teppanyaki.helper.BitmapExt;
import in.dalvino.teppanyaki.helper.BitmapExt.bitmapEvent;
import in.dalvino.teppanyaki.helper.HandleExt;
import in.dalvino.teppanyaki.helper.ToastExt;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.ConfigType;
import in.dalvino.teppanyaki.pay.Pay;
import in.dalvino.teppanyaki.pay.PayMain;
import in.dalvino.teppanyaki.skin.Skin;
import in.dalvino.teppanyaki.skin.SkinEvent;

import java.util.ArrayList;

/**
 * 商城商品布局
 * 
 */
public class Commodity extends LinearLayout {
	/**
	 * Either "NONE", which hides the type badge, or a path appended to the QH_HOST config value to
	 * download the badge image.
	 */
	public String resType;

	private String name;
	private String detail;
	/**
	 * Shown on the buy button and copied into txtNeedMoney when buy is tapped.
	 */
	long price;
	private double trueMoney;
	private String commodityType;
	private String tString;
	public String pid;
	public String icode;
	public String icon;
	/**
	 * Written and read only through setE and getE.
	 */
	private int position;
	private ArrayList<MallActivity> mallActivities;

	/**
	 * fontAnimation plays on the payment frame as it appears, and backAnimation plays on the mall
	 * frame before it is hidden; both load at field initialisation, which runs after
	 * super(context), so getContext() is already set.
	 */
	Animation fontAnimation = AnimationUtils.loadAnimation(getContext(),
			R.anim.teppanyaki_anim_font);
	Animation backAnimation = AnimationUtils.loadAnimation(getContext(),
			R.anim.teppanyaki_anim_back);

	public Commodity(Context context, String pid, String name, String detail,
			long price, String icon, String icode, String resType,
			ArrayList<MallActivity> mallActivities, double money, int pos,
			String commodityType) {
		super(context);
		// Inflating with this as root makes the layout's views children of this row, so the
		// findViewById calls in init can find them; it must come before init().
		LayoutInflater
				.from(getContext())
				.inflate(R.layout.teppanyaki_mall_res, this);
		setPid(pid);
		setName(name);
		setDetail(detail);
		setPrice(price);
		setIcon(icon);
		setIcode(icode);
		setMallActivities(mallActivities);
		setTrueMoney(money);
		setE(pos);
		setCommodityType(commodityType);
		// init() reads every field set above, so all assignments must come first.
		this.resType = resType;
		init();

	}

	/**
	 * Runs on HandleExt.handler and shows each Pay from PayMain.PAYMAP in teppanyaki_payment_no1
	 * at a running index. The "calls" entry is hidden for the fixed icode without using up an
	 * index: with three entries and "calls" visited second, the other two get indices 0 and 1.
	 */
	public void LoadPay() {
		HandleExt.handler.post(new Runnable() {
			public void run() {

				LinearLayout layout = (LinearLayout) ((Activity) getContext())
						.findViewById(R.id.teppanyaki_payment_no1);
				int index = 0;
				for (String key : PayMain.PAYMAP.keySet()) {
					Pay pay = PayMain.PAYMAP.get(key);
					if (key.equals("calls") && icode.equals("123456")) {
						pay.Hide();
						continue;
					}
					pay.Show(layout, index);
					index++;
				}
			}
		});
	}

	public String getDetail() {
		return detail;
	}

	public int getE() {
		return position;
	}

	public String getIcode() {
		return icode;
	}

	public String getIcon() {
		return icon;
	}

	public ArrayList<MallActivity> getMallActivities() {
		return mallActivities;
	}

	public String getName() {
		return name;
	}

	public String getPid() {
		return pid;
	}

	public long getPrice() {
		return price;
	}

	public double getTrueMoney() {
		return trueMoney;
	}

	public String getCommodityType() {
		return commodityType;
	}

	public String gettString() {
		return tString;
	}

	/**
	 * A null commodityType makes the equals call throw.
	 */
	@SuppressWarnings("deprecation")
	public void init() {
		TextView textView = (TextView) this.findViewById(R.id.resname);
		textView.setText(this.name);

		final ImageView typeView = (ImageView) this
				.findViewById(R.id.resoftype);
		final ImageView iconView = (ImageView) this
				.findViewById(R.id.imageIcons);
		LinearLayout acticitys_icon = (LinearLayout) this
				.findViewById(R.id.teppanyaki_activitys_icons);
		LinearLayout acticitys_score = (LinearLayout) this
				.findViewById(R.id.teppanyaki_activitys_score);
		System.err.println(this.getCommodityType());
		// Only "icons" or "ICONS" rows get the extra score text; trueMoney 2.5 displays as "2.5万"
		// in red.
		if (this.getCommodityType().equals("icons")
				|| this.getCommodityType().equals("ICONS")) {
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lParams.gravity = Gravity.CENTER;
			TextView text = new TextView(this.getContext());
			TextView true_money = new TextView(this.getContext());
			text.setText("实得:");
			true_money.setText(this.getTrueMoney() + "万");
			true_money.setTextColor(Color.RED);
			text.setTextSize(14);
			true_money.setTextSize(18);

			text.setLayoutParams(lParams);
			true_money.setLayoutParams(lParams);
			acticitys_score.addView(text);
			acticitys_score.addView(true_money);
		}
		// An exception from the downloads or from the activity loop is printed, and the buy button
		// and skin setup below still run.
		try {

			// 获取图标
			BitmapExt.getBitmap(
					getContext(),
					TeppanyakiMain.GetConfig(ConfigType.QH_HOST) + "mall/"
							+ this.getIcon(), new bitmapEvent() {

						// A null bitmap falls back to the launcher icon.
						public void loadSuccess(final Bitmap bitmap) {

							if (bitmap != null) {
								HandleExt.handler.post(new Runnable() {
									public void run() {
										iconView.setImageBitmap(bitmap);

									}
								});

							} else {
								iconView.setImageResource(R.drawable.ic_launcher);
							}

						}
					});

			// 添加活动图标
			MallActivity mallActivity = null;
			// A View can have only one parent, so each MallActivity is removed from any earlier
			// row before addView, which would otherwise throw IllegalStateException.
			for (int i = 0; i < mallActivities.size(); i++) {
				mallActivity = mallActivities.get(i);
				LinearLayout parent = (LinearLayout) mallActivity.getParent();
				if (parent != null) {
					parent.removeView(mallActivity);
				}
				acticitys_icon.addView(mallActivity);
			}

			// 获取商品类型
			if (!resType.equals("NONE")) {

				BitmapExt.getBitmap(
						getContext(),
						TeppanyakiMain.GetConfig(ConfigType.QH_HOST) + resType,
						new bitmapEvent() {

							public void loadSuccess(final Bitmap bitmap) {
								HandleExt.handler.post(new Runnable() {
									public void run() {
										typeView.setImageBitmap(bitmap);
									}
								});
							}
						});
				// mall_hot is shown at once as a placeholder; the downloaded badge, posted to the
				// handler, replaces it when it arrives.
				typeView.setImageResource(R.drawable.mall_hot);

			} else {
				typeView.setVisibility(INVISIBLE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		Button button = (Button) this.findViewById(R.id.resbuy);
		button.setText("￥" + price + " 购买");
		button.setBackgroundResource(R.drawable.teppanyaki_buy);
		// The tapped row becomes PayMain.COMMODITY, so the payment screen knows which item is
		// being bought.
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				LoadPay();
				PayMain.COMMODITY = Commodity.this;
				TextView txtNeedMoney = (TextView) ((Activity) getContext())
						.findViewById(R.id.txtNeedMoney);
				txtNeedMoney.setText(price + "");
				((Activity) getContext())
						.findViewById(R.id.teppanyaki_mall_frame_mall)
						.startAnimation(backAnimation);
				backAnimation.setAnimationListener(new AnimationListener() {
					public void onAnimationStart(Animation animation) {
					}

					public void onAnimationRepeat(Animation animation) {

					}

					// When the mall frame finishes sliding out, TeppanyakiMallView.isShow is
					// cleared, the mall frame is hidden and the payment frame is shown and
					// animated in.
					public void onAnimationEnd(Animation animation) {
						TeppanyakiMallView.isShow = false;
						((Activity) getContext())
								.findViewById(R.id.teppanyaki_mall_frame_mall)
								.setVisibility(View.INVISIBLE);
						((Activity) getContext())
								.findViewById(
										R.id.teppanyaki_mall_frame_payment)
								.setVisibility(View.VISIBLE);

						((Activity) getContext())
								.findViewById(
										R.id.teppanyaki_mall_frame_payment)
								.startAnimation(fontAnimation);
					}
				});
			}
		});
		Skin _skin;// 显示使用中皮肤
		// A skin whose pid equals the current PayMain.skin keeps the buy listener, so tapping
		// renews it through payment. Any other owned skin gets a listener that calls skin.change
		// instead. Both of its callbacks show a toast and close the Activity.
		if (PayMain.skins != null) {
			_skin = PayMain.skins.get(this.getPid());
			if (_skin != null) {
				// 存在皮肤
				if (PayMain.skin != null
						&& _skin.getPid().equals(PayMain.skin.getPid())) {
					button.setText("使用中-续费");
					button.setBackgroundResource(R.drawable.teppanyaki_f);
				} else {
					button.setText("使用");
					button.setBackgroundResource(R.drawable.teppanyaki_use);
					final Skin skin = _skin;
					button.setOnClickListener(new OnClickListener() {

						public void onClick(View arg0) {
							skin.change(new SkinEvent() {

								public String changeSuccess(String tag) {
									ToastExt.Show(Commodity.this.getContext(), "成功使用"
											+ Commodity.this.getName());
									((Activity) Commodity.this.getContext())
											.finish();
									return tag;
								}

								public String changeError(String tag) {
									ToastExt.Show(Commodity.this.getContext(), "使用失败" + tag);
									((Activity) Commodity.this.getContext())
											.finish();
									return tag;
								}

							});
						}
					});
				}

			}
		}

	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setE(int position) {
		this.position = position;
	}

	public void setIcode(String icode) {
		this.icode = icode;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setMallActivities(ArrayList<MallActivity> mallActivities) {
		this.mallActivities = mallActivities;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPrice(long price) {
		this.price = price;
	}

	public void setTrueMoney(double trueMoney) {
		this.trueMoney = trueMoney;
	}

	public void setCommodityType(String commodityType) {
		this.commodityType = commodityType;
	}

	public void settString(String tString) {
		this.tString = tString;
	}

	/**
	 * init compares commodityType as a plain string and does not use this enum.
	 */
	public enum commondityType {

		ICONS, PROPS, LUXURY,
	}
}
