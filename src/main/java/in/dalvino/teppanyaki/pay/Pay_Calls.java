/*
 * Chooses a carrier payer from the SIM operator. Only "cm" creates a `Pay_CM` and sets its icon
 * and title. `Buy` runs the base step and then forwards to that payer.
 */
package in.dalvino.teppanyaki.pay;

import android.content.Context;

import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.main.TeppanyakiMain.PhoneType;

/**
 * 运营商SDK支付
 * 
 */
public class Pay_Calls extends Pay {
	private Pay pay;

	public Pay_Calls(Context context) {
		super(context);
		// SIM卡信息
		String opera = TeppanyakiMain.GetPhoneInfo(PhoneType.OPERA);

		if (opera.equals("cm")) {
			pay = new Pay_CM(getContext());
			icons.setImageResource(R.drawable.icons_cmcc);
			title.setText("移动话费支付");
			payment = "CMCC";
		}
		detail.setText("支持手机话费一键支付");
	}

	@Override
	public void Buy(String... ss) {
		super.Buy(ss);
		// This relies on `pay` having been set, which the constructor does only for operator "cm".
		pay.Buy(ss);
	}

}
