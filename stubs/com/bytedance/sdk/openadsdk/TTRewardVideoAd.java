package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the ad network's reward video: plays as the full-screen video does, and a completed
 * video verifies the slot's reward.
 */
public class TTRewardVideoAd extends TTFullScreenVideoAd {

    TTRewardVideoAd(AdSlot adSlot) {
        super(adSlot);
    }

    /**
     * Ignored here; the real ad uses it to show or hide its download bar.
     */
    public void setShowDownLoadBar(boolean show) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        setFullScreenVideoAdInteractionListener(listener);
    }

    public void showRewardVideoAd(Activity activity) {
        showFullScreenVideoAd(activity);
    }

    @Override
    void onComplete() {
        ((RewardAdInteractionListener) listener).onRewardVerify(true, adSlot.rewardAmount, adSlot.rewardName);
    }

    public interface RewardAdInteractionListener extends FullScreenVideoAdInteractionListener {
        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }
}
