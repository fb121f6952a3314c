/*
 * Loads one rewarded video from the ad SDK and plays it as soon as it arrives. getInstance stores
 * the activity in a static field that every later step and callback reads. loadRewardAdvert checks
 * the "JLVideo" slot id and the ad switch in AdSettings, then requestRewardAd builds an AdSlot
 * carrying the reward name and amount. On load, the interaction listener is attached before
 * showRewardVideoAd, and most playback events are forwarded to the caller's listener when one is
 * set. Shows, and the first bar click after each show, are reported through AdReporter.
 */
package com.telbenex.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.AdSettings;
import com.bytedance.sdk.b.b.AdReporter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.telbenex.sdk.listener.RewardAdListener;

/**
 * 激励视频广告
 */
public class RewardAdSdk {

    /**
     * Replaced on every getInstance call, so the latest activity is the one used, including by
     * callbacks of a request started earlier.
     */
    private static Activity activity;

    private TTRewardVideoAd rewardVideoAd;

    private RewardAdListener adListener;

    private boolean debugFlag;

    /**
     * onAdShow resets it and the first onAdVideoBarClick after that sets it, so it is shared by
     * all callbacks of the current ad.
     */
    private boolean clicked = false;

    /**
     * Holder idiom: the single instance is created on the first getInstance call, and JVM class
     * initialisation guards that creation.
     */
    private static class RewardAdSdkHolder {
        private static final RewardAdSdk INSTANCE = new RewardAdSdk();
    }

    /**
     * Always returns the same instance, with the static activity updated.
     */
    public static RewardAdSdk getInstance(Activity activity) {
        RewardAdSdk.activity = activity;
        return RewardAdSdkHolder.INSTANCE;
    }

    /**
     * Without a listener, errors, rewards and close events go nowhere, but show and click reports
     * are still sent.
     */
    public void loadRewardAdvert(String rewardName, int rewardAmount) {
        loadRewardAdvert(rewardName, rewardAmount, null);
    }

    /**
     * 显示激励视频广告
     */
    public void loadRewardAdvert(String rewardName, int rewardAmount, RewardAdListener listener) {
        debugFlag = AdSettings.isDebug(activity);
        // Replaces any earlier listener. An empty "JLVideo" value ends with error 10009; a false
        // AdSettings.isAdSwitchOn result ends with onAdvertStatusClose.
        adListener = listener;
        if (TextUtils.isEmpty(AdSettings.getCodeId(activity, "JLVideo"))) {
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
        // The reward name and amount pass unchanged into the AdSlot.
        requestRewardAd(rewardName, rewardAmount);
    }

    /**
     * The TTAdNative here is local and is created fresh for each request instead of being kept in
     * a field.
     */
    private void requestRewardAd(String rewardName, int rewardAmount) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        //申请部分权限
        ttAdManager.requestPermissionIfNecessary(activity);

        //创建TTAdNative对象,用于调用广告相关的api
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);

        //广告类型定义为激励视频广告。
        AdSlot adSlot = new AdSlot.Builder()
                //广告代码位id
                .setCodeId(AdSettings.getCodeId(activity, "JLVideo"))
                //是否支持Deeplink
                .setSupportDeepLink(true)
                //激励视频广告大小
                .setImageAcceptedSize(1080, 1920)
                //奖励的名称
                .setRewardName(rewardName)
                //奖励的数量
                .setRewardAmount(rewardAmount)
                //用户唯一标示ID
                .setUserID("")
                //视频方向
                .setOrientation(1)
                //扩展参数
                .setMediaExtra("media_extra")
                .build();

        //请求广告，对请求回调的广告作一些处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (adListener != null) {
                    adListener.onError(code, msg);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The field is replaced by each loaded ad, and showing happens right after the
                // listener is attached.
                rewardVideoAd = ad;
                rewardVideoAd.setShowDownLoadBar(true);
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        clicked = false;
                        new AdReporter(activity).report("JLVideo", "show", AdSettings.getAppId(activity));
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (adListener != null) {
                            adListener.onAdVideoBarClick();
                        }
                        //每次展示只上报一次点击
                        if (!clicked) {
                            clicked = true;
                            new AdReporter(activity).report("JLVideo", "click", AdSettings.getAppId(activity));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (adListener != null) {
                            adListener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                    }

                    // Playback errors reach onError with the fixed code -10001, unlike load
                    // errors, which pass on the SDK's own code.
                    @Override
                    public void onVideoError() {
                        if (adListener != null) {
                            adListener.onError(-10001, "激励视频加载出错");
                        }
                    }

                    // The verify flag, amount and name are passed on exactly as the SDK reports
                    // them in this callback.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        if (adListener != null) {
                            adListener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                        }
                    }

                    // Skip events are not forwarded, so the caller learns of a skipped video only
                    // through onAdClose if it comes.
                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // The video is shown on the static activity right after load, without waiting for
                // onRewardVideoCached, whose callback is empty.
                rewardVideoAd.showRewardVideoAd(activity);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

}
