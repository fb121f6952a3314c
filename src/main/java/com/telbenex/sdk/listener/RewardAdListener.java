/*
 * Callbacks a rewarded video makes; onRewardVerify, with the reward asked for, comes between
 * onVideoComplete and onAdClose when the video is watched to its end.
 */
package com.telbenex.sdk.listener;

/**
 * 激励视频广告回调
 */
public interface RewardAdListener {

    void onAdvertStatusClose();

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    void onError(int errorCode, String errorMsg);
}
