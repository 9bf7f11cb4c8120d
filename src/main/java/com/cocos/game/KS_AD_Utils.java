/*
 * Loads one rewarded video at a time from the Kuaishou ad SDK, keeps it in static fields, shows it
 * on request and reports the outcome to the game's script through the JavaScript bridge on the
 * game thread. init stores the activity and starts a load. A filled load stores the ad and its
 * eCPM and attaches the interaction listeners. showVideoAd plays the ad only after a filled load,
 * and otherwise starts another load. On close, AppActivity.vedioFlag decides which script callback
 * runs; then the state is cleared and the next ad is loaded.
 */
package com.cocos.game;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KS_AD_Utils {
    private final static String TAG = "KS_AD_Utils";
    /**
     * Holds the most recently filled ad. Each filled load replaces it, and showVideoAd plays it.
     */
    public static KsRewardVideoAd rewardVideoAd;
    public static KsLoadManager adRequestManager;
    private static AppActivity app;
    private static long[] adList = {
            12348000031L,
            12348000029L,
            12348000027L
    };

    /**
     * True from a filled load until the ad closes or fails. showVideoAd checks it before touching
     * rewardVideoAd.
     */
    public static Boolean videoLoadSuccFlag = false;
    /**
     * eCPM of the loaded ad, reset to 0 whenever the ad is used up or fails.
     */
    public static int KS_VIDEO_ECPM = 0;
    /**
     * Load and playback errors share this count, and each filled load resets it. So only two errors
     * in a row start an automatic reload.
     */
    public static int errorNum = 0;
    /**
     * Each filled load appends its eCPM here, and nothing in this class removes entries.
     */
    public static ArrayList<Double> ecpmList = new ArrayList<Double>();

    /**
     * init must run before showVideoAd, since showing needs the stored activity.
     */
    public static void init(AppActivity context) {
        app = context;
        adRequestManager = KsAdSDK.getLoadManager();
        loadAD();
    }

    public static void loadAD() {
        Random rand = new Random();
        // Only the first two ids are picked
        int num = rand.nextInt(2);
        Log.d(TAG, "使用广告id： " + adList[num]);

        KsScene scene = new KsScene.Builder(adList[num])
                .screenOrientation(1)
                .build();

        // The load is asynchronous, and its result arrives only through this listener.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "onError: " + msg);
                videoLoadSuccFlag = false;
                KS_VIDEO_ECPM = 0;
                errorNum++;
                // Starting from 0, the first and second consecutive failures reload, and the third
                // (errorNum 3) stops. Loading then resumes only when showVideoAd or a close calls
                // loadAD.
                if (errorNum <= 2) {
                    loadAD();
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                Log.d("onRewardVideoAdLoad", "" + (list == null ? 0 : list.size()));
                // A null or empty list changes no state. Only the first ad in the list is kept.
                if (list != null && !list.isEmpty()) {
                    videoLoadSuccFlag = true;
                    errorNum = 0;
                    rewardVideoAd = list.get(0);
                    KS_VIDEO_ECPM = rewardVideoAd.getECPM();
                    ecpmList.add(Double.valueOf(KS_VIDEO_ECPM));
                    Log.d("KS_ECPM:", "" + KS_VIDEO_ECPM);
                    // Listeners are attached before any show, so reward and close events reach the
                    // game.
                    setRewardListener(rewardVideoAd);
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }
        });
    }

    private static void setRewardListener(@NonNull KsRewardVideoAd rewardVideoAd){


        rewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {
                Log.d(TAG, "激励视频内部广告点击");
            }

            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                Log.d(TAG, "onAdShow: 激励视频内部广告曝光");
            }
        });

        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked: 激励视频广告点击");
                // 广告被点击的回调
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(AppActivity.clickVideo);
                    }
                });

            }

            public void onPageDismiss() {
                Log.d(TAG, "onPageDismiss: 广告关闭");
                // 广告关闭
                if (AppActivity.vedioFlag) {
                    AppActivity.vedioFlag = false;
                    // Copied into a local because KS_VIDEO_ECPM is reset below, before the
                    // game-thread task runs.
                    int ecpm = KS_VIDEO_ECPM;
                    Log.d("ecpm_ks", ecpm + "");
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            // Keeps callBackFunName up to its first "(" and calls it with the eCPM
                            // as a quoted string. For example, "onReward(x)" with ecpm 350 becomes
                            // "onReward('350')". callBackFunName must contain "(", or substring
                            // gets index -1.
                            int callIndex = AppActivity.callBackFunName.indexOf("(");
                            CocosJavascriptJavaBridge
                                    .evalString(AppActivity.callBackFunName.substring(0,callIndex) + "('" + ecpm + "')");
                        }
                    });
                } else {
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString(AppActivity.notFinishedFunName);
                        }
                    });
                }
                // Any close uses up the ad, so the state is cleared and a new load starts whether
                // or not a reward was earned.
                videoLoadSuccFlag = false;
                KS_VIDEO_ECPM = 0;
                loadAD();
            }

            public void onVideoPlayError(int code, int extra) {
                Log.d(TAG, "onVideoPlayError: 激励视频广告播放出错");
                //视频播放出错的回调
                videoLoadSuccFlag = false;
                KS_VIDEO_ECPM = 0;
                errorNum++;
                if (errorNum <= 2) {
                    loadAD();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                Log.d(TAG, "onVideoPlayEnd: 激励视频广告播放完成");
                // A finished playback counts as rewarded, the same as onRewardVerify.
                AppActivity.vedioFlag = true;
            }

            @Override
            public void onVideoPlayStart() {
                Log.d(TAG, "onVideoPlayStart: 激励视频广告播放开始");
                //视频播放开始的回调
            }

            @Override
            public void onVideoSkipToEnd(long skipDurationMills) {
                //不需要进行回调，可以忽略这个事件
            }

            @Override
            public void onRewardVerify() {
                Log.d(TAG, "onRewardVerify: 激励视频广告获取激励");
                // 广告激励事件的回调
                AppActivity.vedioFlag = true;
            }

            //不需要进行回调，可以忽略这个事件
            @Override
            public void onExtraRewardVerify(int type) {

            }

            @Override
            public void onRewardStepVerify(int currentRewardStep, int totalRewardStep) {

            }
        });

    }

    /**
     * Returns true only when an ad was shown. Otherwise it starts a load and returns false, and
     * the caller has to try again later.
     */
    public static boolean showVideoAd(){
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false).build();
        // Only this flag guards rewardVideoAd, and the same callback sets both.
        if (videoLoadSuccFlag) {
            rewardVideoAd.showRewardVideoAd(app, playConfig);
            return true;

        }else{
            loadAD();
            return false;
        }
    }

}
