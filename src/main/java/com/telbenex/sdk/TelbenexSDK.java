package com.telbenex.sdk;

import android.content.Context;

import com.bytedance.sdk.a_2;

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
        // appId and debug go to a_2 first, then to a new reporter built with the same debug value.
        a_2.b(context, appId);
        a_2.b(context, debug);
        com.bytedance.sdk.b.b.a_2 reporter = new com.bytedance.sdk.b.b.a_2(context, debug);
        reporter.c(appId);
    }

}
