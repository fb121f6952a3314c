package com.telbenex.sdk;

import android.content.Context;

import com.bytedance.sdk.AdSettings;
import com.bytedance.sdk.b.b.AdReporter;

/**
 * SDK 入口
 */
public class TelbenexSDK {

    private static class TelbenexSDKHolder {
        private static final TelbenexSDK INSTANCE = new TelbenexSDK();
    }

    public static TelbenexSDK getInstance() {
        return TelbenexSDKHolder.INSTANCE;
    }

    private TelbenexSDK() {
    }

    /**
     * Same as init with debug set to false.
     */
    public void init(Context context, String appId) {
        init(context, appId, false);
    }

    public void init(Context context, String appId, boolean debug) {
        // appId and debug go to AdSettings first, then to a new reporter built with the same debug
        // value.
        AdSettings.setAppId(context, appId);
        AdSettings.setDebug(context, debug);
        new AdReporter(context, debug).initAdSdk(appId);
    }

}
