/*
 * Loads a splash ad into a FrameLayout supplied by the caller and removes it again when the ad
 * ends. getInstance stores the activity in a static field used by every later step.
 * loadSplashAdvert checks the "StartUp" slot id and the ad switch in AdSettings, then
 * requestSplashAd sizes the slot to the full screen in pixels and waits up to 60 seconds. On load
 * the container is emptied and the splash view added. The container is emptied again on error,
 * timeout, skip and time-over. Shows, and the first click after each show, are reported through
 * AdReporter.
 */
package com.telbenex.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.AdSettings;
import com.bytedance.sdk.b.b.AdReporter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.component.splash.e;
import com.telbenex.sdk.listener.SplashAdListener;

/**
 * 开屏 广告
 */
public class SplashSdk {

    /**
     * Overwritten on each getInstance call, so the latest activity is used, even by callbacks of
     * an earlier request.
     */
    private static Activity activity;

    private TTAdNative adNative;

    private SplashAdListener adListener;

    private boolean debugFlag;

    /**
     * onAdShow resets it and the first onAdClicked after that sets it.
     */
    private boolean clicked = false;

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call.
     */
    private static class SplashSdkHolder {
        private static final SplashSdk INSTANCE = new SplashSdk();
    }

    public static SplashSdk getInstance(Activity activity) {
        SplashSdk.activity = activity;
        return SplashSdkHolder.INSTANCE;
    }

    /**
     * The shorter overloads fill in a null listener and a start value of 0.0.
     */
    public void loadSplashAdvert(FrameLayout container, double start) {
        loadSplashAdvert(container, null, start);
    }

    public void loadSplashAdvert(FrameLayout container) {
        loadSplashAdvert(container, null, 0.0);
    }
    
    public void loadSplashAdvert(FrameLayout container, SplashAdListener listener) {
        loadSplashAdvert(container, listener, 0.0);
    }

    public void loadSplashAdvert(FrameLayout container, SplashAdListener listener, double start) {
        // Replaces any earlier listener. An empty "StartUp" value ends with error 10009; a false
        // AdSettings.isAdSwitchOn result ends with onAdvertStatusClose. In both cases the container
        // is left untouched.
        debugFlag = AdSettings.isDebug(activity);
        adListener = listener;
        if (TextUtils.isEmpty(AdSettings.getCodeId(activity, "StartUp"))) {
            if (adListener != null) {
                adListener.onError(10009, "广告位 id 为空，广告未初始化，或初始化失败");
            }
            return;
        }
        if (!AdSettings.isAdSwitchOn(activity)) {
            if (adListener != null) {
                adListener.onAdvertStatusClose();
            }
            return;
        }
        requestSplashAd(container, start);
    }

    /**
     * The container is final so the anonymous callbacks can capture it and clear it when the ad
     * ends or fails.
     */
    private void requestSplashAd(final FrameLayout container, double start) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //申请权限
        ttAdManager.requestPermissionIfNecessary(activity);
        adNative = ttAdManager.createAdNative(activity);

        //把 start 参数交给广告 SDK
        e.s(start);
        //创建广告位配置
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a 1080 x 2340 px screen gives an accepted image size of 1080 x 2340 px. No
        // margin or dp conversion is used here, unlike the interstitial.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // The load call below passes a timeout of 60 * 1000 = 60000 ms, after which onTimeout
        // fires.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位ID
                .setCodeId(AdSettings.getCodeId(activity, "StartUp"))
                //开屏广告尺寸，单位px。
                .setImageAcceptedSize(width, height)
                .setSupportDeepLink(true)
                .build();
        //请求开屏广告
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String s) {
                if (adListener != null) {
                    adListener.onError(code, s);
                }
                // Clears the container even though nothing was added, so any views the caller had
                // put in it are removed too.
                container.removeAllViews();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd splashAd) {
                // A null ad, or a null view below, returns with no listener callback and leaves
                // the container as it was.
                if (splashAd == null) {
                    return;
                }
                //获取SplashView
                View splashView = splashAd.getSplashView();
                if (splashView == null) {
                    return;
                }

                //清空承载开屏广告的容器
                container.removeAllViews();

                //把SplashView 添加到ViewGroup中
                container.addView(splashView);

                // The listener is attached after the view is in the container.
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClick();
                        }
                        //每次展示只上报一次点击
                        if (!clicked) {
                            clicked = true;
                            new AdReporter(activity).report("StartUp", "click", AdSettings.getAppId(activity));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        clicked = false;
                        new AdReporter(activity).report("StartUp", "show", AdSettings.getAppId(activity));
                    }

                    @Override
                    public void onAdSkip() {
                        if (adListener != null) {
                            adListener.onAdSkip();
                        }
                        // Skip and time-over both end the ad by emptying the container after
                        // notifying the listener.
                        container.removeAllViews();
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (adListener != null) {
                            adListener.onAdTimeOver();
                        }
                        container.removeAllViews();
                    }
                });
            }

            // A timeout reaches the listener as onError with code 10119 and clears the container,
            // as a load error does.
            @Override
            public void onTimeout() {
                if (adListener != null) {
                    adListener.onError(10119, "开屏广告加载超时");
                }
                container.removeAllViews();
            }
        }, 60 * 1000);
    }
}
