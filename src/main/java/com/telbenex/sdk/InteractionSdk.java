/*
 * Requests one interstitial express ad from the ad SDK and shows it once rendering succeeds.
 * getInstance stores the given activity in a static field that every later step reads, including
 * callbacks that fire long after the call. loadInteractionAdvert checks the "TableScreen" slot id
 * and the ad switch in AdSettings, then requestInteractionAd sizes an AdSlot from the screen and
 * starts the load. The load callback keeps the first ad, attaches an interaction listener and
 * calls render, and the render-success callback shows the ad on the stored activity. Shows, and
 * the first click after each show, are reported through AdReporter.
 */
package com.telbenex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.AdSettings;
import com.bytedance.sdk.b.b.AdReporter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.m;
import com.telbenex.sdk.listener.InteractionAdListener;

import java.util.List;

/**
 * 插屏广告
 */
public class InteractionSdk {

    /**
     * Overwritten on every getInstance call and read by all methods and callbacks, so the activity
     * from the latest getInstance is the one used, even for a request started earlier; getInstance
     * must run before any load.
     */
    private static Activity activity;

    private TTAdNative adNative;

    private TTNativeExpressAd expressAd;

    private InteractionAdListener adListener;

    private boolean debugFlag;

    /**
     * Shared by the callbacks of the current ad: onAdShow resets it to false and the first
     * onAdClicked after that sets it to true.
     */
    private boolean clicked = false;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and the JVM's class
     * initialisation makes that creation happen once even across threads.
     */
    private static class InteractionSdkHolder {
        private static final InteractionSdk INSTANCE = new InteractionSdk();
    }

    /**
     * Always returns the same instance; only the static activity changes between calls.
     */
    public static InteractionSdk getInstance(Activity activity) {
        InteractionSdk.activity = activity;
        return InteractionSdkHolder.INSTANCE;
    }

    /**
     * The shorter overloads fill in a null listener and a start value of 0.
     */
    public void loadInteractionAdvert() {
        loadInteractionAdvert(null, 0);
    }

    public void loadInteractionAdvert(double start) {
        loadInteractionAdvert(null, start);
    }

    public void loadInteractionAdvert(InteractionAdListener listener) {
        loadInteractionAdvert(listener, 0);
    }

    /**
     * 显示插屏广告
     */
    public void loadInteractionAdvert(InteractionAdListener listener, double start) {
        // The listener may be null, and every callback checks for that. An empty "TableScreen"
        // value ends with error 10009 and no request; a false AdSettings.isAdSwitchOn result ends
        // with onAdvertStatusClose.
        debugFlag = AdSettings.isDebug(activity);
        adListener = listener;
        // The slot id is looked up by key, and the same key is read again when the AdSlot is
        // built.
        if (TextUtils.isEmpty(AdSettings.getCodeId(activity, "TableScreen"))) {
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
        requestInteractionAd(start);
    }


    private void requestInteractionAd(double start) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //申请部分权限
        ttAdManager.requestPermissionIfNecessary(activity);
        // A new TTAdNative is created on each request and replaces the one held in the field.
        adNative = ttAdManager.createAdNative(activity);

        //把 start 参数交给广告 SDK
        m.c(start);
        int orientation = activity.getResources().getConfiguration().orientation;
        //屏幕尺寸
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // If the orientation is neither landscape nor portrait, adSize and expressWidth stay 0 and
        // both sizes in the slot are 0.
        int adSize = 0;
        //插屏不可大于屏幕：横屏取屏幕高度、竖屏取屏幕宽度，再减去余量
        int margin = 200;
        float expressWidth = 0;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Example, landscape with a screen height of 1080 px: adSize = 1080 - 200 = 880 px,
            // and the image size becomes 880 x 880 px.
            adSize = dm.heightPixels - margin;
            // Example: portrait, 1080 px wide, density 2.75. 1080 - 200 = 880 px, and pxToDp gives
            // (int)(880 / 2.75 + 0.5) = 320, used as the width in dp.
            expressWidth = pxToDp(adSize);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            adSize = dm.widthPixels - margin;
            expressWidth = pxToDp(adSize);
        }

        // The express view size is in dp, with a height of 0, while the image size reuses the
        // pixel value adSize for both sides.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getCodeId(activity, "TableScreen"))
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(adSize, adSize)
                .build();

        //请求插屏广告
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (adListener != null) {
                    adListener.onError(code, msg);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty ad list returns without calling the listener, so the caller gets
                // neither an error nor a show.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used. It goes into the field, and onRenderSuccess shows
                // whatever the field holds when it runs.
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        if (adListener != null) {
                            adListener.onAdDismiss();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClick();
                        }
                        //每次展示只上报一次点击
                        if (!clicked) {
                            clicked = true;
                            new AdReporter(activity).report("TableScreen", "click", AdSettings.getAppId(activity));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        clicked = false;
                        new AdReporter(activity).report("TableScreen", "show", AdSettings.getAppId(activity));
                    }

                    // The SDK passes the message before the code, and they are handed on to
                    // onError in the listener's code-then-message order.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (adListener != null) {
                            adListener.onError(code, msg);
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        //展示广告，并传入广告展示的Activity
                        expressAd.showInteractionExpressAd(activity);
                    }
                });
                // The listener is attached first because the ad is shown only from
                // onRenderSuccess.
                expressAd.render();
            }
        });
    }

    /**
     * 按屏幕密度把像素值换算为 dp
     *
     * @param px 像素值
     * @return 换算结果
     */
    private int pxToDp(float px) {
        // Density comes from the static activity, so this needs getInstance to have been called.
        // The added 0.5 rounds to the nearest dp instead of truncating.
        float density = InteractionSdk.activity.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
