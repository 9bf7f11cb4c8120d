/*
 * Starts AppActivity under Robolectric, where the ad SDKs fill loads and play shows through, then
 * checks each wrapper's loads, shows, eCPM and retries. It reads them from the wrappers' statics,
 * from private fields read by reflection and from the scripts the bridge logs. Work posted to the
 * main looper waits for idle(), but setup() has already let the startup loads finish, which
 * startShowsBannerAndLoadsEveryAd checks without idling.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** AppActivity started as Android starts it; the game's side read from what the bridge was told. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Before
    public void start() {
        // Reset before buildActivity, not after: setup() runs onCreate and lets its loads finish,
        // so clearing later would wipe the startup eCPM entries the tests count.
        AppActivity.vedioFlag = false;
        CSJ_AD_Utils.errorNum = 0;
        CSJ_AD_Utils.chaPinErrorNum = 0;
        KS_AD_Utils.errorNum = 0;
        KS_AD_Utils.ecpmList.clear();
        YLH_AD_Utils.errorNum = 0;
        YLH_AD_Utils.ecpmList.clear();
        Robolectric.buildActivity(AppActivity.class).setup();
        // The success script gets the eCPM between its parentheses: with onVideoDone() and a KS
        // eCPM of 350 the bridge receives onVideoDone('350').
        AppActivity.setVideoCallback("onVideoDone()", "onNotFinished()", "onClick()");
    }

    /**
     * Runs what is queued on the main looper, including tasks those tasks post; loads, playbacks
     * and game-thread scripts wait there until this is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Each script passed to evalString, since the bridge here only logs it under its own class
     * name.
     */
    private static List<String> scripts() {
        return logs("CocosJavascriptJavaBridge");
    }

    /**
     * Reads a declared, possibly private, field; pass null as target for a static one, and note
     * the unchecked cast fails only where the value is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Class<?> owner, Object target, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    @Test
    public void startShowsBannerAndLoadsEveryAd() {
        assertTrue(AppActivity.frameLayout.getChildAt(0).isShown());
        // once from init, once from the config callback registered with GroMore
        assertEquals(2, logs("GroMore").stream().filter(m -> m.equals("load YOUR_REWARD_AD_UNIT_ID")).count());
        assertTrue(CSJ_AD_Utils.mLoadSuccess);
        assertTrue(CSJ_AD_Utils.mchapinLoadFlag);
        assertTrue(KS_AD_Utils.videoLoadSuccFlag);
        assertEquals(350, KS_AD_Utils.KS_VIDEO_ECPM);
        assertEquals(List.of(350.0), KS_AD_Utils.ecpmList);
        assertTrue(YLH_AD_Utils.videoLoadSuccFlag);
        assertEquals(420, YLH_AD_Utils.YLH_VIDEO_ECPM);
        assertEquals(List.of(420.0), YLH_AD_Utils.ecpmList);
    }

    @Test
    public void storedScriptsAreWhatClicksAndClosesEvaluate() {
        AppActivity.setVideoCallback("done()", "notDone()", "clicked()");
        // vedioFlag is false from start(), so this close counts as not watched through and
        // evaluates notFinishedFunName after the click script.
        CSJ_AD_Utils.adRewardedListener.onRewardClick();
        CSJ_AD_Utils.adRewardedListener.onRewardedAdClosed();
        idle();
        assertEquals(List.of("clicked()", "notDone()"), scripts());
    }

    @Test
    public void csjBannerShowsClosesAndReloadsAfterFailedShow() throws Exception {
        // The banner logs the eCPM string untouched, 123.75, while the reward tests expect the
        // same string as 123.
        assertEquals(List.of("ECPM: 123.75"), logs("CSJ_banner"));
        GMBannerAdListener listener = field(CSJ_AD_Utils.class, null, "mAdBannerListener");
        GMBannerAd banner = field(CSJ_AD_Utils.class, null, "mBannerViewAd");
        // A close is expected to remove the view and destroy the ad; the failed show then starts a
        // reload whose view is on screen after idle().
        listener.onAdClosed();
        assertEquals(0, AppActivity.frameLayout.getChildCount());
        assertFalse(banner.isReady());
        listener.onAdShowFail(new AdError(1, "show failed"));
        idle();
        assertTrue(AppActivity.frameLayout.getChildAt(0).isShown());
    }

    @Test
    public void csjRewardShowsAndReportsTruncatedEcpm() {
        GMRewardAd shown = CSJ_AD_Utils.mGMRewardAd;
        assertTrue(CSJ_AD_Utils.showBiddingAd());
        // The eCPM string 123.75 becomes 123, fraction dropped, and is already set at show time,
        // before idle().
        assertEquals(123, CSJ_AD_Utils.CSJ_VIDEO_ECPM);
        idle();
        assertEquals(List.of("onVideoDone('123')"), scripts());
        assertNotSame(shown, CSJ_AD_Utils.mGMRewardAd);
        assertTrue(CSJ_AD_Utils.mLoadSuccess);
    }

    @Test
    public void csjInterstitialShowsAndReportsEcpm() {
        GMInterstitialFullAd shown = CSJ_AD_Utils.mGMInterstitialFullAd;
        assertTrue(CSJ_AD_Utils.showChapinAd());
        assertEquals(123, CSJ_AD_Utils.CSJ_VIDEO_ECPM);
        idle();
        assertEquals(List.of("onVideoDone('123')"), scripts());
        assertNotSame(shown, CSJ_AD_Utils.mGMInterstitialFullAd);
        assertTrue(CSJ_AD_Utils.mGMInterstitialFullAd.isReady());
    }

    @Test
    public void csjConfigLoadLoadsRewardVideo() {
        // Cleared first so the assertion proves this configLoad call loaded the reward video, not
        // the startup load.
        CSJ_AD_Utils.mLoadSuccess = false;
        CSJ_AD_Utils.mSettingConfigCallback.configLoad();
        idle();
        assertTrue(CSJ_AD_Utils.mLoadSuccess);
    }

    @Test
    public void ksRewardShowsReportsEcpmAndReloads() {
        assertTrue(KS_AD_Utils.showVideoAd());
        idle();
        assertEquals(List.of("onVideoDone('350')"), scripts());
        assertTrue(KS_AD_Utils.videoLoadSuccFlag);
        // One entry from the startup load, one from the reload after the show.
        assertEquals(2, KS_AD_Utils.ecpmList.size());
    }

    @Test
    public void ylhRewardShowsReportsEcpmAndReloads() {
        RewardVideoAD shown = YLH_AD_Utils.mRewardVideoAD;
        assertTrue(YLH_AD_Utils.showVideoAd());
        idle();
        assertEquals(List.of("onVideoDone('420')"), scripts());
        assertNotSame(shown, YLH_AD_Utils.mRewardVideoAD);
        assertTrue(YLH_AD_Utils.mRewardVideoAD.isValid());
    }

    @Test
    public void ylhInterstitialShowsOnReceiveAndReportsClick() throws Exception {
        // Startup already showed the interstitial: its load posts onADReceive, and the show that
        // follows logs its position id under GDT.
        assertEquals(List.of("show interstitial 4035546886112918"), logs("GDT"));
        UnifiedInterstitialADListener listener = field(YLH_AD_Utils.class, null, "interstitial_callback");
        listener.onADClicked();
        idle();
        assertEquals(List.of("onClick()"), scripts());
    }

    @Test
    public void showBeforeLoadReturnsFalseAndLoads() {
        assertTrue(CSJ_AD_Utils.showBiddingAd());
        GMRewardAd shown = CSJ_AD_Utils.mGMRewardAd;
        // Before idle() the replacement from the first show has not loaded, so this show is
        // expected to fail yet start another load, giving a new ad object.
        assertFalse(CSJ_AD_Utils.showBiddingAd());
        assertNotSame(shown, CSJ_AD_Utils.mGMRewardAd);
        assertTrue(CSJ_AD_Utils.showChapinAd());
        GMInterstitialFullAd shownChapin = CSJ_AD_Utils.mGMInterstitialFullAd;
        assertFalse(CSJ_AD_Utils.showChapinAd());
        assertNotSame(shownChapin, CSJ_AD_Utils.mGMInterstitialFullAd);
        // Clearing the flag stands for a load not yet done; the idle() below lets the load each
        // failed show starts set it again.
        KS_AD_Utils.videoLoadSuccFlag = false;
        assertFalse(KS_AD_Utils.showVideoAd());
        YLH_AD_Utils.videoLoadSuccFlag = false;
        assertFalse(YLH_AD_Utils.showVideoAd());
        idle();
        assertTrue(KS_AD_Utils.videoLoadSuccFlag);
        assertTrue(YLH_AD_Utils.videoLoadSuccFlag);
    }

    @Test
    public void unrewardedClosesAndClicksEvaluateTheirScripts() throws Exception {
        KsRewardVideoAd.RewardAdInteractionListener ks = field(KsRewardVideoAd.class, KS_AD_Utils.rewardVideoAd, "listener");
        RewardVideoADListener ylh = field(YLH_AD_Utils.class, null, "video_callback");
        // Each close comes with vedioFlag false, so all three evaluate notFinishedFunName; scripts
        // appear in call order after idle().
        CSJ_AD_Utils.mGMInterstitialFullAdListener.onInterstitialFullClosed();
        ks.onPageDismiss();
        ylh.onADClose();
        ks.onAdClicked();
        ylh.onADClick();
        idle();
        assertEquals(List.of("onNotFinished()", "onNotFinished()", "onNotFinished()", "onClick()", "onClick()"), scripts());
    }

    @Test
    public void failuresInARowReloadOnlyWithinTheirBudgets() throws Exception {
        // a normal close spends none of the budget, and a load that fills restores it
        CSJ_AD_Utils.adRewardedListener.onRewardedAdClosed();
        // Trace: failures 1 and 2 reload, idle at 3 lets those reloads fill and refill the budget,
        // 3 and 4 reload, 5 does not, so two failures in a row are allowed.
        for (int i = 1; i <= 5; i++) {
            if (i == 3) idle();
            GMRewardAd before = CSJ_AD_Utils.mGMRewardAd;
            CSJ_AD_Utils.mGMRewardedAdLoadCallback.onRewardVideoLoadFail(new AdError(1, "no fill"));
            assertEquals(i != 5, before != CSJ_AD_Utils.mGMRewardAd);
        }
        // The interstitial allows three: failures 1 to 3 reload, 4 does not, and after idle() lets
        // the loads fill, 5 reloads again.
        for (int i = 1; i <= 5; i++) {
            if (i == 5) idle();
            GMInterstitialFullAd before = CSJ_AD_Utils.mGMInterstitialFullAd;
            CSJ_AD_Utils.mGMInterstitialFullAdListener.onVideoError();
            assertEquals(i != 4, before != CSJ_AD_Utils.mGMInterstitialFullAd);
        }
        KsRewardVideoAd.RewardAdInteractionListener ks = field(KsRewardVideoAd.class, KS_AD_Utils.rewardVideoAd, "listener");
        // Same budget of two for KS: errors 1 and 2 reload, 3 does not, and the idle before 4
        // refills it.
        for (int i = 1; i <= 4; i++) {
            if (i == 4) idle();
            ks.onVideoPlayError(1, 0);
        }
        idle();
        // the load at start, two retries, then one more after they filled
        assertEquals(4, KS_AD_Utils.ecpmList.size());
        RewardVideoADListener ylh = field(YLH_AD_Utils.class, null, "video_callback");
        // YLH also allows two: error 3 leaves the ad object as it was, and after idle() error 4
        // replaces it.
        for (int i = 1; i <= 4; i++) {
            if (i == 4) idle();
            RewardVideoAD before = YLH_AD_Utils.mRewardVideoAD;
            ylh.onError(new com.qq.e.comm.util.AdError(1, "no fill"));
            assertEquals(i != 3, before != YLH_AD_Utils.mRewardVideoAD);
        }
    }
}
