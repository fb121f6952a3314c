package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad network's SDK entry point: init keeps the config; nothing is sent anywhere.
 */
public class TTAdSdk {

    static TTAdConfig config;

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
        Log.i("TTAdSdk", "init " + config.appId + " " + config.appName);
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
