/*
 * Does the same load, show and report cycle as the Kuaishou helper, using the com.qq.e ad SDK.
 * init also loads an interstitial that is shown as soon as it arrives. Each loadAD builds a new
 * RewardVideoAD bound to the shared video_callback, which records the fill and its eCPM.
 * showVideoAd plays the ad only if it is loaded and still valid. onReward marks the reward in
 * AppActivity.vedioFlag, and onADClose calls the matching script callback, clears the state and
 * loads again.
 */
package com.cocos.game;

import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Map;

public class YLH_AD_Utils{
    private final static String TAG = "YLH_AD_Utils";

    /**
     * Each loadAD replaces it, so the callbacks read the latest instance.
     */
    public static RewardVideoAD mRewardVideoAD;
    private static AppActivity app;
    public static Boolean videoLoadSuccFlag = false;
    public static int YLH_VIDEO_ECPM = 0;
    /**
     * Counts consecutive load errors, and each successful load resets it.
     */
    public static int errorNum =0;
    public static ArrayList<Double> ecpmList = new ArrayList<Double>();

    /**
     * Loaded once in init and shown on receipt. Nothing here loads it again after it closes.
     */
    public static UnifiedInterstitialAD InterstitialAD;

    private static String iad_str = "4035546886112918";

    public static void init(AppActivity context){
        app = context;
        // Both listeners are static fields set when the class loads, so they exist before init
        // uses them.
        InterstitialAD = new UnifiedInterstitialAD(app, iad_str,interstitial_callback);
        InterstitialAD.loadAD();
        loadAD();
    }

    public static void loadAD(){
        String ylh_id = "5095246837870702";

        Log.d(TAG, "使用广告id： " + ylh_id);
        // Every load builds a new ad object that reports to the same video_callback.
        mRewardVideoAD = new RewardVideoAD(app, ylh_id, video_callback, true);
        mRewardVideoAD.loadAD();
    }

    public static boolean showVideoAd(){
        // isValid is checked as well as the flag, so an ad the SDK no longer reports as valid
        // leads to a reload instead of a show.
        if(videoLoadSuccFlag && mRewardVideoAD!=null && mRewardVideoAD.isValid()){
            mRewardVideoAD.showAD();
            return true;
        }else{
            loadAD();
            return false;
        }
    }

    private static UnifiedInterstitialADListener interstitial_callback = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The interstitial has no separate show call; receiving it is enough to
                    // display it.
                    InterstitialAD.show();
                }
            });
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onNoAD(AdError adError) {
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onADOpened() {
        }

        @Override
        public void onADExposure() {
        }

        @Override
        public void onADClicked() {
            // A click on the interstitial runs the same script string as a rewarded-video click.
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(AppActivity.clickVideo);
                }
            });
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADClosed() {
        }

        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onRenderFail() {
        }
    };


    private static RewardVideoADListener video_callback = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            // The flag is set here, before the eCPM is read, and showVideoAd depends on it.
            videoLoadSuccFlag = true;
            errorNum = 0;
            // Read from mRewardVideoAD, the instance built by the latest loadAD.
            YLH_VIDEO_ECPM = mRewardVideoAD.getECPM();
            Log.d("优量汇ECPM:", ""+YLH_VIDEO_ECPM);
            ecpmList.add(Double.valueOf(YLH_VIDEO_ECPM));
        }

        @Override
        public void onVideoCached() {


        }

        @Override
        public void onADShow() {

        }

        @Override
        public void onADExpose() {
            //广告达到曝光条件时回调

        }

        @Override
        public void onReward(Map<String, Object> map) {
            // The only place in this class that marks the reward. onVideoComplete leaves vedioFlag
            // unchanged.
            AppActivity.vedioFlag = true;


        }

        @Override
        public void onADClick() {
            Log.d(TAG, "onAdVideoBarClick: 优量汇广告点击");
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(AppActivity.clickVideo);
                }
            });
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onADClose() {

            // The same decision as the Kuaishou close handler: a reward calls callBackFunName with
            // the eCPM, and otherwise notFinishedFunName runs.
            if (AppActivity.vedioFlag) {
                AppActivity.vedioFlag = false;
                // Copied into a local because YLH_VIDEO_ECPM is reset below, before the
                // game-thread task runs.
                int ecpm = YLH_VIDEO_ECPM;
                Log.d("ecpm_ylh", ecpm + "");
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        // callBackFunName must contain "(". The name before it is called with the
                        // eCPM as a quoted string.
                        int callIndex = AppActivity.callBackFunName.indexOf("(");
                        CocosJavascriptJavaBridge
                                .evalString(AppActivity.callBackFunName.substring(0, callIndex) + "('" + ecpm + "')");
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
            // Every close uses up the ad, so the state is cleared and a new one is requested.
            videoLoadSuccFlag = false;
            YLH_VIDEO_ECPM = 0;
            loadAD();
        }

        @Override
        public void onError(AdError adError) {
            Log.d("优量汇 拉取失败",adError.getErrorMsg());
            // A failed load leaves nothing to show, so the flag and eCPM are cleared before any
            // retry.
            videoLoadSuccFlag = false;
            YLH_VIDEO_ECPM = 0;
            errorNum++;
            // errorNum is reset by each filled load, so only two errors in a row start a reload.
            if(errorNum<=2) loadAD();
        }

    };
}
