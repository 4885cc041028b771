package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for China Mobile MM purchase SDK's listener (the SDK can't be had here).
 */
public interface OnPurchaseListener {
	void onAfterApply();
	void onAfterDownload();
	void onBeforeApply();
	void onBeforeDownload();
	void onBillingFinish(int code, HashMap result);
	void onInitFinish(int code);
	void onQueryFinish(int code, HashMap result);
	void onUnsubscribeFinish(int code);
}
