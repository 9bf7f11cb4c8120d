// Stand-in for the GroMore SDK's RewardItem: the ad service is not part of this project.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
