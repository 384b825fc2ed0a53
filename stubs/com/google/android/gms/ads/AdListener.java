// Stand-in for the Google Mobile Ads listener (no ad service here): only the members the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad has loaded. */
    public void a() {
    }

    /** Other ad events; this stand-in never raises them. */
    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
