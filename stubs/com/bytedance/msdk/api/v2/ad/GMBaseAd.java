// Stand-in for what the GroMore SDK's ads share: the ad service is not part of this project.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.api.v2.GMAdEcpmInfo;

/** An ad is ready from its load until it is shown or destroyed; a destroyed ad reports no load. */
public class GMBaseAd {
    protected final Activity activity;
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean destroyed;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** Loads always fill: the ad becomes ready later, then the callbacks hear of it. */
    protected void load(final Runnable callbacks) {
        Log.d("GroMore", "load " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    ready = true;
                    callbacks.run();
                }
            }
        });
    }

    /** A show plays the ad to its end and closes it, as a viewer who watched it through. */
    protected void show(Runnable playback) {
        Log.d("GroMore", "show " + adUnitId);
        ready = false;
        handler.post(playback);
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        ready = false;
        destroyed = true;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo();
    }
}
