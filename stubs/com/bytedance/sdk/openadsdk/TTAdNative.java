// Stand-in for the Pangle SDK's TTAdNative: the ad service is not part of this project.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
}
