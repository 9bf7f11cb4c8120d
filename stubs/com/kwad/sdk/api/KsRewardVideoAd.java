// Stand-in for the Kuaishou SDK's rewarded video ad: the ad service is not part of this project.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long skipDurationMills);

        void onRewardVerify();

        void onExtraRewardVerify(int type);

        void onRewardStepVerify(int currentRewardStep, int totalRewardStep);
    }

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    /** The stand-in's fixed eCPM. */
    public int getECPM() {
        return 350;
    }

    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays the ad to its end and dismisses it, as a viewer who watched it through. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            }
        });
    }
}
