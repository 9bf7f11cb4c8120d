// Stand-in for the GroMore SDK's GMNativeToBannerListener: the ad service is not part of this project.
package com.bytedance.msdk.api.v2.ad.banner;

public interface GMNativeToBannerListener {
}
