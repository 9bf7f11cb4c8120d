// Stand-in for the GroMore SDK's GMSettingConfigCallback: the ad service is not part of this project.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
