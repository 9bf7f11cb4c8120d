// Stand-in for the Pangle SDK's TTRewardVideoAd: the ad service is not part of this project.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
