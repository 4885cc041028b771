/*
 * Payment row for the WEBALI code; its Buy posts the order to the sorder-v2-ali endpoint and opens
 * the reply in BrowserView.
 */
package in.dalvino.teppanyaki.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.dalvino.teppanyaki.R;
import in.dalvino.teppanyaki.activity.BrowserView;
import in.dalvino.teppanyaki.communicate.http.HttpHelper;
import in.dalvino.teppanyaki.communicate.http.RequestListener;
import in.dalvino.teppanyaki.main.TeppanyakiMain;

public class Pay_Ali extends Pay {

    public Pay_Ali(Context context) {
        super(context);
        icons.setImageResource(R.drawable.icons_alipays);
        title.setText("支付宝");
        payment = "WEBALI";
        detail.setText("支付宝，3亿人的选择");
    }

    @Override
    public void Buy(String... args) {
        // Follows the IPay argument order: fee from [4], user from [2], aid from the order text in
        // [1], pid from [5] and title from [3]; [0] is not sent.
        Bundle params = new Bundle();
        params.putString("fee",args[4]);
        params.putString("uname", args[2]);
        params.putString("url", "http://data.example:7111/success.html");
        params.putString("aid", args[1]);
        params.putString("pid", args[5]);
        params.putString("title", args[3]);

        HttpHelper.doPost(TeppanyakiMain.GetConfig(TeppanyakiMain.ConfigType.QH_HOST) + "sorder-v2-ali", null, params, new RequestListener() {
            @Override
            public void onComplete(int i, String s) {
                // The whole response body is passed as the page url, and the view's context must
                // be an Activity to start the browser.
                Intent intent = new Intent();
                intent.setClass(getContext(),BrowserView.class);
                Bundle bundle = new Bundle();
                bundle.putString("url",s);
                intent.putExtras(bundle);
                ((Activity)getContext()).startActivity(intent);
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });

    }
}
