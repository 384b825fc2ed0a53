package com.evteno.vehiclespuzzlesfree.activities;

import com.google.android.gms.ads.AdListener;

final class MainActivity$22
        extends AdListener {
    final MainActivity this$0;

    MainActivity$22(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void a() {
        // c() runs only when adLoader is non-null and interstitialAd.a() returns true.
        if ((this$0.adLoader != null) && (this$0.adLoader.interstitialAd.a())) {
            this$0.adLoader.interstitialAd.c();
        }
    }

    @Override
    public final void d() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void b() {
    }

    /**
     * Load failures are ignored here and nothing retries.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }
}
