// Stand-in for the GroMore SDK's GMMediationAdSdk: the ad service is not part of this project.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

public class GMMediationAdSdk {
    /** The stand-in's config is loaded at once, so configLoad is posted right away. */
    public static void registerConfigCallback(final GMSettingConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.configLoad();
            }
        });
    }
}
