/*
 * Callbacks a full-screen video ad makes; a video played to its end gives onAdShow,
 * onVideoComplete, then onAdClose.
 */
package com.telbenex.sdk.listener;

/**
 * 全屏视频广告回调
 */
public interface AllVideoAdListener {

    void onAdvertStatusClose();

    void onAdShow();

    void onAdClose();

    void onAdVideoBarClick();

    void onSkippedVideo();

    void onVideoComplete();

    void onError(int errorCode, String errorMsg);
}
