/*
 * Callbacks a splash ad makes; when the load fails, onError comes and onAdShow never does.
 */
package com.telbenex.sdk.listener;

/**
 * 开屏广告回调
 */
public interface SplashAdListener {

    void onAdvertStatusClose();

    void onAdShow();

    void onAdClick();

    void onAdTimeOver();

    void onAdSkip();

    void onError(int errorCode, String errorMsg);
}
