/*
 * Walks through the app as the game would, logging under RunApp whether each show call went
 * through: the first CSJ reward show, a second one before its replacement has loaded, then the
 * interstitial and the KS and YLH rewards. Each idle() drains the main looper so the shown ad
 * plays out and its reload finishes before the next show.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: Android (Robolectric) starts AppActivity, then this does what the game's
 * script does. Run: mvn -B test -Dtest=RunApp -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    private static final String TAG = "RunApp";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.setVideoCallback("onVideoDone()", "onVideoNotFinished()", "onVideoClick()");
        Log.i(TAG, "CSJ rewarded video: " + CSJ_AD_Utils.showBiddingAd());
        // Expected false, as in the tests, since the reload posted by the first show has not run
        // yet.
        Log.i(TAG, "CSJ rewarded video again, before the next has loaded: " + CSJ_AD_Utils.showBiddingAd());
        idle();
        Log.i(TAG, "CSJ interstitial: " + CSJ_AD_Utils.showChapinAd());
        idle();
        Log.i(TAG, "KS rewarded video: " + KS_AD_Utils.showVideoAd());
        idle();
        Log.i(TAG, "YLH rewarded video: " + YLH_AD_Utils.showVideoAd());
        idle();
    }
}
