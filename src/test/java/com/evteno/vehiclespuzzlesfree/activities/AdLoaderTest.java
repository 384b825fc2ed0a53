/*
 * Checks that MainActivity asks for an interstitial ad when it resumes after a game screen has
 * been started, and that the ad listener starts nothing when no ad has loaded.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    @Test
    public void backOnTheMainScreenAfterAGameScreenAnInterstitialIsRequested() {
        // adCounter is static and outlives a test, so it is reset first; it must still be 0 after
        // the request.
        MainActivity.adCounter = 0;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertNull(main.adLoader);
        Robolectric.buildActivity(PlayActivity.class).setup();

        // Pausing and resuming the main screen after PlayActivity has run creates adLoader, which
        // was null after the first start.
        controller.pause().resume();

        InterstitialAd ad = main.adLoader.interstitialAd;
        assertTrue(ad.getAdListener() instanceof MainActivity$22);
        assertTrue(ad.isLoading());
        assertEquals(0, MainActivity.adCounter);
        // No ad server answers here, so nothing has loaded and the listener shows nothing.
        ad.getAdListener().onAdLoaded();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
