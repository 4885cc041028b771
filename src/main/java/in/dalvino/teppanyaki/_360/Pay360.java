/*
 * Adds a 360 payment choice: the constructor fills the inherited icon, title, payment key and
 * detail views, and Buy runs the base purchase step before passing the order to Main360.doPay.
 */
package in.dalvino.teppanyaki._360;

import android.content.Context;
import android.widget.LinearLayout;

import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.pay.Pay;

public class Pay360 extends Pay {

	public Pay360(Context ctx) {
		super(ctx);
		icons.setImageResource(R.drawable.reg_logo);
		title.setText("360支付");
		payment="360PAY";
		detail.setText("360支付，快捷方便");
	}
	
	@Override
	public void Buy(String... config) {
		super.Buy(config);
		// Needs at least five config values, since it reads positions 4, 3 and 1; with fewer, this
		// throws after super.Buy has already run.
		Main360.doPay(getContext(), true, config[4], config[3], config[1], TeppanyakiMain.GetAccess("0x00"));
	}
	
	@Override
	public void DoBuy(){
		super.DoBuy();
	}
	
	@Override
	public void Show(LinearLayout panel, int pos) {
		super.Show(panel, pos);
		
	}

	@Override
	public void Hide() {
		super.Hide();
	}

}
