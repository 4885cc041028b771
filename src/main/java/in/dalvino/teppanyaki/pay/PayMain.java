/*
 * Keeps the payment handlers named in the QH_OPENPAY config, plus the purchase state that Pay
 * reads and writes. COMMODITY must be set before an order, and EXTDATA and ORDERID hold the text
 * that the order reply returns. Buy builds the map on first use and passes its arguments to the
 * handler for the given id.
 */
package in.dalvino.teppanyaki.pay;

import android.content.Context;
import android.util.Log;

import in.dalvino.teppanyaki._360.Pay360;
import in.dalvino.teppanyaki.main.TeppanyakiMain;
import in.dalvino.teppanyaki.mall.Commodity;
import in.dalvino.teppanyaki.skin.Skin;

import java.util.HashMap;
import java.util.Map;

public class PayMain {
    public static String TAG = "pay";
    public static Map<String, Pay> PAYMAP;
    // 皮肤
    public static Skin skin;
    public static Map<String, Skin> skins;
    public static Commodity COMMODITY;
    public static String EXTDATA;
    public static String ORDERID;
    private static Context context;
    private static PayEvent payEvent;
    public static boolean isInit = false;


    public static void Buy(Context context, String paymentId, String... arg) {
        if (PAYMAP == null) {
            PayMain.Init(context);
        }
        Pay pay = PAYMAP.get(paymentId);
        // An id missing from the config has no handler and is only logged.
        if (pay==null){
            Log.e(TAG,"THIS PAY NOT FOUND");
        }else{
            pay.Buy(arg);
        }
    }

    public static void Init(Context cx) {
        PayMain.context=cx;
        String pays = TeppanyakiMain.GetConfig(TeppanyakiMain.ConfigType.QH_OPENPAY);
        if (pays == null) {
            Log.e(TAG, "Manifest.QH_OPENPAY is null");
        } else {
            // The config is a "|"-separated id list; isInit stays false when the config is absent.
            LoadPays(pays.split("\\|"));
            isInit = true;
        }
    }

    public static void LoadPays(String[] pays) {
        // Each load replaces the map and drops earlier handlers; handlers are built with the
        // context saved by Init.
        PAYMAP = null;
        PAYMAP = new HashMap<String, Pay>();
        for (int i = 0; i < pays.length; i++) {
            if (pays[i].equals("calls")) {
                // On a "ct" or "cu" operator, reaching "calls" ends the whole load: "360pay|calls"
                // registers 360pay, while "calls|360pay" registers nothing.
                if (TeppanyakiMain.GetPhoneInfo(TeppanyakiMain.PhoneType.OPERA).equals("ct") || TeppanyakiMain.GetPhoneInfo(TeppanyakiMain.PhoneType.OPERA).equals("cu"))
                    return;
                PAYMAP.put(pays[i], new Pay_Calls(context));
            } else if (pays[i].equals("360pay")) {
                PAYMAP.put(pays[i], new Pay360(context));
            } else if (pays[i].equals("ali")) {

            } else if (pays[i].equals("cards")) {

            } else if (pays[i].equals("baidupay")) {

            } else if (pays[i].equals("91pay")) {

            } else if (pays[i].equals("gfan")) {

            }
        }
    }

    public static PayEvent getPayEvent() {
        return payEvent;
    }

    public static void setPayEvent(PayEvent payEvent) {
        PayMain.payEvent = payEvent;
    }
}
