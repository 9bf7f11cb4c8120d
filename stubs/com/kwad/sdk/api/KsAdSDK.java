// Stand-in for the Kuaishou SDK's KsAdSDK: the ad service is not part of this project.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
