package com.telbenex.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 用于头条广告 sdk 的初始化
 */
public class AdSdkInitializer {

    /**
     * Uses the application context, so the ad SDK does not keep the caller's activity. This debug
     * flag is separate from the one given to TelbenexSDK.init, and each call sets only its own.
     */
    public static void init(String appId, String appName, Context context, boolean debug) {
        TTAdSdk.init(context.getApplicationContext(),
                new TTAdConfig.Builder()
                        // 是否允许 SDK 展示通知栏提示
                        .allowShowNotify(false)
                        .paid(true)
                        // 是否使用 TextureView
                        .useTextureView(true)
                        // 是否允许锁屏时展示页面
                        .allowShowPageWhenScreenLock(true)
                        //是否开启debug
                        .debug(debug)
                        //允许直接下载的网络状态集合
                        .directDownloadNetworkType(4, 5, 3)
                        // 应用 ID
                        .appId(appId)
                        //应用名称
                        .appName(appName)
                        .build());
    }
}
