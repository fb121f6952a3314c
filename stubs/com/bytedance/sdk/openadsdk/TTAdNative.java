package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad network's loader: before TTAdSdk.init every load answers onError; after it, a
 * load answers at once with one ad made from its AdSlot.
 */
public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * timeout is ignored and onTimeout is never called here, unlike the SDK, which calls onTimeout
     * when a load takes longer than timeout.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (ready(listener)) {
            listener.onSplashAdLoad(new TTSplashAd(context, adSlot));
        }
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (ready(listener)) {
            listener.onNativeExpressAdLoad(expressAds(adSlot, Color.rgb(90, 40, 120)));
        }
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (ready(listener)) {
            listener.onNativeExpressAdLoad(expressAds(adSlot, Color.rgb(20, 100, 60)));
        }
    }

    /**
     * onFullScreenVideoCached and onRewardVideoCached are never called here; the SDK calls them
     * once the video has been downloaded.
     */
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (ready(listener)) {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(adSlot));
        }
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (ready(listener)) {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
        }
    }

    private List<TTNativeExpressAd> expressAds(AdSlot adSlot, int color) {
        return Collections.singletonList(new TTNativeExpressAd(adSlot.placeholder(context, color)));
    }

    private static boolean ready(ErrorListener listener) {
        if (TTAdSdk.config == null) {
            listener.onError(-1, "TTAdSdk is not initialised");
            return false;
        }
        return true;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
