/*
 * Callbacks a banner ad makes; onSelectedClose carries the dislike choice, such as "Not
 * interested".
 */
package com.telbenex.sdk.listener;

/**
 * Banner 广告回调
 */
public interface BannerAdListener {

    void onAdvertStatusClose();

    void onAdShow();

    void onAdClicked();

    void onSelectedClose(String value);

    void onError(int errorCode, String errorMsg);
}
