/*
 * Interstitial ad listener that shows the ad through adLoader as soon as it finishes loading; the
 * open, close, leave-application and load-failure callbacks are left empty, so no retry or
 * follow-up happens.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import com.google.android.gms.ads.AdListener;

final class MainActivity$22
        extends AdListener {
    final MainActivity this$0;

    MainActivity$22(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onAdLoaded() {
        // show() runs only when adLoader is non-null and interstitialAd.isLoaded() returns true.
        if ((this$0.adLoader != null) && (this$0.adLoader.interstitialAd.isLoaded())) {
            this$0.adLoader.interstitialAd.show();
        }
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }
}
