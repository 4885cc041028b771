/*
 * Image button for one promotion shown in a Commodity row. The main constructor stores the icon
 * and site paths, fixes its size and margins, and loads the image from the QH_HOST config value
 * plus the icon path. A tap opens TeppanyakiActivityView with a "url" extra of QH_HOST plus the
 * site path.
 */
package in.dalvino.teppanyaki.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import in.dalvino.teppanyaki.activity.TeppanyakiActivityView;
import in.dalvino.teppanyaki.helper.BitmapExt;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.ConfigType;

public class MallActivity extends ImageButton {

	private String icon;
	private String site;

	public String getIcon() {
		return icon;
	}

	public String getSite() {
		return site;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public MallActivity(Context context, String icon, String site) {
		super(context);
		setIcon(icon);
		setSite(site);
		// These sizes are raw pixels, and LinearLayout params match the LinearLayout row that
		// Commodity adds this button to.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(40, 40);
		lp.gravity = Gravity.CENTER;
		lp.setMargins(5, 5, 5, 5);
		this.setLayoutParams(lp);
		this.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Bundle params = new Bundle();
				// The site is read at tap time, so a later setSite changes the page that opens.
				params.putString("url",
						TeppanyakiMain.GetConfig(ConfigType.QH_HOST) + getSite());
				Intent intent = new Intent();
				intent.setClass(MallActivity.this.getContext(),
						TeppanyakiActivityView.class);
				intent.putExtras(params);
				((Activity) MallActivity.this.getContext()).startActivity(intent);
			}
		});
		// This BitmapExt overload returns the bitmap directly, so the image is set before the
		// constructor returns.
		this.setImageBitmap(BitmapExt.getBitmap(getContext(),TeppanyakiMain.GetConfig(ConfigType.QH_HOST) + getIcon()));
		
	}

	/**
	 * Leaves icon and site null, with no image, size or click handler.
	 */
	public MallActivity(Context context) {
		super(context);
	}
}
