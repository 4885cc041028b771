package in.dalvino.teppanyaki;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	@Test
	public void layoutsHoldTheViewsTheCodeFinds() {
		has(R.layout.teppanyaki_mall, R.id.btnExit, R.id.radioGroup1, R.id.radioicons, R.id.radiosprops,
				R.id.mallviewpager, R.id.txtUname, R.id.txtUscore, R.id.txtUdiamond, R.id.txtNeedMoney,
				R.id.teppanyaki_mall_frame_mall, R.id.teppanyaki_mall_frame_payment, R.id.teppanyaki_payment_no1);
		has(R.layout.teppanyaki_mall_panner, R.id.commoditylist);
		has(R.layout.teppanyaki_mall_res, R.id.resname, R.id.resoftype, R.id.imageIcons,
				R.id.teppanyaki_activitys_icons, R.id.teppanyaki_activitys_score, R.id.resbuy);
		has(R.layout.teppanyaki_recharge, R.id.img_teppanyaki_recharge_icons, R.id.text_teppanyaki_recharge_title,
				R.id.text_teppanyaki_recharge_detail, R.id.teppanyaki_recharge_btn);
		has(R.layout.teppanyaki_mall_cards, R.id.txt_cardno, R.id.txt_cardpwd);
		has(R.layout.teppanyaki_mall_activity, R.id.webview);
		has(R.layout.products_introduce_view, ids("appname", "apname", "goods", "per_price", "intrduce", "phonenum", "sendBtn", "ExitBtn"));
		has(R.layout.products_introduce_v, ids("appname", "apname", "goods", "per_price", "intrduce", "phonenum", "sendBtn", "ExitBtn"));
		has(R.layout.result_view, ids("successmsg", "dec", "imageface", "resultsure"));
		assertNotNull(LayoutInflater.from(activity).inflate(R.layout.ctestore_title, null));
		assertNotNull(LayoutInflater.from(activity).inflate(R.layout.ctestore_title2, null));
	}

	private void has(int layout, int... ids) {
		View root = LayoutInflater.from(activity).inflate(layout, null);
		for (int id : ids)
			assertNotNull(Integer.toHexString(id), root.findViewById(id));
	}

	private int[] ids(String... names) {
		int[] ids = new int[names.length];
		for (int i = 0; i < names.length; i++)
			ids[i] = activity.getResources().getIdentifier(names[i], "id", activity.getPackageName());
		return ids;
	}
}
