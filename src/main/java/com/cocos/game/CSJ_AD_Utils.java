/*
 * Loads and shows three kinds of mediation ads for a Cocos game: a rewarded video, a full-screen
 * interstitial and a banner. init stores the activity, prepares the ad manager, starts the reward
 * and interstitial loads, builds the banner listeners and then loads the banner, which places
 * itself once loaded. Load callbacks set the static ready flags mLoadSuccess and mchapinLoadFlag,
 * and showBiddingAd and showChapinAd check them before showing. Failures raise errorNum or
 * chaPinErrorNum, which cap back-to-back reloads. When a reward or interstitial closes, the result
 * goes to JavaScript on the game thread: if AppActivity.vedioFlag was set, the callback named in
 * AppActivity.callBackFunName receives the ECPM, otherwise AppActivity.notFinishedFunName runs;
 * then a fresh ad is loaded.
 */
package com.cocos.game;

import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.ArrayList;

public class CSJ_AD_Utils {

    private static final String TAG = "CSJ_AD_Utils";
    private static String[] adList = {"YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_3", "YOUR_AD_UNIT_ID_4", "YOUR_AD_UNIT_ID_5"};
    /**
     * Integer part of the last shown ad's pre-ECPM string. showBiddingAd and showChapinAd both
     * write it, reward load and close paths reset it to 0, and the close handlers pass it to
     * JavaScript.
     */
    public static int CSJ_VIDEO_ECPM=0;
    public static int CSJ_CHAPIN_ECPM=0;
    private static TTAdNative mTTAdNative;
    public static TTRewardVideoAd ttRewardVideoAd;
    private static AppActivity app;
    /**
     * True only between onRewardVideoCached and the next show, close or failure; showBiddingAd
     * will not show while it is false.
     */
    public static boolean mLoadSuccess ;
    /**
     * Set by onInterstitialFullCached and cleared on load, show or video failure. A close does not
     * clear it, so showChapinAd also checks isReady.
     */
    public static boolean mchapinLoadFlag;
    public static GMInterstitialFullAd mGMInterstitialFullAd;
    public static GMRewardAd mGMRewardAd;
    private static GMBannerAdListener mAdBannerListener;
    private static GMBannerAdLoadCallback mBannerAdLoadCallback;
    private static GMNativeToBannerListener mNativeToBannerListener;
    /**
     * Only one banner exists at a time, because loadBannerAd destroys the old one before creating
     * the next.
     */
    private static GMBannerAd mBannerViewAd;
    /**
     * Counts consecutive reward failures; onRewardVideoCached resets it to 0.
     */
    public static int errorNum=0;
    /**
     * Counts consecutive interstitial failures. Each failure path reloads only while the count is
     * at most 3, so failures 1, 2 and 3 retry and the fourth stops automatic retries until a cache
     * success resets it to 0.
     */
    public static int chaPinErrorNum=0;
    public static ArrayList<Double> ecpmList = new ArrayList<Double>();


