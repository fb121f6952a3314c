/*
 * Callbacks an interstitial ad makes; onAdClick may come more than once per show.
 */
package com.telbenex.sdk.listener;

/**
 * 插屏广告回调
 */
public interface InteractionAdListener {

    void onAdvertStatusClose();

    void onAdShow();

    void onAdClick();

    void onAdDismiss();

    void onError(int errorCode, String errorMsg);
}
