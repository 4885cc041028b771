/*
 * Shows one payment method as a tappable row with an icon, title and detail, and places an order
 * for PayMain.COMMODITY when its button is pressed. DoBuy sends the current config plus the user,
 * product id, payment code and phone details to the order endpoint. On success it stores the
 * returned order text in PayMain and calls Buy with the six values IPay describes. Subclasses fill
 * the views and the payment field, and override Buy to start the actual payment.
 */
package in.dalvino.teppanyaki.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.communicate.http.HttpHelper;
import in.dalvino.teppanyaki.communicate.http.RequestListener;
import in.dalvino.teppanyaki.helper.ProgressExt;
import in.dalvino.teppanyaki.helper.ToastExt;
import in.dalvino.teppanyaki.main.TeppanyakiMain;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Pay extends LinearLayout implements IPay {
    private static String TAG = "PAY";
    public TextView        title;
    public TextView        detail;
    public LinearLayout    layout;
    public ImageView       icons;
    /**
     * Payment code sent with each order; null unless a subclass sets it.
     */
    public String           payment;


    public Pay(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.teppanyaki_recharge, this, true);
        icons = (ImageView) findViewById(R.id.img_teppanyaki_recharge_icons);
        title = (TextView) findViewById(R.id.text_teppanyaki_recharge_title);
        detail = (TextView) findViewById(R.id.text_teppanyaki_recharge_detail);
        layout = (LinearLayout) findViewById(R.id.teppanyaki_recharge_btn);
        // Zero width with weight 1 lets sibling payment rows in a horizontal LinearLayout split
        // its width equally.
        setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setClickable(true);
        this.layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DoBuy();
            }
        });
    }

    /**
     * The default handler only logs args[1], the order text stored as EXTDATA; subclasses replace
     * it.
     */
    public void Buy(String... args) {
        // 用户自定义内容
        Log.e(TAG, "EXTDATA:" + args[1]);
    }

    public void DoBuy() {
        ProgressExt.Show(getContext(), "正在生成订单...");
        if (PayMain.COMMODITY != null) {
            // 构建Request对象
            // 当前配置信息
            Bundle params = TeppanyakiMain.GETCONFIG();
            // Every config value is copied as a string, so none may be null; the puts below then
            // replace any config keys that have the same names.
            Set<String> keys = params.keySet();
            Bundle content = new Bundle();
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                // 获取键名
                String key = (String) it.next();
                // 获取值
                content.putString(key, params.get(key).toString());
            }
            content.putString("uname", TeppanyakiMain.GetAccess("0x00"));
            content.putString("id", PayMain.COMMODITY.getPid());
            content.putString("payment", payment);
            content.putString("opera", TeppanyakiMain.GetPhoneInfo(TeppanyakiMain.PhoneType.OPERA));
            content.putString("phone", TeppanyakiMain.GetPhoneInfo(TeppanyakiMain.PhoneType.PHONENUM));

            HttpHelper.doPost(TeppanyakiMain.GetConfig(TeppanyakiMain.ConfigType.QH_HOST) + "sorder-v2-a",
                    null, content, new RequestListener() {

                public void onComplete(int i, String s) {
                    ProgressExt.Hide();
                    try {
                        JSONObject j = new JSONObject(s);
                        // A "c" of 0 means the order was refused, and "err" is shown; any other
                        // value counts as success. A reply that is not valid JSON or lacks these
                        // keys is only printed, and the progress dialog is already hidden by then.
                        if (j.getInt("c") == 0) {
                            ToastExt.Show(getContext(), "错误:" + j.getString("err"));
                        } else {
                            // The same "msg" value serves as both EXTDATA and ORDERID; Buy gets it
                            // as args[1].
                            PayMain.EXTDATA = PayMain.ORDERID = j.getString("msg");
                            Buy(PayMain.COMMODITY.getIcode(), PayMain.EXTDATA, TeppanyakiMain.GetAccess("0x00"),
                                    PayMain.COMMODITY.getName(), new StringBuilder().append(PayMain.COMMODITY.getPrice()).toString(), PayMain.COMMODITY.getPid());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onException(Throwable throwable) {
                    ProgressExt.Hide();
                    ToastExt.Show(getContext(), throwable.getMessage());
                }
            });
        } else {
            // With no commodity chosen the purchase cannot go on, so the host screen is closed;
            // this cast needs the view's context to be an Activity.
            ProgressExt.Hide();
            ToastExt.Show(getContext(), "商品信息错误");
            ((Activity) getContext()).finish();
        }
    }


    public void Hide() {
        if (this.getParent() != null)
            ((LinearLayout) this.getParent()).removeView(this);
    }

    public void Show(LinearLayout layout, int pos) {
        // A view with a parent cannot be added elsewhere, so it is detached first; the old parent
        // must be a LinearLayout for the cast.
        if (this.getParent() != null)
            ((LinearLayout) this.getParent()).removeView(this);
        layout.addView(this, pos);
    }
}