    /**
     * 获取设备ID
     *
     * @return 设备id, 获取失败时返回 "user123"
     */
    private static String getAndroidId(AppActivity activity) {
        String androidID = "user123";
        try {
            androidID = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidID;
    }

    public static void init(AppActivity app) {
        // Must run before any load method, since every loader passes this stored activity to the
        // SDK.
        CSJ_AD_Utils.app = app;
        //step1:初始化sdk
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //step2:申请部分权限
        ttAdManager.requestPermissionIfNecessary(app);
        //step3:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(app);
        // The reward and interstitial loads can start first because their callbacks are static
        // fields set when the class initializes. The banner load has to wait for initListener,
        // which assigns the listener and load callback that loadBannerAd passes on.
        loadBinddingAd();
        loadChapin();
        initListener();
        loadBannerAd();
    }

    /**
     * Builds the banner callbacks; loadBannerAd reads the fields at call time, so calling this
     * again only affects banners loaded afterwards.
     */
    public static void initListener() {
        //加载Banner广告
        mBannerAdLoadCallback = new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e("cjs banner", "load banner ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onAdLoaded() {
                // A loaded banner is placed immediately, so the banner needs no separate show
                // call.
                showBannerAd();
                Log.i("cjs banner", "banner load success ");
            }
        };
        mAdBannerListener = new GMBannerAdListener() {
            @Override
            public void onAdClicked() {
                //Banner广告被点击
                Log.d("cjs banner", "onAdClicked");
            }

            @Override
            public void onAdClosed() {
                //Banner广告被关闭
                Log.d("cjs banner", "onAdClosed");
                // Empties the container and destroys the ad but starts no new load, so after a
                // close no banner appears until loadBannerAd runs again.
                if (AppActivity.frameLayout != null) {
                    AppActivity.frameLayout.removeAllViews();
                }
                if (mBannerViewAd != null) {
                    mBannerViewAd.destroy();
                }
            }

            @Override
            public void onAdLeftApplication() {
                //banner广告跳出应用
                Log.d("cjs banner", "onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                //Banner广告打开
                Log.d("cjs banner", "onAdOpened");
            }

            @Override
            public void onAdShow() {
                //banner广告展示
                Log.d("cjs banner", "onAdShow");
                Log.d("CSJ_banner", "ECPM: "+mBannerViewAd.getShowEcpm().getPreEcpm());
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d("cjs banner", "onAdShowFail");
                // A failed show starts a full reload, which destroys this banner first.
                loadBannerAd();
            }
        };
    }


    public static void loadBannerAd() {
        // Destroying before replacing keeps a single live banner.
        if (mBannerViewAd != null) {
            mBannerViewAd.destroy();
        }
        mBannerViewAd = new GMBannerAd(app, "YOUR_BANNER_AD_UNIT_ID");
        mBannerViewAd.setAdBannerListener(mAdBannerListener);
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                // 指定banner广告的样式
                .setBannerSize(6)
                .setImageAdSize(320, 50)
                .build();
        mBannerViewAd.loadAd(adSlot, mBannerAdLoadCallback);
    }

    //加载激励视频广告
    public static void loadBinddingAd() {
        // Each call replaces the shared mGMRewardAd, so the earlier instance is destroyed whether
        // or not it was ready.
        if (mGMRewardAd != null) {
            mGMRewardAd.destroy();
        }
        mGMRewardAd = new GMRewardAd(app, "YOUR_REWARD_AD_UNIT_ID");
        String userId = AppActivity.user_id;
        // An empty AppActivity.user_id falls back to the Android ID. A null user_id is passed
        // through unchanged, because "".equals(null) is false.
        if ("".equals(userId)) {
            userId = getAndroidId(app);
        }
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.
                Builder().
                setUserID(userId)
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setBidNotify(true)
                .build();
        // The result arrives in mGMRewardedAdLoadCallback, which marks the ad showable only once
        // the video is cached.
        mGMRewardAd.loadAd(adSlot, mGMRewardedAdLoadCallback);
    }

    //加载插屏广告
    public static void loadChapin() {

        if (mGMInterstitialFullAd != null) {
            mGMInterstitialFullAd.destroy();
        }
        mGMInterstitialFullAd = new GMInterstitialFullAd(app, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        String userId = AppActivity.user_id;
        if ("".equals(userId)) {
            userId = getAndroidId(app);
        }
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setImageAdSize(600, 600)
                .setUserID(userId)
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .build();
        // A new anonymous callback is built on each call, and it retries through loadChapin
        // itself, so each retry creates and loads a fresh ad object.
        mGMInterstitialFullAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                //广告数据加载成功
                Log.e(TAG, "load interaction ad success ! ");
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                //广告数据加载失败回调
                Log.e(TAG, "load interaction ad error : " + adError.code + ", " + adError.message);
                mchapinLoadFlag = false;
                chaPinErrorNum++;
                // Example: the third failure in a row makes the count 3 and triggers a reload; the
                // fourth makes it 4, and no reload follows.
                if (chaPinErrorNum <= 3) {
                    loadChapin();
                }
            }

            @Override
            public void onInterstitialFullCached() {
                Log.d(TAG, "onFullVideoCached....缓存成功,可以显示！");
                mchapinLoadFlag = true;
                chaPinErrorNum = 0;
            }
        });
    }


    //重新加载视频广告
    private static void reloadVideoAd() {
        if (mGMRewardAd != null) {
            mGMRewardAd.destroy();
        }
        // The flag is cleared right after the destroy so that showBiddingAd cannot try to show the
        // destroyed ad.
        mLoadSuccess = false;
        CSJ_VIDEO_ECPM=0;
        errorNum++;
        // errorNum counts failures since the last cached ad, so this path reloads at most twice
        // in a row. showBiddingAd still loads directly.
        if (errorNum <= 2) {
            loadBinddingAd();
        }
    }

    private static void showBannerAd() {
        if (mBannerViewAd != null) {
            // The container is emptied before the readiness check. An unready banner therefore
            // leaves nothing on screen and, unlike the null-view case, starts no reload.
            AppActivity.frameLayout.removeAllViews();
            if (!mBannerViewAd.isReady()) {
                return;
            }
            View adView = mBannerViewAd.getBannerView();
            if (adView != null) {
                AppActivity.frameLayout.addView(adView);
            } else {
                loadBannerAd();
            }
        } else {
            loadBannerAd();
        }

    }


    /**
     * Returns true only when the show call was made. Every other path starts a fresh load and
     * returns false, including the case where mLoadSuccess is true but the ad is null, which falls
     * through to the final load.
     */
    public static boolean showBiddingAd() {
        if (mLoadSuccess) {
            if (mGMRewardAd != null) {
                if (mGMRewardAd.isReady()) {
                    //设置视频监听回调
                    mGMRewardAd.setRewardAdListener(adRewardedListener);
                    mGMRewardAd.showRewardAd(app);
                    // Cleared right after showing, so a second call cannot show the same ad again.
                    mLoadSuccess = false;
                    String ecpm = mGMRewardAd.getShowEcpm().getPreEcpm();
                    // Double.valueOf followed by intValue truncates the value: "152.8" becomes
                    // 152. A non-numeric string throws NumberFormatException.
                    CSJ_VIDEO_ECPM =Double.valueOf(ecpm).intValue();
                    Log.d("穿山甲激励ECPM：",CSJ_VIDEO_ECPM+"");
                    return true;
                } else {
                    loadBinddingAd();
                    return false;
                }
            }
        }
        loadBinddingAd();
        return false;
    }

    /**
     * Both false branches act the same way: they clear the flag, count a failure and reload while
     * chaPinErrorNum is at most 3.
     */
    public static boolean showChapinAd(){
        if (mchapinLoadFlag){
                if (mGMInterstitialFullAd!=null&&mGMInterstitialFullAd.isReady()){
                    mGMInterstitialFullAd.setAdInterstitialFullListener(mGMInterstitialFullAdListener);
                    mGMInterstitialFullAd.showAd(app);
                    String ecpm=mGMInterstitialFullAd.getShowEcpm().getPreEcpm();
                    Log.d("穿山甲插屏ECPM",ecpm);
                    // The interstitial's ECPM is written into CSJ_VIDEO_ECPM, which
                    // onInterstitialFullClosed later reads.
                    CSJ_VIDEO_ECPM =Double.valueOf(ecpm).intValue();
                }else {
                    mchapinLoadFlag=false;
                    chaPinErrorNum++;
                    if (chaPinErrorNum <= 3){
                        loadChapin();
                    }
                    return false;
                }
        }else {
            mchapinLoadFlag=false;
            chaPinErrorNum++;
            if (chaPinErrorNum <= 3){
                loadChapin();
            }
            return false;
        }
        return  true;
    }



    /**
     * Shared by every interstitial that is shown, since showChapinAd attaches it before each show.
     */
    public static GMInterstitialFullAdListener mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() { @Override
    public void onInterstitialFullShow() { }

        @Override
        public void onInterstitialFullShowFail(@NonNull AdError adError) {
            Log.d(TAG, "onInterstitialFullShowFail: "+adError.message);
            mchapinLoadFlag=false;
            chaPinErrorNum++;
            if (chaPinErrorNum <= 3){
                loadChapin();
            }
        }

        @Override
        public void onInterstitialFullClick() {
        }

        @Override
        public void onInterstitialFullClosed() {
            //广告关闭后 重新加载广告
            if (AppActivity.vedioFlag) {
                // onVideoComplete and onRewardVerify on both listeners set vedioFlag, and it is
                // cleared here, so only a watched ad reports its ECPM.
                AppActivity.vedioFlag = false;
                final int ecpm = CSJ_VIDEO_ECPM;
                Log.d("ecpm_csj", ecpm + "");
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps the name up to the first '(' and calls it with the ECPM as a
                        // quoted string. For example, "onReward(x)" with 152 gives
                        // onReward('152'). A name without '(' makes substring throw.
                        CocosJavascriptJavaBridge.evalString(AppActivity.callBackFunName.substring(0, AppActivity.callBackFunName.indexOf("(")) + "('" + ecpm + "')");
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
            // Reloads after both outcomes without checking chaPinErrorNum. Unlike the reward
            // close, CSJ_VIDEO_ECPM is left unchanged here.
            loadChapin();
        }

        @Override
        public void onVideoComplete() {
            AppActivity.vedioFlag = true;
        }

        @Override
        public void onVideoError() {
            // Counts as a failure, just like a load or show failure, so it shares the three-retry
            // limit.
            mchapinLoadFlag=false;
            chaPinErrorNum++;
            if (chaPinErrorNum <= 3){
                loadChapin();
            }
        }

        @Override
        public void onSkippedVideo() {

        }

        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {
            AppActivity.vedioFlag = true;
        }

        @Override
        public void onAdOpened() {

        }

        @Override
        public void onAdLeftApplication() {

        }
    };
    /**
     * Shared by every reward load, because loadBinddingAd passes this same instance each time.
     */
    public static GMRewardedAdLoadCallback mGMRewardedAdLoadCallback = new GMRewardedAdLoadCallback() {
        @Override
        public void onRewardVideoAdLoad() {

        }

        @Override
        public void onRewardVideoCached() {
            Log.d("穿山甲竞价广告加载成功","");
            // The ad becomes showable only once it is cached, not when it merely loads;
            // onRewardVideoAdLoad does nothing.
            mLoadSuccess=true;
            errorNum = 0;
            CSJ_VIDEO_ECPM=0;
        }

        @Override
        public void onRewardVideoLoadFail(@NonNull AdError adError) {
            //广告加载失败，重新加载下一条广告数据
              reloadVideoAd();
            Log.d("穿山甲竞价广告加载失败",adError.message);

        }
    };

    //激励广告
    public static GMRewardedAdListener adRewardedListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {

        }

        @Override
        public void onRewardedAdShowFail(@NonNull AdError adError) {
            Log.d("onRewardedAdShowFail",adError.message);
            // Show errors go through reloadVideoAd, so they count toward errorNum's retry limit.
            reloadVideoAd();
        }

        @Override
        public void onRewardClick() {
            Log.d(TAG, "onAdVideoBarClick: 穿山甲广告点击" );
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    // The click is reported on the game thread, because the SDK callback thread is
                    // not the JavaScript thread.
                    CocosJavascriptJavaBridge.evalString(AppActivity.clickVideo);
                }
            });
        }

        @Override
        public void onRewardedAdClosed() {
            if (AppActivity.vedioFlag) {
                AppActivity.vedioFlag = false;
                // CSJ_VIDEO_ECPM is set to 0 below before the posted runnable runs, so the value is
                // copied first.
                final int ecpm = CSJ_VIDEO_ECPM;
                Log.d("ecpm_csj", ecpm + "");
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(AppActivity.callBackFunName.substring(0, AppActivity.callBackFunName.indexOf("(")) + "('" + ecpm + "')");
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
            // Runs after both outcomes; a normal close is no failure, so it does not touch errorNum.
            mLoadSuccess = false;
            CSJ_VIDEO_ECPM = 0;
            // This reload does not depend on errorNum.
            loadBinddingAd();
        }

        @Override
        public void onVideoComplete() {
            AppActivity.vedioFlag = true;
        }

        @Override
        public void onVideoError() {
            // Playback errors share errorNum's limit with load and show failures.
            reloadVideoAd();
        }

        @Override
        public void onSkippedVideo() {

        }

        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {
            AppActivity.vedioFlag = true;
        }
    };
    //配置加载完成后加载激励视频广告
    public static GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            // Starts the reward load once the SDK's settings config has arrived. Only the load is
            // triggered here; the ready flags are left to mGMRewardedAdLoadCallback.
            loadBinddingAd();
        }
    };
}
