// Stand-in for the app store's billing service (no store here): every purchase answers unpaid,
// unless a test's own call has recorded that purchase.
package com.android.vending.billing;

import java.util.HashSet;
import java.util.Set;

public final class BillingService {
    public interface PurchaseListener {
        void onPurchaseFinished(String sku, boolean purchased);
    }

    private static final Set<String> purchases = new HashSet<>();

    /** For tests only: records a purchase, or with null clears them all. */
    public static void setPurchasedForTest(String sku) {
        if (sku == null) {
            purchases.clear();
        } else {
            purchases.add(sku);
        }
    }

    public static void purchase(String sku, PurchaseListener listener) {
        listener.onPurchaseFinished(sku, purchases.contains(sku));
    }
}
