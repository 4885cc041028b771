/*
 * Payment outcome hooks: success re-runs PayMain.Init, and error does nothing.
 */
package in.dalvino.teppanyaki.pay;

import android.content.Context;

public class PayEvent {
    public void PaySuccess(Context context) {
        PayMain.Init(context);
    }
    public void PayError() {

    }
}
