package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * Starts the three ad wrappers and holds what they share with the game's script.
 */
public class AppActivity extends Activity {
    // 底部Banner容器
    public static FrameLayout frameLayout;
    // 为空时使用设备ID
    public static String user_id = "";
    // 本次广告是否看完或获得奖励
    public static boolean vedioFlag;
    // 游戏脚本：看完、未看完、点击
    public static String callBackFunName;
    public static String notFinishedFunName;
    public static String clickVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = new FrameLayout(this);
        setContentView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        GMMediationAdSdk.registerConfigCallback(CSJ_AD_Utils.mSettingConfigCallback);
        CSJ_AD_Utils.init(this);
        KS_AD_Utils.init(this);
        YLH_AD_Utils.init(this);
    }

    /**
     * Called by the game's script through the bridge: the scripts that closes and clicks evaluate.
     * callBackFunName must contain "(", e.g. "onVideoDone()".
     */
    public static void setVideoCallback(String callBackFunName, String notFinishedFunName, String clickVideo) {
        AppActivity.callBackFunName = callBackFunName;
        AppActivity.notFinishedFunName = notFinishedFunName;
        AppActivity.clickVideo = clickVideo;
    }
}
