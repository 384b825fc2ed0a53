// Stand-in for the app store's billing service (no store here): every purchase answers unpaid.
package com.android.vending.billing;

public final class BillingService {
    public interface PurchaseListener {
        void onPurchaseFinished(String sku, boolean purchased);
    }

    public static void purchase(String sku, PurchaseListener listener) {
        listener.onPurchaseFinished(sku, false);
    }
}
