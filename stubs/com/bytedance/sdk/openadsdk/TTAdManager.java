package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad network's manager: asks for no permission and hands out the loader.
 */
public class TTAdManager {

    /**
     * Empty here, unlike the SDK, which may ask the user for permissions.
     */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
